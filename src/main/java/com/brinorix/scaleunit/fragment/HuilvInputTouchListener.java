/*
 * Handles touches for the fragment's right-hand amount field. Whatever view v it is registered on,
 * it acts on rightEdit alone.
 */
package com.brinorix.scaleunit.fragment;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

class HuilvInputTouchListener implements View.OnTouchListener {
	
	final FragmentHuilv huilvFragment;
	
	HuilvInputTouchListener(FragmentHuilv fragment){
		huilvFragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Handle the touch with input disabled so no soft keyboard appears, then restore it
		int inType = huilvFragment.rightEdit.getInputType();
		huilvFragment.rightEdit.setInputType(InputType.TYPE_NULL);
		huilvFragment.rightEdit.onTouchEvent(event);
		huilvFragment.rightEdit.setInputType(inType);
		// After every touch the caret is moved to the end of the text. Returning true consumes the
		// event, so rightEdit gets it only through the forwarded call.
		huilvFragment.rightEdit.setSelection(huilvFragment.rightEdit.getText().length());		
		return true;
	}

}
