/*
 * Sends log messages to the Android log at info, error or debug level, but only while the shared
 * enabled flag is set. Each message first passes through TextConcat.format. Error messages are
 * also split into pieces that fit the log's size limit.
 */
package com.tallavik.authenticator;

import android.util.Log;

public final class DebugLog {
	/**
	 * Package-private and not final, so code in this package can turn all three methods on or off
	 * at runtime.
	 */
	static boolean enabled = true;

	public static void info(String tag, String message) {
		if (enabled) {
			Log.i(tag, TextConcat.format(message));
		}
	}

	public static void error(String tag, String message) {
		if (enabled) {
			String msg = TextConcat.format(message);
			// A long message is logged in pieces of at most this many characters, in order. For
			// example, 9000 characters become pieces of 4000, 4000 and 1000.
			final int maxLogStringSize = 4000;
			while (msg.length() > maxLogStringSize) {
				Log.e(tag, msg.substring(0, maxLogStringSize));
				msg = msg.substring(maxLogStringSize);
			}
			Log.e(tag, msg);
		}
	}

	public static void debug(String tag, String message) {
		if (enabled) {
			Log.d(tag, TextConcat.format(message));
		}
	}
}
