/*
 * Sends the ticket screen's back button to the home screen through the activity's home tab.
 */
package com.telberio.tool.drive_test;

import android.view.View;

final class TicketBackListener implements View.OnClickListener {
	private TicketTab owner;
	
	TicketBackListener( TicketTab owner ) {
		super();
		this.owner = owner;
	}

	public final void onClick( View v ) {
		this.owner.activity.homeTab.showHome( this.owner.activity );
	}

}
