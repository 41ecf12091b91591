/*
 * Gives page script one method that opens the system wireless settings from the held activity; a
 * failure to start that screen is only logged.
 */
package com.baidu.mobads.appoffers;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.JavascriptInterface;

import com.baidu.mobads.appoffers.core.Logger;

/**
 * 页面脚本里的 MobadsSdk 对象：错误页的“设置网络”按钮由此打开系统的网络设置
 */
class MobadsSdk {

	private final Activity activity;

	MobadsSdk(Activity activity) {
		this.activity = activity;
	}

	/**
	 * The annotation is what makes this method visible to page script on API 17 and later.
	 */
	@JavascriptInterface
	public void setNetworkState() {
		try {
			activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
		} catch (Exception e) {
			Logger.e(OffersActivity.TAG, e);
		}
	}
}
