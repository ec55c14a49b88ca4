/*
 * Draws the home screen as tab 1 and gives each of its seven rows a click listener. Each listener
 * receives this HomeTab, so it reaches the activity through the activity field set here.
 */
package com.telberio.tool.drive_test;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class HomeTab {
	BActivity activity = null;
	
	/* 实现 showHome(BActivity ctx)方法 */
	public final void showHome(BActivity ctx) {
		activity = ctx;

		activity.switchTab(1, R.layout.home);
		TextView title = (TextView)activity.findViewById(R.id.tv_app_tab_title);
		title.setText(activity.getResources().getString(R.string.menu_tab_home));
		
		// The rows are looked up in contentLayout only after switchTab has inflated R.layout.home.
		// If a row id is missing from that layout, the setOnClickListener calls below throw.
		LinearLayout item1 = (LinearLayout)activity.contentLayout.findViewById(R.id.ll_home_item_hot);
		LinearLayout item2 = (LinearLayout)activity.contentLayout.findViewById(R.id.ll_home_item_practice);
		LinearLayout item3 = (LinearLayout)activity.contentLayout.findViewById(R.id.ll_home_item_exam);
		LinearLayout item4 = (LinearLayout)activity.contentLayout.findViewById(R.id.ll_home_item_flag);
		LinearLayout item5 = (LinearLayout)activity.contentLayout.findViewById(R.id.ll_home_item_ticket);
		LinearLayout item6 = (LinearLayout)activity.contentLayout.findViewById(R.id.ll_home_item_error);
		LinearLayout item7 = (LinearLayout)activity.contentLayout.findViewById(R.id.ll_home_item_favorite);
		item1.setOnClickListener(new HomeHotClickListener(this));
		item2.setOnClickListener(new HomePracticeClickListener(this));
		item3.setOnClickListener(new HomeExamClickListener(this));
		item4.setOnClickListener(new HomeFlagClickListener(this));
		item5.setOnClickListener(new TicketClickListener(this));
		item6.setOnClickListener(new HomeErrorClickListener(this));
		item7.setOnClickListener(new FavoriteClickListener2(this));
	}
}
