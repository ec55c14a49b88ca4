/*
 * Highlights the home screen's practice row and opens the practice list in mode 0, which adds the
 * ordered and random rows ahead of the chapters. The views are found under the tapped view, so
 * that view must contain the row's box, text and arrow.
 */
package com.telberio.tool.drive_test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class HomePracticeClickListener implements View.OnClickListener {
	private HomeTab owner;
	
	HomePracticeClickListener( HomeTab owner ) {
		super();
		this.owner = owner;
	}
	
	public final void onClick( View v ) {
		LinearLayout layout = (LinearLayout)v.findViewById( R.id.ll_home_item_practice );
		TextView textView = (TextView)v.findViewById( R.id.tv_home_item_text_practice );	
		ImageView allowView = (ImageView)v.findViewById( R.id.iv_home_item_allow_practice );
		
		layout.setBackgroundResource( R.color.blue );
		textView.setTextColor( v.getResources().getColor( R.color.white ) );
		allowView.setImageResource( R.drawable.icon_allow_on );
		
		this.owner.activity.practiceTab.show( this.owner.activity, 0 );
	}

}
