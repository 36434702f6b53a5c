package com.elrinex.officewars.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the values that the character screens hand to each other (the keys of
 * PreferenceKeys) in one private preferences file.
 */
public class PreferenceConnector {

    public static final String PREF_NAME = "PREFERENCES";

    public static void writeString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).commit();
    }

    public static String readString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void writeInteger(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).commit();
    }

    public static int readInteger(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
