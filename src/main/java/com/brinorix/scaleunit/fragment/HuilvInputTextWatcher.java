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
		// not re-enter it, which needs inputWatcher to be this instance.
		if (huilvFragment.inputEdit.getText().toString().equals(".")) {
			huilvFragment.inputEdit.removeTextChangedListener(huilvFragment.inputWatcher);
			huilvFragment.inputEdit.setText("");
			huilvFragment.inputEdit.addTextChangedListener(huilvFragment.inputWatcher);
		}
		boolean flag = (huilvFragment.fromPosition >= huilvFragment.currencyList.getFirstVisiblePosition())&(huilvFragment.fromPosition <= huilvFragment.currencyList.getLastVisiblePosition());
		if (flag) 
		{ 
			int i = huilvFragment.fromPosition - huilvFragment.currencyList.getFirstVisiblePosition(); 
			View view = huilvFragment.currencyList.getChildAt(i);
			huilvFragment.highlightItem(huilvFragment.currencyList, view);
		} 
		else 
		{
			huilvFragment.highlightItem(huilvFragment.currencyList, null);
		}
		
		// Empty input clears the result instead of converting.
		if (huilvFragment.inputEdit.getText().toString().equals("")){
			huilvFragment.resultEdit.setText("");
		}
		else {
			huilvFragment.resultEdit.setText(huilvFragment.convert(huilvFragment.fromRate, huilvFragment.toRate, huilvFragment.inputEdit.getText().toString()));
		}
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	@Override
	public void afterTextChanged(Editable s) {	
	}

}
