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
     * Handles a pick in the from-unit dialog. The picked index is an index into unitNames, so the
     * dialog must list units in that array's order.
     */
    public void onClick(DialogInterface dialog, int which) {
        Log.d("1", "nameArray:" + this.fragmentScaleunitCalculate.unitNames + ";" + "selectedItemIndex:" + this.fragmentScaleunitCalculate.selectedIndex);
        // For the temperature catalog the input is cleared whenever the unit changes.
        if (this.fragmentScaleunitCalculate.catalogChineseName.equals("温度")) {
            this.fragmentScaleunitCalculate.inputEdit.setText("");
        }
        this.fragmentScaleunitCalculate.selectedIndex = which;
        this.fragmentScaleunitCalculate.fromUnitView.setText(this.fragmentScaleunitCalculate.unitNames[which]);
        // getChildAt counts only rows on screen. The row view is looked up only when the index
        // lies between the first and last visible positions, otherwise null is passed.
        boolean visiblePosition = ((which >= this.fragmentScaleunitCalculate.unitListView.getFirstVisiblePosition()) & (which <= this.fragmentScaleunitCalculate.unitListView.getLastVisiblePosition()));
        View view;
        if (visiblePosition) {
            view = this.fragmentScaleunitCalculate.unitListView.getChildAt(which - this.fragmentScaleunitCalculate.unitListView.getFirstVisiblePosition());
            this.fragmentScaleunitCalculate.updateListValues(this.fragmentScaleunitCalculate.unitListView, view);
        } else {
            view=null;
            this.fragmentScaleunitCalculate.updateListValues(this.fragmentScaleunitCalculate.unitListView, view);
        }
        Log.d("2", "nameArray:" + this.fragmentScaleunitCalculate.unitNames + ";" + "selectedItemIndex:" + this.fragmentScaleunitCalculate.selectedIndex);
        // Names are passed rather than the index because indices shift when the list is reordered
        // by click count.
        this.fragmentScaleunitCalculate.incrementClickCount(this.fragmentScaleunitCalculate.unitNames[which]); // increase click count
        this.fragmentScaleunitCalculate.saveCheckedUnit(this.fragmentScaleunitCalculate.unitNames[which]);
        this.fragmentScaleunitCalculate.recalculate();
        this.fragmentScaleunitCalculate.unitListView.setSelection(this.fragmentScaleunitCalculate.selectedIndex);
        dialog.dismiss();
    }
}
