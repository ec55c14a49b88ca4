/*
 * Highlights the home screen's error row and opens the practice list in mode 1, which PracticeTab
 * titles with its error-list string. The views are looked up under the tapped view, so this
 * listener must be set on the view that contains that row's box, text and arrow.
 */
package com.telberio.tool.drive_test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class HomeErrorClickListener implements View.OnClickListener {
	private HomeTab owner;
	
	HomeErrorClickListener( HomeTab owner ) {
		super();
		this.owner = owner;
	}
	
	public final void onClick( View v ) {
		LinearLayout layout = (LinearLayout)v.findViewById( R.id.ll_home_item_error );
		TextView textView = (TextView)v.findViewById( R.id.tv_home_item_text_error );	
		ImageView allowView = (ImageView)v.findViewById( R.id.iv_home_item_allow_error );
		
		layout.setBackgroundResource( R.color.blue );
		textView.setTextColor( v.getResources().getColor( R.color.white ) );
		allowView.setImageResource( R.drawable.icon_allow_on );
		
		this.owner.activity.practiceTab.show( this.owner.activity, 1 );
	}

}
