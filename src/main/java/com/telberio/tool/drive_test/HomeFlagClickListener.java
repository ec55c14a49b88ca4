/*
 * Highlights the home screen's flag row and opens the flag list through flagTab.showFlagList, with
 * 0 as its second argument. The row's views are found under the tapped view, so that view must
 * contain them.
 */
package com.telberio.tool.drive_test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class HomeFlagClickListener implements View.OnClickListener {
	private HomeTab owner;
	
	HomeFlagClickListener( HomeTab owner ) {
		super();
		this.owner = owner;
	}
	
	public final void onClick( View v ) {
		LinearLayout layout = (LinearLayout)v.findViewById( R.id.ll_home_item_flag );
		TextView textView = (TextView)v.findViewById( R.id.tv_home_item_text_flag );	
		ImageView allowView = (ImageView)v.findViewById( R.id.iv_home_item_allow_flag );
		
		layout.setBackgroundResource( R.color.blue );
		textView.setTextColor( v.getResources().getColor( R.color.white ) );
		allowView.setImageResource( R.drawable.icon_allow_on );
		this.owner.activity.flagTab.showFlagList( this.owner.activity, 0 );
	}

}
