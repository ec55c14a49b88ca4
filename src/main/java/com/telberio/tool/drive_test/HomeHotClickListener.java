/*
 * Highlights the home screen's hot row with a blue box, white text and the arrow icon switched on,
 * then passes the activity to bo.b. The row's views are looked up under the tapped view, so that
 * view must contain them.
 */
package com.telberio.tool.drive_test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.youmi.android.appoffers.bo;

final class HomeHotClickListener implements View.OnClickListener {
	private HomeTab owner;
	
	HomeHotClickListener( HomeTab owner ) {
		super();
		this.owner = owner;
	}
	
	public final void onClick( View v ) {
		LinearLayout layout = (LinearLayout)v.findViewById( R.id.ll_home_item_hot );
		TextView textView = (TextView)v.findViewById( R.id.tv_home_item_text_hot );	
		ImageView allowView = (ImageView)v.findViewById( R.id.iv_home_item_allow_hot );
		
		layout.setBackgroundResource( R.color.blue );
		textView.setTextColor( v.getResources().getColor( R.color.white ) );
		allowView.setImageResource( R.drawable.icon_allow_on );
		
		bo.b( this.owner.activity );
	}

}
