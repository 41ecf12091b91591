/*
 * On a long press of a unit row, shows that row's detail dialog, or a toast if the input field
 * holds only "-".
 */
package com.brinorix.scaleunit.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.brinorix.scaleunit.activities.MainActivity;

class UnitItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final FragmentScaleunitCalculate fragmentScaleunitCalculate;

    UnitItemLongClickListener(FragmentScaleunitCalculate fragmentScaleunitCalculate) {
        this.fragmentScaleunitCalculate = fragmentScaleunitCalculate;
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                   long id) {
        if (!this.fragmentScaleunitCalculate.inputEdit.getText().toString().equals("-")) {
            this.fragmentScaleunitCalculate.showDetailDialog(view);
        } else {
            Toast toast = Toast.makeText(this.fragmentScaleunitCalculate.getActivity(), "您还没有输入待转换量", Toast.LENGTH_SHORT);
            // Places the toast at the input field's left edge, with y as the sum of the title,
            // header and input bottoms, so it appears below the input field.
            toast.setGravity(Gravity.LEFT|Gravity.TOP, this.fragmentScaleunitCalculate.inputEdit.getLeft(), this.fragmentScaleunitCalculate.titleView.getBottom()+ MainActivity.headerView.getBottom() + this.fragmentScaleunitCalculate.inputEdit.getBottom());
            toast.show();
        }

        // Returning true consumes the long press, so the item click listener does not also fire.
        return true;
    }
}
