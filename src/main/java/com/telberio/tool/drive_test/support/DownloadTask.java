/*
 * Runnable that UpdateApi.startDownload hands to a new thread, so run performs the download and
 * install request away from the caller; any failure, including the RuntimeException that
 * downloadFile wraps around its errors, is only logged by its message.
 */
package com.telberio.tool.drive_test.support;

import com.telberio.tool.drive_test.BActivity;

final class DownloadTask implements Runnable {
    private final BActivity activity;
    private final int appId;
    private final int versionCode;
    private final String fileName;

    DownloadTask(final BActivity activity, final int appId, final int versionCode, final String fileName) {
        this.activity = activity;
        this.appId = appId;
        this.versionCode = versionCode;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        try {
            UpdateApi.downloadFile(activity, appId, versionCode, fileName);
        } catch (Exception ex) {
            Logger.error("drive_test", ex.getMessage());
        }
    }
}
