package com.telberio.tool.drive_test;

import android.view.View;

final class PrevButtonListener implements View.OnClickListener {
	private FlagViewController practiceListTab;

	PrevButtonListener(FlagViewController flagTab) {
		super();
		this.practiceListTab = flagTab;
	}

	@Override
	public final void onClick(View v) {
		// Reopens the road sign list under tab 4, scrolled to practiceListTab.index so the user
		// returns to the same row.
		BActivity activity1 = (BActivity)practiceListTab.activity;
		activity1.flagTab.showFlagList(practiceListTab.activity, practiceListTab.index);
	}
}
