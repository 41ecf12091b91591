/*
 * Key listener for temperature input that lets digits, "." and "-" through and asks the keyboard
 * for a signed decimal number pad.
 */
package com.brinorix.scaleunit.fragment;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 温度输入：数字、小数点和负号
 */
class TemperatureKeyListener extends NumberKeyListener {

	final FragmentScaleunitCalculate fragmentScaleunitCalculate;

	TemperatureKeyListener(FragmentScaleunitCalculate fragment) {
		fragmentScaleunitCalculate = fragment;
	}

	@Override
	protected char[] getAcceptedChars() {
		// Order and count are not checked, so "-." or "1..2" can be typed; InputTextWatcher only
		// recalculates on text that isNumber accepts.
		return new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.', '-' };
	}

	@Override
	public int getInputType() {
		return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
				| InputType.TYPE_NUMBER_FLAG_SIGNED;
	}
}
