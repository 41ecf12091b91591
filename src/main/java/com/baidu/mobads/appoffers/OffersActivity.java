/*
 * Hosts the offers wall. onCreate reads the "curl" and "isFullScreen" extras and wires a
 * script-enabled web view to its page client, the MobadsSdk interface and a JsBridge. It then
 * prepares the progress dialog and loads the address. The page client drives the dialog through
 * setLoading, and the bridge receives back presses and resumes.
 */
package com.baidu.mobads.appoffers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.baidu.mobads.appoffers.core.Logger;
import com.baidu.mobads.appoffers.core.OffersWebView;

/**
 * 积分墙页面：网页视图加载墙页，加载时显示进度框
 */
public class OffersActivity extends Activity {

	static final String TAG = "OffersActivity";

	ProgressDialog dialog;
	OffersWebView webView;
	// 进度框关闭后为true，之后的显示/隐藏都不再执行
	boolean finished = false;
	private JsBridge jsBridge;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String url = intent.getStringExtra("curl");
		// 打开前的页面是全屏的，积分墙也全屏
		if ("true".equals(intent.getStringExtra("isFullScreen"))) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		webView = new OffersWebView(this);
		webView.setWebViewClient(new OffersWebViewClient(this, url));
		// 错误页的“设置网络”按钮调用 MobadsSdk.setNetworkState()
		webView.addJavascriptInterface(new MobadsSdk(this), "MobadsSdk");
		jsBridge = new JsBridge(this, webView, true);
		setContentView(webView);

		// Created before loadUrl, so the first page-start callback already has a dialog to show.
		dialog = new ProgressDialog(this);
		dialog.setMessage("正在加载...");
		dialog.setOnKeyListener(new BackKeyListener(this));

		Logger.d(TAG, "loadUrl", url);
		webView.loadUrl(url);
	}

	/**
	 * 页面开始加载时显示进度框，加载完成时隐藏
	 */
	void setLoading(boolean loading) {
		// runOnUiThread runs the task at once when called on the UI thread and posts it from any
		// other thread.
		runOnUiThread(new DialogToggleTask(this, loading));
	}

	/**
	 * 页面设置了返回回调时，把返回事件交给页面的脚本
	 */
	void handleBack() {
		if (jsBridge.hasBackUrl()) {
			jsBridge.fireBackKey();
			// Clearing after firing means one registered callback handles one back press; later
			// presses do nothing here until the page registers one again.
			jsBridge.clearBackUrl();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		jsBridge.fireResumeKey();
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps the progress dialog from outliving the activity's window.
		runOnUiThread(new DismissDialogTask(this));
		super.onDestroy();
	}
}
