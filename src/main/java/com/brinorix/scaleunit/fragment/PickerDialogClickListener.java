package com.brinorix.scaleunit.fragment;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

class PickerDialogClickListener implements DialogInterface.OnClickListener {
    final FragmentScaleunitCalculate fragmentScaleunitCalculate;

    PickerDialogClickListener(FragmentScaleunitCalculate fragmentScaleunitCalculate) {
        this.fragmentScaleunitCalculate = fragmentScaleunitCalculate;
    }

    /**
     * Handles a pick in the from-unit dialog. i indexes unitNames, so the dialog must list units
     * in that array's order.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        Log.d("1", "nameArray:" + this.fragmentScaleunitCalculate.unitNames + ";" + "selectedItemIndex:" + this.fragmentScaleunitCalculate.selectedIndex);
        // For the temperature catalog the input is cleared whenever the unit changes.
        if (this.fragmentScaleunitCalculate.catalogChineseName.equals("温度")) {
            this.fragmentScaleunitCalculate.inputEdit.setText("");
        }
        this.fragmentScaleunitCalculate.selectedIndex = i;
        this.fragmentScaleunitCalculate.fromUnitView.setText(this.fragmentScaleunitCalculate.unitNames[i]);
        // getChildAt counts only rows on screen. The row view is looked up only when i lies
        // between the first and last visible positions, otherwise null is passed.
        boolean visiblePosition = ((i >= this.fragmentScaleunitCalculate.unitListView.getFirstVisiblePosition()) & (i <= this.fragmentScaleunitCalculate.unitListView.getLastVisiblePosition()));
        View view;
        if (visiblePosition) {
            view = this.fragmentScaleunitCalculate.unitListView.getChildAt(i - this.fragmentScaleunitCalculate.unitListView.getFirstVisiblePosition());
            this.fragmentScaleunitCalculate.updateListValues(this.fragmentScaleunitCalculate.unitListView, view);
        } else {
            view=null;
            this.fragmentScaleunitCalculate.updateListValues(this.fragmentScaleunitCalculate.unitListView, view);
        }
        Log.d("2", "nameArray:" + this.fragmentScaleunitCalculate.unitNames + ";" + "selectedItemIndex:" + this.fragmentScaleunitCalculate.selectedIndex);
        // Names are passed rather than i because indices shift when the list is reordered by click
        // count.
        this.fragmentScaleunitCalculate.incrementClickCount(this.fragmentScaleunitCalculate.unitNames[i]); // increase click count
        this.fragmentScaleunitCalculate.saveCheckedUnit(this.fragmentScaleunitCalculate.unitNames[i]);
        this.fragmentScaleunitCalculate.recalculate();
        this.fragmentScaleunitCalculate.unitListView.setSelection(this.fragmentScaleunitCalculate.selectedIndex);
        dialogInterface.dismiss();
    }
}
