/*
 * Reads and writes strings in the app's default SharedPreferences through one lazily created
 * static instance, which getInstance returns on every call after the first.
 */
package com.lorlara.srxsc.ui.customservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ConfigManager {
	private static ConfigManager configManger;
	private static Context mContext;

	public static ConfigManager getInstance(Context context) {
		if (configManger == null) {
			configManger = new ConfigManager(context);
		}
		return configManger;
	}

	private ConfigManager(Context context) {
		// Keeps the application context so the static field does not hold an Activity.
		mContext = context.getApplicationContext();
	}

	private SharedPreferences getMySharedPreferences() {

		return PreferenceManager.getDefaultSharedPreferences(mContext);
	}


	public boolean setString(String key, String value) {
		SharedPreferences prefs = getMySharedPreferences();
		// commit writes synchronously and returns whether the write succeeded.
		return prefs.edit().putString(key, value).commit();
	}


	public String getString(String key) {
		SharedPreferences prefs = getMySharedPreferences();
		// A key that was never set yields an empty string.
		return prefs.getString(key, "");
	}

}
