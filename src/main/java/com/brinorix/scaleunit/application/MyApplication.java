/*
 * Keeps the application context in a static field, set in onCreate, so code without a Context can
 * fetch it.
 */
package com.brinorix.scaleunit.application;

import android.app.Application;
import android.content.Context;

/*可全局使用
 *创建全局context
 */
public class MyApplication extends Application {
	private static Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
	}

	public static Context getContext() {
		// Returns null if called before onCreate has run.
		return appContext;
	}
}
