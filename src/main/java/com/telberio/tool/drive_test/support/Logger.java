/*
 * Static helpers that pass a tag and message straight to android.util.Log at info, debug or error
 * level; init only writes one info line under the tag drive_test.
 */
package com.telberio.tool.drive_test.support;

import android.util.Log;

/**
 * Writes the app's log lines through android.util.Log.
 */
public final class Logger {

    public static void init() {
        Log.i("drive_test", "logger ready");
    }

    public static void log(final String tag, final String message) {
        Log.i(tag, message);
    }

    public static void debug(final String tag, final String message) {
        Log.d(tag, message);
    }

    public static void error(final String tag, final String message) {
        Log.e(tag, message);
    }
}
