/*
 * Confirm-button handler for the quit dialog; it finishes the activity it was built with, whatever
 * button index is passed.
 */
package com.telberio.tool.drive_test;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {
	private BActivity activity;
	ExitDialogListener(BActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		/* 点击"确定按钮"之后，退出程序 */
		activity.finish();
	}
}
