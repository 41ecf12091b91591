/*
 * A WebView that turns on JavaScript at construction, so every page it loads can run scripts.
 */
package com.baidu.mobads.appoffers.core;

import android.content.Context;
import android.webkit.WebView;

/**
 * 积分墙的网页视图：墙页和错误页都靠脚本运行
 */
public class OffersWebView extends WebView {

	public OffersWebView(Context context) {
		super(context);
		getSettings().setJavaScriptEnabled(true);
	}
}
