/*
 * Highlights a tapped ticket list row and opens that notice's detail. The id is read back as text
 * from the row's id view, which TicketTab's adapter filled from the notice id, and is passed to
 * ticketDetailTab.showTicket.
 */
package com.telberio.tool.drive_test;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class TicketItemClickListener implements AdapterView.OnItemClickListener {
	private TicketTab owner;
	
	TicketItemClickListener( TicketTab owner ) {
		super();
		this.owner = owner;
	}
	
	public final void onItemClick( AdapterView<?> parent, View v, int position, long id ) {
		// The views are searched under v, so v must be a row built from the ticket list layout.
		LinearLayout box = (LinearLayout)v.findViewById( R.id.ll_ticket_list_box );
		TextView idView = (TextView)v.findViewById( R.id.tv_ticket_list_item_id );
		TextView textView = (TextView)v.findViewById( R.id.tv_ticket_list_item_title );
		ImageView allowView = (ImageView)v.findViewById( R.id.iv_ticket_list_item_allow );
		
		box.setBackgroundResource( R.color.blue );
		textView.setTextColor( v.getResources().getColor( R.color.white ) );
		allowView.setImageResource( R.drawable.icon_allow_on );
		
		this.owner.activity.ticketDetailTab.showTicket( this.owner.activity, idView.getText().toString() );
	}
}
