/*
 * A TextView with only the layout-inflation constructor, so layouts can name it; it adds no
 * behavior.
 */
package com.brinorix.scaleunit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 各界面的标题
 */
public class TitleTextView extends TextView {

	public TitleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
