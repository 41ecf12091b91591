package com.brinorix.scaleunit.fragment;

import android.content.DialogInterface;

class SecondaryPickerDialogClickListener implements DialogInterface.OnClickListener {
    final FragmentScaleunitCalculate fragmentScaleunitCalculate;

    SecondaryPickerDialogClickListener(FragmentScaleunitCalculate fragmentScaleunitCalculate) {
        this.fragmentScaleunitCalculate = fragmentScaleunitCalculate;
    }

    /**
     * Handles a pick in the to-unit dialog. The picked index becomes baseIndex and must be valid
     * for unitNames. selectedIndex and the list highlight are left untouched.
     */
    public void onClick(DialogInterface dialog, int which) {
        if (this.fragmentScaleunitCalculate.catalogChineseName.equals("温度")) {
            this.fragmentScaleunitCalculate.inputEdit.setText("");
        }
        this.fragmentScaleunitCalculate.baseIndex = which;
        this.fragmentScaleunitCalculate.toUnitView.setText(this.fragmentScaleunitCalculate.unitNames[this.fragmentScaleunitCalculate.baseIndex]);
        this.fragmentScaleunitCalculate.incrementClickCount(this.fragmentScaleunitCalculate.unitNames[which]); // increase click count
        this.fragmentScaleunitCalculate.recalculate();
        dialog.dismiss();
    }
}
