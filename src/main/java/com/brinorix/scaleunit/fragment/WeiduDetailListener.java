package com.brinorix.scaleunit.fragment;

import android.view.View;
import android.widget.AdapterView;

class WeiduDetailListener implements AdapterView.OnItemSelectedListener {
	
	final FragmentWeidu weiduFragment;
	
	WeiduDetailListener(FragmentWeidu fragment){
		weiduFragment = fragment;
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> arg0){
		
	}
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		// pos indexes rows 11 and 12 directly, so both rows need at least as many entries as the
		// spinner has items.
		String[] aList = weiduFragment.clothTable.getTable(11);
		String cnString = weiduFragment.formatSizeRange(aList[pos]);
		weiduFragment.sizeInfoText.setText(cnString);
		String[] uList = weiduFragment.clothTable.getTable(12);
		String ukString = weiduFragment.formatSizeRange(uList[pos]);
		weiduFragment.sizeInfoText2.setText(ukString);
	}
}
