/*
 * Reacts to every edit of the conversion screen's input. It clears a lone "." and then, for text
 * the screen can convert, reruns the calculation and refreshes the unit list. It passes the
 * selected row's view when that row is on screen.
 */
package com.brinorix.scaleunit.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class InputTextWatcher implements TextWatcher {

	final FragmentScaleunitCalculate fragmentScaleunitCalculate;

	InputTextWatcher(FragmentScaleunitCalculate fragment){
		fragmentScaleunitCalculate = fragment;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// A lone "." is cleared; the watcher is detached around setText("") as in resetInput, so
		// its own change does not re-enter it.
		if (fragmentScaleunitCalculate.inputEdit.getText().toString().equals(".")) {
			fragmentScaleunitCalculate.inputEdit.removeTextChangedListener(fragmentScaleunitCalculate.textWatcher);
			fragmentScaleunitCalculate.inputEdit.setText("");
			fragmentScaleunitCalculate.inputEdit.addTextChangedListener(fragmentScaleunitCalculate.textWatcher);
		}
		// Read again because the clear above may have changed the text.
		String input = fragmentScaleunitCalculate.inputEdit.getText().toString();
		// "" and "-" convert an amount of 1; other text that is no number (such as "-.") keeps
		// the last result and list.
		if (input.equals("") | input.equals("-") | fragmentScaleunitCalculate.isNumber(input)) {
			fragmentScaleunitCalculate.recalculate();
			// Example: with rows 10 to 18 visible, selectedIndex 12 gives child 12 - 10 = 2, while
			// selectedIndex 25 is off screen and null is passed.
			boolean flag = (fragmentScaleunitCalculate.selectedIndex >= fragmentScaleunitCalculate.unitListView.getFirstVisiblePosition())
					& (fragmentScaleunitCalculate.selectedIndex <= fragmentScaleunitCalculate.unitListView.getLastVisiblePosition());
			if (flag) {
				View view = fragmentScaleunitCalculate.unitListView.getChildAt(fragmentScaleunitCalculate.selectedIndex
						- fragmentScaleunitCalculate.unitListView.getFirstVisiblePosition());
				// getChildAt counts only rows on screen, hence the offset by the first visible
				// position.
				fragmentScaleunitCalculate.updateListValues(fragmentScaleunitCalculate.unitListView, view);
			} else {
				fragmentScaleunitCalculate.updateListValues(fragmentScaleunitCalculate.unitListView, null);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
