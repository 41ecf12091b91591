/*
 * Each call only writes a debug log line naming the fragment's class.
 */
package com.baidu.mobstat;

import android.support.v4.app.Fragment;
import android.util.Log;

/**
 * Stand-in for the usage-statistics service, which is not rebuilt here: it logs each screen's
 * resume and pause instead of reporting them.
 */
public class StatService {

	public static void onResume(Fragment fragment) {
		Log.d("StatService", "onResume " + fragment.getClass().getSimpleName());
	}

	public static void onPause(Fragment fragment) {
		Log.d("StatService", "onPause " + fragment.getClass().getSimpleName());
	}
}
