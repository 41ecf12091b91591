package com.baidu.mobads.appoffers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.baidu.mobads.appoffers.core.Logger;

/**
 * Entry point that opens the offers wall activity.
 */
public final class OffersLauncher {

	/***
	 * 打开积分墙页面
	 */
	public static void launch(Context context) {
		if (isContextValid(context)) {
			AppConfig.checkPermissions(context);
			// Launch stops if the app id or the app secret is missing or could not be read.
			if(AppConfig.getAppId(context)==null || AppConfig.getAppId(context).equals("error") ||AppConfig.getCprKey(context)==null|| AppConfig.getCprKey(context).equals("error_cpr")) {
				Logger.e("打开失败，请先配置appId与appSec||Open Failed, You need to config appId and appSec");
				return;
			}
			try {
				Intent intent = new Intent();
				intent.setClass(context, OffersActivity.class);
				// The context must be an Activity; any other type throws here, which is logged,
				// and nothing opens.
				int flag = ((Activity) context).getWindow().getAttributes().flags;
				// The flag is set only when the FLAG_FULLSCREEN bit is present. It is passed on
				// as the string "true" or "false".
				if ((flag & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN) {
					intent.putExtra("isFullScreen", "false");
				} else {
					intent.putExtra("isFullScreen", "true");
				}
				// 设置默认加载的URL
				intent.putExtra("curl", "http://mobads.baidu.com/wall/wall.htm");
				context.startActivity(intent);
			} catch (Exception e) {
				Logger.e(e);
			}
		}
	}

	private static boolean isContextValid(Context context) {
		boolean valid = true;
		if (context == null) {
			Logger.e("百度积分墙提示：Context can't be null");
			valid = false;
		}
		return valid;
	}
}
