/*
 * Validates the height typed into the input field and either shows conversions or a hint
 * explaining why not. Numeric values below 140 or above 230 blank the texts and show a too-short
 * or too-tall hint. Values from 140 to 230 inclusive go to showConversions.
 */
package com.brinorix.scaleunit.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class WeiduTextWatcher implements TextWatcher {
	
	final FragmentWeidu weiduFragment;
	
	WeiduTextWatcher(FragmentWeidu fragment){
		weiduFragment = fragment;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the field rather than s; isNumeric must pass first, since Float.valueOf throws on
		// non-numeric text.
		String heightString = String.valueOf(weiduFragment.inputEdit.getText());
		if (weiduFragment.isNumeric(heightString)) {
			float height = Float.valueOf(heightString);
			if (height < 140) {
				weiduFragment.setTexts("");
				weiduFragment.setHints("您太矮了");
			}
			else if (height > 230) {
				weiduFragment.setTexts("");
				weiduFragment.setHints("您太高了");
			}
			else {
				// Height already lies between 140 and 230 here, which is inside this wider range.
				// For example, 175 reaches showConversions.
				boolean flag_height = (height >= 140) & (height <= 245);
				if (flag_height) {
					weiduFragment.showConversions(height);
				}
			}
		}
		else {
			// Non-numeric input leaves the earlier result texts in place and changes only the
			// hint.
			weiduFragment.setHints("无效输入");
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	@Override
	public void afterTextChanged(Editable s) {
		
	}
	

}
