/*
 * When a size is chosen in its spinner, shows two ranges for it. The spinner position indexes
 * tables 11 and 12 from clothTable, and each entry is formatted by formatSizeRange before display.
 */
package com.brinorix.scaleunit.fragment;

import android.view.View;
import android.widget.AdapterView;

class WeiduDetailListener implements AdapterView.OnItemSelectedListener {
	
	final FragmentWeidu weiduFragment;
	
	WeiduDetailListener(FragmentWeidu fragment){
		weiduFragment = fragment;
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent){
		
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		// pos must be a valid index into both tables. For example, position 2 shows entry 2 of
		// each.
		String[] waistRanges = weiduFragment.clothTable.getTable(11);
		String waistInfo = weiduFragment.formatSizeRange(waistRanges[pos]);
		weiduFragment.sizeInfoText.setText(waistInfo);
		String[] hipRanges = weiduFragment.clothTable.getTable(12);
		String hipInfo = weiduFragment.formatSizeRange(hipRanges[pos]);
		weiduFragment.sizeInfoText2.setText(hipInfo);
	}
}
