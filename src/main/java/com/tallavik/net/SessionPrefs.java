/*
 * Reads and writes single values in the "SynapseSDK" preferences file, reached through the context
 * that AuthManager holds, so AuthManager must already be constructed.
 */
package com.tallavik.net;

import android.content.SharedPreferences;

public final class SessionPrefs {
    private static String prefsName = "SynapseSDK";

    /**
     * Returns null when the key has never been stored.
     */
    public static String getPref(String key) {
        SharedPreferences sharedPreferences = AuthManager.context.getSharedPreferences(prefsName, 0);
        return sharedPreferences.getString(key, null);
    }

    public static void putLongPref(String key, long value) {
        SharedPreferences.Editor edit = AuthManager.context.getSharedPreferences(prefsName, 0).edit();
        edit.putLong(key, value);
        edit.commit();
    }

    /**
     * Commits synchronously, so the value is saved when the call returns.
     */
    public static void putStringPref(String key, String value) {
        SharedPreferences.Editor edit = AuthManager.context.getSharedPreferences(prefsName, 0).edit();
        edit.putString(key, value);
        edit.commit();
    }
}
