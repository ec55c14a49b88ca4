/*
 * Starts the update download when the dialog's confirm button is tapped, using the app id, version
 * code and file of the UpdateInfo given at construction. The dialog and button arguments are not
 * read.
 */
package com.telberio.tool.drive_test;

import android.content.DialogInterface;

import com.telberio.tool.drive_test.model.UpdateInfo;
import com.telberio.tool.drive_test.support.Logger;
import com.telberio.tool.drive_test.support.UpdateApi;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {
	private BActivity activity;
	private final UpdateInfo info;

	UpdateConfirmListener(BActivity activity, UpdateInfo info) {
		super();
		this.activity = activity;
		this.info = info;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Logger.log( "drive_test", "click to update" );
		UpdateApi.startDownload( this.activity, this.info.getAppId(),
				this.info.getVersionCode(), this.info.getFile() );
	}
}
