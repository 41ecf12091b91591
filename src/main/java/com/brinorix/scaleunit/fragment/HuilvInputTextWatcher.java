/*
 * Keeps the converted amount and the list highlight in step with typing in the left amount field.
 * On each change it clears a lone "." and redraws the visible rows, passing the selected row when
 * it is on screen. It then writes convertAmount's result for leftRate and rightRate into the right
 * field.
 */
package com.brinorix.scaleunit.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class HuilvInputTextWatcher implements TextWatcher {
	
	final FragmentHuilv huilvFragment;
	
	HuilvInputTextWatcher(FragmentHuilv fragment){
		huilvFragment = fragment;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// A lone "." is cleared; the watcher is detached around setText("") so its own change does
		// not re-enter it, which needs textWatcher to be this instance.
		if (huilvFragment.leftEdit.getText().toString().equals(".")) {
			huilvFragment.leftEdit.removeTextChangedListener(huilvFragment.textWatcher);
			huilvFragment.leftEdit.setText("");
			huilvFragment.leftEdit.addTextChangedListener(huilvFragment.textWatcher);
		}
		// The selected row is on screen when leftPosition lies between the first and last visible
		// positions. For example, leftPosition 7 with rows 3 to 9 visible gives child 4.
		boolean flag = (huilvFragment.leftPosition >= huilvFragment.listView.getFirstVisiblePosition())&(huilvFragment.leftPosition <= huilvFragment.listView.getLastVisiblePosition());
		if (flag) 
		{ 
			int i = huilvFragment.leftPosition - huilvFragment.listView.getFirstVisiblePosition(); 
			View view = huilvFragment.listView.getChildAt(i);
			huilvFragment.refreshVisibleRows(huilvFragment.listView, view);
		} 
		else 
		{
			huilvFragment.refreshVisibleRows(huilvFragment.listView, null);
		}
		
		// Empty input clears the result instead of being converted, so convertAmount never
		// receives "" here. This branch also runs right after a lone "." is cleared above.
		if (huilvFragment.leftEdit.getText().toString().equals("")){
			huilvFragment.rightEdit.setText("");
		}
		else {
			huilvFragment.rightEdit.setText(huilvFragment.convertAmount(huilvFragment.leftRate, huilvFragment.rightRate, huilvFragment.leftEdit.getText().toString()));
		}
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	@Override
	public void afterTextChanged(Editable s) {	
	}

}
