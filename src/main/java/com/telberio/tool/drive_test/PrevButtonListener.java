package com.telberio.tool.drive_test;

import android.view.View;

final class PrevButtonListener implements View.OnClickListener {
	private FlagViewController owner;

	PrevButtonListener(FlagViewController owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Reopens the road sign list under tab 4, scrolled to owner.index so the user
		// returns to the same row.
		owner.activity.flagTab.showFlagList(owner.activity, owner.index);
	}
}
