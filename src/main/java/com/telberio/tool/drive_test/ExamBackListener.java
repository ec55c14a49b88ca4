/*
 * Sends the exam screen's back button to the home screen through the activity's home tab.
 */
package com.telberio.tool.drive_test;

import android.view.View;

final class ExamBackListener implements View.OnClickListener {
	private ExamTab owner;
	
	ExamBackListener( ExamTab owner ) {
		super();
		this.owner = owner;
	}
	
	public final void onClick( View v ) {
        this.owner.activity.homeTab.showHome( this.owner.activity );
	}

}
