/*
 * Handles messages on the thread the handler was built on. For what equal to 1, it shows the
 * upgrade dialog built from the UpdateInfo stored under the key version; all other messages are
 * only logged.
 */
package com.telberio.tool.drive_test;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.text.Html;

import com.telberio.tool.drive_test.model.UpdateInfo;
import com.telberio.tool.drive_test.support.Logger;

final class UpgradeHandler extends Handler {
	private BActivity activity;

	UpgradeHandler(BActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		Logger.log("drive_test", "BActivityHandler get message,what="+msg.what);
		switch (msg.what) {
			case 1:
				UpdateInfo info = (UpdateInfo) msg.getData().get("version");
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setIcon(R.drawable.icon);
				builder.setTitle("升级提示[版本:" + info.getVersionName() + "]");
				// Html.fromHtml returns a Spanned, and string concatenation turns it into plain
				// text, so tags in the description are removed rather than styled.
				String msgInfo = "注意：\n"
						+ "如果点击升级，则会在后台下载程序，下载完成之后会弹出对话框提示你安装。\n\n"
						+ "新版本特性：\n"
						+ Html.fromHtml(info.getDescription());
				builder.setMessage(msgInfo);
				// The positive button is labeled 不升级 and cancels; the negative button, 升级, starts
				// the update through UpdateConfirmListener.
				builder.setPositiveButton("不升级", new UpdateCancelListener(activity));
				builder.setNegativeButton("升级", new UpdateConfirmListener(activity, info));
				builder.show();
				break;
		}
	}
}
