/*
 * Builds the practice list screen as tab 3 for a mode: 0 for practice, 1 for errors and 2 for
 * favorites, each with its own title. Rows are maps with an itemName and an itemCount, which
 * SimpleAdapter binds to the row's title and count views. Mode 0 starts with two fixed rows,
 * followed by one row per chapter. A tap on a row goes to PracticeItemClickListener, which reads
 * this tab's mode.
 */
package com.telberio.tool.drive_test;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PracticeTab {
	/**
	 * Kept after show returns so PracticeItemClickListener can tell how to open a row.
	 */
	int mode = 0;
	BActivity activity = null;
	
	public final void show( BActivity activity, int mode ) {
	    this.activity = activity;
	    this.mode = mode;
		this.activity.switchTab( 3, R.layout.practice );
		
		TextView titleView = (TextView)this.activity.findViewById( R.id.tv_app_tab_title );
		// A mode other than 0, 1 or 2 leaves the title text unchanged.
		if( this.mode==0 ) {
		    titleView.setText( this.activity.getResources().getString( R.string.menu_tab_practice ) );
		}
		else if( this.mode==1 ) {
		    titleView.setText( this.activity.getResources().getString( R.string.menu_tab_error ) );
        }
		else if( this.mode==2 ) {
		    titleView.setText( this.activity.getResources().getString( R.string.menu_tab_favorite ) );
        }
		
		Button backButton = (Button)this.activity.findViewById( R.id.bn_app_tab_prev ); 
		backButton.setVisibility( View.VISIBLE );
		backButton.setOnClickListener( new FooterClickListener( this ) );
		
		ListView listView = (ListView)this.activity.contentLayout.findViewById( R.id.lv_practice_list_box );		
		
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		
		String value = null;
		if( this.mode==0 ) {
		    HashMap<String, String> map0 = new HashMap<String, String>();
	        map0.put("itemName", this.activity.getResources().getString( R.string.practice_by_order ) );
	        // Both fixed rows always show 725题 rather than a count from the data manager.
	        value = "725题";
	        map0.put("itemCount", value );
	        list.add( map0 );
	        HashMap<String, String> map1 = new HashMap<String, String>();            
	        map1.put("itemName", this.activity.getResources().getString( R.string.practice_by_random ) );
	        value = "725题";
	        map1.put("itemCount", value );
	        list.add( map1 );
		}
		
		List chapterNames = this.activity.dataManager.listChapterNames();
		for( int i=0; i<chapterNames.size(); i++ ) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("itemName", ( (String)chapterNames.get( i ) ) );
			// Each chapter's count comes from countQuestions for the current mode, so a count of
			// 12 is shown as 12题.
			value = String.valueOf( this.activity.dataManager.countQuestions( (String)chapterNames.get( i ), mode ) + "题" );
			map.put("itemCount", value );
			list.add( map );			
		}
		
		// colNames and the id array line up by index, so itemName fills the title view and
		// itemCount fills the count view.
		String[] colNames = new String[] {"itemName", "itemCount"};
		
		BaseAdapter listAdapter = new SimpleAdapter( this.activity, list, R.layout.practice_list, colNames, new int[]{
				R.id.tv_practice_list_item_title, R.id.tv_practice_list_item_count });
		listView.setAdapter( listAdapter );
		listView.setOnItemClickListener( new PracticeItemClickListener( this ) );
	}
}
