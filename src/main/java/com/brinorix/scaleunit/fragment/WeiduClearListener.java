/*
 * Clear button for the measurement screen. It empties the input field and blanks the result texts
 * through setTexts. setHints runs last, so the placeholder replaces any hint set while the field
 * was being cleared.
 */
package com.brinorix.scaleunit.fragment;

import android.view.View;

class WeiduClearListener implements View.OnClickListener {
	
	final FragmentWeidu weiduFragment;
	
	WeiduClearListener(FragmentWeidu fragment){
		weiduFragment = fragment;
	}

	@Override
	public void onClick(View v) {
		weiduFragment.inputEdit.setText("");
		weiduFragment.setTexts("");
		weiduFragment.setHints("待计算");
	}

}
