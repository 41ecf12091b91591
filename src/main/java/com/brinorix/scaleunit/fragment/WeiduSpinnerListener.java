/*
 * Reacts to the band spinner by rebuilding the cup adapter for the chosen position and then
 * recomputing the result. onNothingSelected leaves both as they were and only shows a long toast
 * prompt.
 */
package com.brinorix.scaleunit.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class WeiduSpinnerListener implements AdapterView.OnItemSelectedListener {
	
	final FragmentWeidu weiduFragment;
	
	WeiduSpinnerListener(FragmentWeidu fragment){
		weiduFragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		// Positions 0 to 4 pass through unchanged. Any other position resets bustSpinner to 0 and
		// uses 0, so position 6 behaves like position 0.
		switch(pos){
			case 0:
				weiduFragment.updateCupAdapter(0);
				break;
			case 1:
				weiduFragment.updateCupAdapter(1);
				break;
			case 2:
				weiduFragment.updateCupAdapter(2);
				break;
			case 3:
				weiduFragment.updateCupAdapter(3);
				break;
			case 4:
				weiduFragment.updateCupAdapter(4);
				break;
			default:
				weiduFragment.bustSpinner.setSelection(0);
				weiduFragment.updateCupAdapter(0);
				break;
		}
		// The result is recomputed after the adapter change in every case, so it reflects the new
		// cup options.
		weiduFragment.updateResult();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		Toast.makeText(weiduFragment.getActivity(), "请点击选择适合您的下胸围",	Toast.LENGTH_LONG).show();
	}

}
