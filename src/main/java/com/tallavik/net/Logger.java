/*
 * Writes error messages to the Android log, but only while the package-level enabled flag is set.
 */
package com.tallavik.net;

import android.util.Log;

public final class Logger {
    static boolean enabled = true;

    public static void logError(String tag, String message) {
        if (enabled) {
            Log.e(tag, StringUtils.concat(message));
        }
    }
}
