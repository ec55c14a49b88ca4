/*
 * Returns to the practice list in the mode held by the owning ModeSwitcher, rebuilding that list.
 */
package com.telberio.tool.drive_test;

import android.view.View;

final class ReviewClickListener implements View.OnClickListener {
	private ModeSwitcher owner;
	
	ReviewClickListener( ModeSwitcher owner ) {
		super();
		this.owner = owner;
	}

	public final void onClick( View v ) {
	    //0: practice; 1: error
	    this.owner.activity.practiceTab.show( this.owner.activity, this.owner.mode );
	}

}
