/*
 * Static logging under one fixed tag: d and e join all arguments with single spaces into the
 * message and pass the first Throwable among them as the stack trace.
 */
package com.baidu.mobads.appoffers.core;

import android.util.Log;

/**
 * 积分墙的日志：参数以空格连接，异常附带堆栈
 */
public class Logger {

	private static final String TAG = "AppOffers";

	public static void d(Object... args) {
		Log.d(TAG, join(args), findThrowable(args));
	}

	public static void e(Object... args) {
		Log.e(TAG, join(args), findThrowable(args));
	}

	private static String join(Object[] args) {
		StringBuilder builder = new StringBuilder();
		for (Object arg : args) {
			if (builder.length() > 0) {
				builder.append(' ');
			}
			builder.append(arg);
		}
		return builder.toString();
	}

	private static Throwable findThrowable(Object[] args) {
		for (Object arg : args) {
			if (arg instanceof Throwable) {
				// A Throwable is also joined into the message through its toString; when there is
				// none, null is passed and only the message is logged.
				return (Throwable) arg;
			}
		}
		return null;
	}
}
