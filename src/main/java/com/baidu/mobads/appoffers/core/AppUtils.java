/*
 * Two static helpers. One reads the app's own requested permissions from the package manager and
 * logs when a given one is absent; the other escapes text for embedding in a javascript: address.
 */
package com.baidu.mobads.appoffers.core;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Arrays;

public class AppUtils {

	/**
	 * 检查Manifest是否声明了某个权限，缺少时记录日志
	 */
	public static void checkPermission(Context context, String permission) {
		try {
			String[] requested = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_PERMISSIONS).requestedPermissions;
			// requestedPermissions is null when the manifest requests none, which counts as not
			// declared.
			if (requested == null || !Arrays.asList(requested).contains(permission)) {
				Logger.e(String.format("Permission %s is not declared in AndroidManifest.xml", permission));
			}
		} catch (PackageManager.NameNotFoundException e) {
			Logger.e(e);
		}
	}

	/**
	 * 除ASCII字母和数字外的字符都写成JavaScript的Unicode转义，这样单引号、反斜杠、换行和
	 * 百分号都不会破坏javascript:地址里的单引号字符串
	 */
	public static String encode(String message) {
		StringBuilder builder = new StringBuilder();
		for (char c : message.toCharArray()) {
			if (c < 128 && Character.isLetterOrDigit(c)) {
				builder.append(c);
			} else {
				builder.append(String.format("\\u%04x", (int) c));
			}
		}
		return builder.toString();
	}
}
