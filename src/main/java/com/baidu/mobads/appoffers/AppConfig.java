/*
 * Reads the app id and app secret from the application's manifest meta-data, caches them in static
 * fields, and checks the permissions the offers wall needs. getAppId and getCprKey read the
 * manifest only while their cached field is null. After that every caller gets the stored value,
 * even the "error" result that readMetaData returns on a failed read, so a failed read is not
 * retried.
 */
package com.baidu.mobads.appoffers;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.baidu.mobads.appoffers.core.AppUtils;
import com.baidu.mobads.appoffers.core.Logger;

import java.text.SimpleDateFormat;

class AppConfig {

	private static String appId = null;
	private static String cprKey = null;
	private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	private static long timestamp = -1L;

	public static String getAppId(Context context) {
		if (null == appId) {
			// The result is cached even when it is "error", so later calls return the same value
			// without reading the manifest again.
			appId = readMetaData(context, "BaiduMobAd_APP_ID");
		}
		return appId;
	}

	/**
	 * 读取Manifest文件中指定meta-data的值
	 */
	private static String readMetaData(Context context, String key) {
		// For any missing or blank key this stays or becomes "error", except for the channel key:
		// when it is absent, the method returns an empty string.
		String value = "error";
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Object obj = ai.metaData.get(key);
			if (obj == null) {
				if (key.equals("BaiduMobAd_APP_CHANNEL")) {
					return "";
				}
				throw new Exception();
			}
			value = obj + "";
			if (value.trim().equals("")) {
				throw new Exception();
			}
		} catch (Exception e) {
			if (!key.equals("BaiduMobAd_APP_CHANNEL")) {
				value = "error";
				Logger.e(String.format("Could not read %s meta-data from AndroidManifest.xml", key), e);
			}
		}
		Logger.d(String.format("getMetaData{%s: %s}", key, value));
		
		return value;
	}

	public static void setCprKey(String appSec) {
		// String concatenation turns a null secret into "null_cpr" and the "error" result into
		// "error_cpr".
		cprKey = appSec + "_cpr";
	}

	public static String getCprKey(Context context) {
		if (null == cprKey) {
			setCprKey(readMetaData(context, "BaiduMobAd_APP_SEC"));
		}
		return cprKey;
	}

	public static void checkPermissions(Context context) {
		AppUtils.checkPermission(context, Manifest.permission.INTERNET);
		AppUtils.checkPermission(context, Manifest.permission.ACCESS_NETWORK_STATE);
		AppUtils.checkPermission(context, Manifest.permission.READ_PHONE_STATE);
		// Build.VERSION.SDK is the API level as a string, and CUPCAKE is level 3, so the storage
		// write permission is checked only from level 4 onward.
		if (Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.CUPCAKE) {
			AppUtils.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		AppUtils.checkPermission(context, Manifest.permission.ACCESS_WIFI_STATE);
	}
}
