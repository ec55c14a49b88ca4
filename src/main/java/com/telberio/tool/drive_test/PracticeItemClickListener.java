/*
 * Opens practice for a tapped list row after highlighting it. The row title is the name handed to
 * practiceViewTab and, in mode 0, also the prefix of the saved position keys. Other modes start
 * from question 0 and number 0.
 */
package com.telberio.tool.drive_test;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class PracticeItemClickListener implements AdapterView.OnItemClickListener {
	private PracticeTab owner;
	
	PracticeItemClickListener( PracticeTab owner ) {
		super();
		this.owner = owner;
	}
	
	public final void onItemClick( AdapterView<?> parent, View v, int position, long id ) {
		LinearLayout box = (LinearLayout)v.findViewById( R.id.ll_practice_list_box );
		TextView textView = (TextView)v.findViewById( R.id.tv_practice_list_item_title );	
		ImageView allowView = (ImageView)v.findViewById( R.id.iv_practice_list_item_allow );
		
		box.setBackgroundResource( R.color.blue );
		textView.setTextColor( v.getResources().getColor( R.color.white ) );
		allowView.setImageResource( R.drawable.icon_allow_on );
		
		int number = 0, question = 0;
		if( this.owner.mode==0 ) {
			// Example: a row titled "Chapter 1" reads the keys "Chapter 1_lastId" and "Chapter
			// 1_number", and keys never saved give 0.
			question = this.owner.activity.prefs.getInt( new StringBuilder( textView.getText().toString() ).append( "_lastId" ).toString(), 0 );
			number = this.owner.activity.prefs.getInt( new StringBuilder( textView.getText().toString() ).append( "_number" ).toString(), 0 );
		}
		this.owner.activity.practiceViewTab.showPractice( this.owner.activity, textView.getText().toString(), question, number, this.owner.mode );
	}
}
