/*
 * Checks for a newer version on its own thread and reports back through the activity's handler. A
 * result is sent only when its version code is higher than the running one, as message 1 with the
 * UpdateInfo stored under "version". For example, running 5 and finding 6 sends it, while finding
 * 5 or null sends nothing.
 */
package com.telberio.tool.drive_test;

import android.os.Bundle;
import android.os.Message;

import com.telberio.tool.drive_test.model.UpdateInfo;
import com.telberio.tool.drive_test.support.UpdateApi;

final class UpdateCheckThread extends Thread {
	private BActivity activity;
	
	UpdateCheckThread( BActivity activity ) {
		super();
		this.activity = activity;
	}
	
	public final void run() {
		UpdateInfo info = UpdateApi.fetchVersion( this.activity.appId, this.activity.versionCode );
		if( info!=null && info.getVersionCode() > this.activity.versionCode ) {
			Message msg = new Message();
			msg.what = 1;
			Bundle data = new Bundle();
			data.putSerializable( "version", info );
			msg.setData( data );
			this.activity.handler.sendMessage( msg );
		}
	}
}
