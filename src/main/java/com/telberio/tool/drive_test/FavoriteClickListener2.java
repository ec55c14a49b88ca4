/*
 * Handles the favorites row on the home screen. It paints the tapped row blue with white text and
 * the on arrow, then opens the practice list through practiceTab.show with mode 2.
 */
package com.telberio.tool.drive_test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class FavoriteClickListener2 implements View.OnClickListener  {
	private HomeTab homeTab;
	FavoriteClickListener2(HomeTab home) {
		super();
		this.homeTab = home;
	}
	@Override
	public final void onClick(View v) {
		// v is the clicked row, and View.findViewById also matches the view itself, so the row is
		// found by its own id.
		LinearLayout item = (LinearLayout)v.findViewById(R.id.ll_home_item_favorite);
		TextView tv = (TextView)v.findViewById(R.id.tv_home_item_text_favorite);
		ImageView img = (ImageView)v.findViewById(R.id.iv_home_item_allow_favorite);
		
		item.setBackgroundResource(R.color.blue);
		tv.setTextColor(v.getResources().getColor(R.color.white));
		img.setImageResource(R.drawable.icon_allow_on);
		
		homeTab.activity.practiceTab.show(homeTab.activity, 2);
	}
}
