/*
 * Switches the shoe-size screen between its two gender tables when the radio selection changes.
 * Each case relabels the fields, resets them and then records the choice in unitType.
 */
package com.brinorix.scaleunit.fragment;

import android.widget.RadioGroup;

import com.brinorix.scaleunit.R;

class ShoeSizeRadioListener implements RadioGroup.OnCheckedChangeListener {

	final FragmentShoeSize shoeSizeFragment;
	
	ShoeSizeRadioListener(FragmentShoeSize fragment){
		shoeSizeFragment = fragment;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// unitType is read by ShoeSizeClickListener.getSizes: 1 selects male size names, 2
		// female; other ids change nothing.
		switch (checkedId) {
			case R.id.radio_male:
				shoeSizeFragment.setMetricLabels();
				shoeSizeFragment.resetFields();
				// unitType is assigned after resetFields, so resetFields still sees the previous
				// value.
				shoeSizeFragment.unitType = 1;
				break;
			case R.id.radio_female:
				shoeSizeFragment.setImperialLabels();
				shoeSizeFragment.resetFields();
				shoeSizeFragment.unitType = 2;
				break;
			default:
				break;
		}
	}

}
