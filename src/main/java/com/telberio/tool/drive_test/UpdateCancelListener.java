/*
 * Handles the cancel button of the update dialog by logging it; unlike UpdateConfirmListener, it
 * starts no download.
 */
package com.telberio.tool.drive_test;

import android.content.DialogInterface;

import com.telberio.tool.drive_test.support.Logger;

final class UpdateCancelListener implements DialogInterface.OnClickListener {
	private BActivity activity;

	UpdateCancelListener(BActivity activity ) {
		super();
		this.activity = activity;
	}
	
	public final void onClick( DialogInterface dialog, int which ) {
		Logger.log( "drive_test", "click to cancel update" );
	}
}
