/*
 * Chooses the cache directory: under external storage when its state is mounted, otherwise a fixed
 * path inside the app's private files directory; both results end with a slash.
 */
package com.telberio.tool.drive_test.support;

import android.os.Environment;

import java.io.File;

public final class StoragePaths {
    private static int workDirCount;

    static {
        StoragePaths.workDirCount = 0;
    }

    public static String getWorkDir() {
        String dir;
        if (Environment.getExternalStorageState().equals("mounted")) {
            dir = Environment.getExternalStorageDirectory() + File.separator + "acme_drive_test/cache/";
        } else {
            dir = "/data/data/com.telberio.tool.drive_test/files/cache/";
        }
        Logger.debug("drive_test", "work dir=" + dir);
        return dir;
    }

}
