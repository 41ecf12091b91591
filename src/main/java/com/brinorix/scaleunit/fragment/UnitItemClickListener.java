/*
 * Makes a tapped unit-list row the from-unit and refreshes the list and the result. It also
 * records the pick both as a click and as the checked unit.
 */
package com.brinorix.scaleunit.fragment;

import android.view.View;
import android.widget.AdapterView;

class UnitItemClickListener implements AdapterView.OnItemClickListener {
    final FragmentScaleunitCalculate fragmentScaleunitCalculate;

    UnitItemClickListener(FragmentScaleunitCalculate fragmentScaleunitCalculate) {
        this.fragmentScaleunitCalculate = fragmentScaleunitCalculate;
    }

    /**
     * A tapped row becomes the from-unit. Its position serves as both list position and unitNames
     * index, so the list must follow unitNames order.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Set first because updateListValues and the unitNames lookups below read selectedIndex.
        this.fragmentScaleunitCalculate.selectedIndex = position;
        // For the "温度" catalog the input is cleared on every unit change; other catalogs keep the
        // typed value.
        if (this.fragmentScaleunitCalculate.catalogChineseName.equals("温度")) {
            this.fragmentScaleunitCalculate.inputEdit.setText("");
        }
        this.fragmentScaleunitCalculate.updateListValues(this.fragmentScaleunitCalculate.unitListView, view);
        this.fragmentScaleunitCalculate.fromUnitView.setText(this.fragmentScaleunitCalculate.unitNames[this.fragmentScaleunitCalculate.selectedIndex]);
        this.fragmentScaleunitCalculate.recalculate();
        // Recording uses the unit name, not the index. Unlike the picker dialog, this handler does
        // not scroll the list to the new selection afterwards.
        this.fragmentScaleunitCalculate.incrementClickCount(this.fragmentScaleunitCalculate.unitNames[this.fragmentScaleunitCalculate.selectedIndex]); // increase click count
        this.fragmentScaleunitCalculate.saveCheckedUnit(this.fragmentScaleunitCalculate.unitNames[this.fragmentScaleunitCalculate.selectedIndex]);
    }
}
