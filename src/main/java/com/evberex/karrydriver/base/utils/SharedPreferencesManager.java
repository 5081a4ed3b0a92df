/*
 * Wraps one private preferences file, karry_driver, for reading and writing strings by key.
 */
package com.evberex.karrydriver.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings of the app, kept across restarts.
 */
public class SharedPreferencesManager {
    public static final String PREFS_NAME = "karry_driver";
    public static final String KEY_ORDER_CAR_VIN = "KEY_ORDER_CAR_VIN";

    private final SharedPreferences preferences;

    public SharedPreferencesManager(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A missing key reads as the empty string, so an absent value and a stored empty value
        // look alike.
        return preferences.getString(key, "");
    }

    public void saveString(String key, String value) {
        // apply writes to disk in the background, but the new value is readable through getString
        // at once.
        preferences.edit().putString(key, value).apply();
    }
}
