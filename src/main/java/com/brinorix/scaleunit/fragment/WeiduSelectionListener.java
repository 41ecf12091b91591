package com.brinorix.scaleunit.fragment;

import android.view.View;
import android.widget.AdapterView;

class WeiduSelectionListener implements AdapterView.OnItemSelectedListener {
	
	final FragmentWeidu weiduFragment;
	
	WeiduSelectionListener(FragmentWeidu fragment){
		weiduFragment = fragment;
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0){
		
	}
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Any selection change recomputes the result; the chosen position itself is not read here.
		weiduFragment.updateResult();
	}

}
