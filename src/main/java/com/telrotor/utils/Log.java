package com.telrotor.utils;

public class Log {
	/**
	 * With this fixed to true every call is forwarded; set it to false to drop all output under
	 * the TelroTor tag.
	 */
	private static final boolean DEBUG = true;
	private static final String TAG = "TelroTor";

	public static void i(String msg) {
		if (DEBUG)
			android.util.Log.i(TAG, msg);
	}

	public static void e(String msg) {
		if (DEBUG)
			android.util.Log.e(TAG, msg);
	}

	public static void d(String msg) {
		if (DEBUG)
			android.util.Log.d(TAG, msg);
	}

	public static void v(String msg) {
		if (DEBUG)
			android.util.Log.v(TAG, msg);
	}

	public static void w(String msg) {
		if (DEBUG)
			android.util.Log.w(TAG, msg);
	}
}
