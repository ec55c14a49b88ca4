/*
 * Handles the ticket row on the home screen. It paints the row blue with white text and the on
 * arrow, then opens the ticket list screen through ticketListTab.show.
 */
package com.telberio.tool.drive_test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class TicketClickListener implements View.OnClickListener  {
	private HomeTab homeTab;
	TicketClickListener(HomeTab home) {
		super();
		this.homeTab = home;
	}
	@Override
	public final void onClick(View v) {
		LinearLayout item = (LinearLayout)v.findViewById(R.id.ll_home_item_ticket);
		TextView tv = (TextView)v.findViewById(R.id.tv_home_item_text_ticket);
		ImageView img = (ImageView)v.findViewById(R.id.iv_home_item_allow_ticket);
		
		item.setBackgroundResource(R.color.blue);
		tv.setTextColor(v.getResources().getColor(R.color.white));
		img.setImageResource(R.drawable.icon_allow_on);
		
		homeTab.activity.ticketListTab.show(homeTab.activity);
	}
}
