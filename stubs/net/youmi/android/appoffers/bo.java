// Stand-in for the Youmi offers-wall SDK. It opens no wall: it says that it stands in for one.
package net.youmi.android.appoffers;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class bo {

    /** Init with the app id and secret. */
    public static void a(Context context, String appId, String appSecret) {
        Log.i("offers-stand-in", "init " + appId);
    }

    /** Opens the offers wall. */
    public static void b(Context context) {
        Toast.makeText(context, "积分墙替身：此处不打开积分墙", Toast.LENGTH_SHORT).show();
    }
}
