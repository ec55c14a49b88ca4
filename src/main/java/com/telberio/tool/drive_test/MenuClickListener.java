/*
 * Routes taps on the menu buttons to their tabs by view id, handing each tab the activity. The id
 * is logged first, and an id that matches none of the five buttons does nothing.
 */
package com.telberio.tool.drive_test;

import android.view.View;

import com.telberio.tool.drive_test.support.Logger;

final class MenuClickListener implements View.OnClickListener {
	private BActivity activity;

	MenuClickListener(BActivity activity ) {
		super();
		this.activity = activity;
	}

	public final void onClick( View v ) {
		Logger.log( "drive_test", "click button:" + v.getId() );
		switch( v.getId() ) {
			case R.id.home_button: {
			    this.activity.homeTab.showHome( this.activity );
			    break;
			}
			case R.id.exam_button: {
	            // Item id 0 makes the exam tab fall through to the exam start screen.
	            this.activity.examTab.show( this.activity, 0 );
	            break;
			}
			case R.id.practice_button: {
			    this.activity.practiceTab.show( this.activity, 0 );//0:practice; 1: error
				break;
			}
			case R.id.ticket_button: {
			    // The ticket and about tabs take no mode or item id, only the activity.
			    this.activity.ticketListTab.show( this.activity );
				break;
			}
			case R.id.about_button: {
			    this.activity.aboutTab.show( this.activity );
				break;
			}
			default: {
			}
		}
	}
}
