package com.telrotor.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrotor.Const.Const;

/**
 * String settings kept in one SharedPreferences file per file name; flags are stored as "1" or "0".
 */
public class TelroTorPreference {

	public static void save(Context context, String file, String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Returns "" when nothing is stored under the key.
	 */
	public static String getStr(Context context, String file, String key) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
	}

	public static boolean getBoolean(Context context, String file, String key) {
		return Const.ONE.equals(getStr(context, file, key));
	}
}
