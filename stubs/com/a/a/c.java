// Stand-in for the analytics SDK that the app reports its sessions to. It only logs the calls.
package com.a.a;

import android.content.Context;
import android.util.Log;

public final class c {

    /** Called from onCreate. */
    public static void c(Context context) {
        Log.i("analytics-stand-in", "session start");
    }

    /** Called from onResume. */
    public static void b(Context context) {
        Log.i("analytics-stand-in", "resume");
    }

    /** Called from onPause. */
    public static void a(Context context) {
        Log.i("analytics-stand-in", "pause");
    }
}
