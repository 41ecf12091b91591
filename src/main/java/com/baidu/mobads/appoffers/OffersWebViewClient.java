/*
 * Web view client for the offers activity. It turns the activity's loading state on when a page
 * starts and off when it finishes. Any URL without "http" in it is stopped or left to the web
 * view. A failed load of the default wall page is replaced with the local error page, and links
 * containing "http" are loaded in the same web view.
 */
package com.baidu.mobads.appoffers;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.baidu.mobads.appoffers.core.BaseWebViewClient;
import com.baidu.mobads.appoffers.core.Logger;

class OffersWebViewClient extends BaseWebViewClient {
	final OffersActivity activity;
	final String baseUrl;

	OffersWebViewClient(OffersActivity activity, String baseUrl) {
		this.activity = activity;
		this.baseUrl = baseUrl;
	}

	public void onLoadResource(WebView view, String url) {
	}

	public void onPageFinished(WebView view, String url) {
		try {
			Logger.d(OffersActivity.TAG,"onPageFinished");
			this.activity.setLoading(false);
		} catch (Exception e) {
			Logger.d(OffersActivity.TAG, e);
		}
		super.onPageFinished(view, url);
	}

	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		Logger.d(OffersActivity.TAG,"onPageStarted,url=",url);
		
		// This is a plain substring test, so a URL counts if "http" appears anywhere in it. Only
		// URLs lacking it are stopped, which skips both super and the loading state.
		if (!url.contains("http")){
			view.stopLoading();
			
			
		}else{
			super.onPageStarted(view, url, favicon);
			try {
				this.activity.setLoading(true);
			} catch (Exception e) {
				Logger.d(OffersActivity.TAG, e);
			}
		}
		
	}

	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		Logger.d(OffersActivity.TAG, "onReceivedError", errorCode, description,
				failingUrl);
		try {
			String sdkHost = "http://mobads.baidu.com/wall/wall.htm";
			// Only failures under the default wall page get the error page; other failing URLs
			// keep the web view's own handling. baseUrl serves as the base for the generated HTML.
			if (failingUrl.startsWith(sdkHost)) {
				view.loadDataWithBaseURL(this.baseUrl, ErrorPage
						.buildErrorPage(), "text/html", "UTF-8", null);
			}
		} catch (Exception e) {
			Logger.d(OffersActivity.TAG, e);
		}
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		try {
			Logger.d(OffersActivity.TAG,"shouldOverrideUrlLoading "+ url);
			if (!url.contains("http")){
				Logger.d(OffersActivity.TAG,"shouldOverrideUrlLoading,return false");
				// Returning false lets the web view handle this URL itself.
				return false;
			}
			
			this.activity.setLoading(true);
			view.loadUrl(url);
		} catch (Exception e) {
			Logger.d(OffersActivity.TAG, e);
		}
		// True is returned even when setLoading or loadUrl threw, so the web view never loads the
		// URL on its own.
		return true;
	}

}
