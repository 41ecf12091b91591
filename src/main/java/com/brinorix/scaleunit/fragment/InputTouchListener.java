package com.brinorix.scaleunit.fragment;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

class InputTouchListener implements View.OnTouchListener {
    final FragmentScaleunitCalculate fragmentScaleunitCalculate;

    InputTouchListener(FragmentScaleunitCalculate fragmentScaleunitCalculate) {
        this.fragmentScaleunitCalculate = fragmentScaleunitCalculate;
    }

    /**
     * Lets the result field take touches for cursor placement without bringing up the soft
     * keyboard.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int inputType = this.fragmentScaleunitCalculate.resultEdit.getInputType(); // backup the input type
        // TYPE_NULL keeps the keyboard away only while this touch is handled. The saved type is
        // restored right after.
        this.fragmentScaleunitCalculate.resultEdit.setInputType(InputType.TYPE_NULL); // disable soft input
        this.fragmentScaleunitCalculate.resultEdit.onTouchEvent(motionEvent); // let the view handle the touch
        this.fragmentScaleunitCalculate.resultEdit.setInputType(inputType); // restore input type
        // Keeps the cursor at the end of the text. Returning true stops any other touch handling.
        this.fragmentScaleunitCalculate.resultEdit.setSelection(this.fragmentScaleunitCalculate.resultEdit.getText().length());
        return true; // consume the touch event
    }
}
