/*
 * Routes clicks from the calculator screen's controls to FragmentScaleunitCalculate by view id.
 * Depending on the control, it clears the input, swaps the units, opens one of the three unit
 * pickers, or posts a message to MainActivity's handler.
 */
package com.brinorix.scaleunit.fragment;

import android.os.Message;
import android.util.Log;
import android.view.View;

import com.brinorix.scaleunit.R;
import com.brinorix.scaleunit.activities.MainActivity;

class CalculateButtonClickListener implements View.OnClickListener {
    final FragmentScaleunitCalculate fragmentScaleunitCalculate;

    CalculateButtonClickListener(FragmentScaleunitCalculate fragmentScaleunitCalculate) {
        this.fragmentScaleunitCalculate = fragmentScaleunitCalculate;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.togglebutton:
                this.fragmentScaleunitCalculate.inputEdit.setText("");
                return;
            case R.id.swap_unit_imageview:
                // Only the "温度" catalog resets the input to "0" before the swap; other catalogs
                // keep the value already entered.
                if (this.fragmentScaleunitCalculate.catalogChineseName.equals("温度")) {
                    this.fragmentScaleunitCalculate.inputEdit.setText("0");
                }
                this.fragmentScaleunitCalculate.animateSwap();
                return;
            case R.id.unitcatologname:
                // Posts what=0 with no payload to MainActivity's shared handler, so the reaction
                // runs in a later pass of that handler's looper, not inside this click.
                Message message = MainActivity.getHandler().obtainMessage(0, null);
                MainActivity.getHandler().sendMessage(message);
                return;
            case R.id.change_unit_button:
                this.fragmentScaleunitCalculate.showUnitDialog();
                return;
            case R.id.fromunittextview:
                this.fragmentScaleunitCalculate.showConvertUnitDialog();
                Log.d("界面错误", "没有错误行的信息");
                return;
            case R.id.tounittextview:
                this.fragmentScaleunitCalculate.showBaseUnitDialog();
                return;
            default:
        }
    }
}
