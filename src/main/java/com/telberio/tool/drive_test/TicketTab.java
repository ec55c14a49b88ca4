/*
 * Builds the ticket screen as tab 4. The notices from listNotes become rows holding an id and a
 * title, which SimpleAdapter binds to each row's id and title views. The back button goes home,
 * and a tap on a row goes to TicketItemClickListener, which reads the id back from the row.
 */
package com.telberio.tool.drive_test;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.telberio.tool.drive_test.model.Notice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TicketTab {
    BActivity activity;

	public final void show( BActivity activity ) {
		this.activity = activity;
		this.activity.switchTab( 4, R.layout.ticket );
		
		TextView titleView = (TextView)this.activity.findViewById( R.id.tv_app_tab_title );
		titleView.setText( this.activity.getResources().getString( R.string.menu_tab_ticket ) );
		
		Button backButton = (Button)this.activity.findViewById( R.id.bn_app_tab_prev ); 
		backButton.setVisibility( View.VISIBLE );
		backButton.setOnClickListener( new TicketBackListener( this ) );
		
		ListView listView = (ListView)this.activity.contentLayout.findViewById( R.id.lv_ticket_list_box );		
		
		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		
		List tickets = this.activity.dataManager.listNotes();
		for( int i=0; i<tickets.size(); i++ ) {
			Notice n = (Notice)tickets.get( i );
			// Null entries are skipped, so row positions can differ from indexes in the notes
			// list.
			if( n==null ) continue;
			
			HashMap<String, Object> map = new HashMap<String, Object>();
			// SimpleAdapter writes the id into its TextView as text, which is the form
			// TicketItemClickListener later reads.
			map.put("id", n.getId() );
			map.put("title", n.getTitle() );
			list.add( map );
		}
		
		String[] colNames = new String[] {"id", "title"};
		
		BaseAdapter adapter = new SimpleAdapter(
				this.activity, list, R.layout.ticket_list, colNames, new int[]{
						R.id.tv_ticket_list_item_id, R.id.tv_ticket_list_item_title });
		listView.setAdapter( adapter );
		listView.setOnItemClickListener( new TicketItemClickListener( this ) );
	}
}
