/*
 * Web view client that only logs each page start and finish with its address through Logger and
 * then keeps the default handling, for subclasses to extend.
 */
package com.baidu.mobads.appoffers.core;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 积分墙网页客户端的基类，记录页面的开始和结束
 */
public class BaseWebViewClient extends WebViewClient {

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		Logger.d("BaseWebViewClient", "onPageStarted", url);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		Logger.d("BaseWebViewClient", "onPageFinished", url);
		super.onPageFinished(view, url);
	}
}
