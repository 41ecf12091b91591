/*
 * Recomputes the measurement result through updateResult whenever the spinner's selection changes,
 * whatever item is chosen. When nothing is selected, it does nothing.
 */
package com.brinorix.scaleunit.fragment;

import android.view.View;
import android.widget.AdapterView;

class WeiduSelectionListener implements AdapterView.OnItemSelectedListener {
	
	final FragmentWeidu weiduFragment;
	
	WeiduSelectionListener(FragmentWeidu fragment){
		weiduFragment = fragment;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent){
		
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		weiduFragment.updateResult();
	}

}
