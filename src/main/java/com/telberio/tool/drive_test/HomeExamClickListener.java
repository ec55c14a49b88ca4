/*
 * Highlights the home screen's exam row with a blue box, white text and the arrow icon switched
 * on, then opens the exam tab. The three views are looked up inside the tapped view, so the
 * listener belongs on the view that holds them.
 */
package com.telberio.tool.drive_test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class HomeExamClickListener implements View.OnClickListener {
	private HomeTab owner;
	
	HomeExamClickListener( HomeTab owner ) {
		super();
		this.owner = owner;
	}
	
	public final void onClick( View v ) {
		LinearLayout layout = (LinearLayout)v.findViewById( R.id.ll_home_item_exam );
		TextView textView = (TextView)v.findViewById( R.id.tv_home_item_text_exam );	
		ImageView allowView = (ImageView)v.findViewById( R.id.iv_home_item_allow_exam );
		
		layout.setBackgroundResource( R.color.blue );
		textView.setTextColor( v.getResources().getColor( R.color.white ) );
		allowView.setImageResource( R.drawable.icon_allow_on );
		
		// With item id 0 the exam tab goes on to the exam start screen instead of a question.
		this.owner.activity.examTab.show( this.owner.activity, 0 );
	}

}
