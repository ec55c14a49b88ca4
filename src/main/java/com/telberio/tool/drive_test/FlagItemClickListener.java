/*
 * Handles a tap on a flag list row. The row is highlighted with a blue background, white title and
 * the "on" arrow icon. The title text, the row position and the id text read from the row are then
 * passed to flagViewTab.bind.
 */
package com.telberio.tool.drive_test;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class FlagItemClickListener implements AdapterView.OnItemClickListener {
	private AnswerPanel owner;
	
	FlagItemClickListener( AnswerPanel owner ) {
		super();
		this.owner = owner;
	}
	
	public final void onItemClick( AdapterView<?> parent, View v, int position, long id ) {
		// findViewById searches v and its children, so v must be a row built from the flag list
		// layout.
		LinearLayout box = (LinearLayout)v.findViewById( R.id.ll_flag_list_box );
		TextView idView = (TextView)v.findViewById( R.id.tv_flag_list_item_id );
		TextView textView = (TextView)v.findViewById( R.id.tv_flag_list_item_title );
		ImageView allowView = (ImageView)v.findViewById( R.id.iv_flag_list_item_allow );
		
		box.setBackgroundResource( R.color.blue );
		textView.setTextColor( v.getResources().getColor( R.color.white ) );
		allowView.setImageResource( R.drawable.icon_allow_on );
		
		this.owner.activity.flagViewTab.bind( this.owner.activity, textView.getText().toString(),
				position, idView.getText().toString() );
	}
}
