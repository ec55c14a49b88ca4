/*
 * Builds the road sign list screen. It switches the activity to tab 4 with the flag layout and
 * shows a back button. Each non-null RoadSign from the data manager becomes a map with the keys
 * id, typename, title and image, and those maps go to FlagListAdapter. The list is scrolled so the
 * row at the given position sits at the top, and item clicks go to a FlagItemClickListener built
 * with this panel.
 */
package com.telberio.tool.drive_test;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.telberio.tool.drive_test.flag.FlagListAdapter;
import com.telberio.tool.drive_test.model.RoadSign;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AnswerPanel {
	BActivity activity = null;
	/**
	 * Row index passed to the last showFlagList call, which also scrolled the list to that row.
	 */
	private int flagPosition = 0;
	
	public final void showFlagList(BActivity context, int position) {
		activity = context;
		flagPosition = position;
		// switchTab must run first because it inflates R.layout.flag into contentLayout; before
		// that, the ListView lookup below finds no view.
		activity.switchTab(4, R.layout.flag);
		TextView title = (TextView)activity.findViewById(R.id.tv_app_tab_title);
		title.setText(activity.getResources().getString(R.string.menu_tab_flag));
		
		Button backButton = (Button)activity.findViewById(R.id.bn_app_tab_prev);
		backButton.setVisibility(Button.VISIBLE);
		backButton.setOnClickListener(new PanelClickListener(this));
		
		ListView listView = (ListView) activity.contentLayout.findViewById(R.id.lv_flag_list_box);

		/* 设置ListView的Adapter，用来管理其中的一个个Item */
		ArrayList items = new ArrayList();
		
		List list = activity.dataManager.listRoadSigns();
		for(int i=0; i<list.size(); i++){
			RoadSign sign = (RoadSign)list.get(i);
			// Null rows are skipped, so a list row may not have the same index in listRoadSigns.
			if(sign != null){
				HashMap map = new HashMap();
				map.put("id", sign.getId());
				map.put("typename", sign.getType());
				map.put("title", sign.getTitle());
				map.put("image", sign.getImage());
				items.add(map);
			}
		}
		FlagListAdapter adapter  = new FlagListAdapter(activity, items);
		listView.setAdapter(adapter);
		// Puts the row at index position flush with the top edge (offset 0). For example, 12
		// scrolls the list so the thirteenth row is shown first.
		listView.setSelectionFromTop(position, 0);
        listView.setOnItemClickListener(new FlagItemClickListener(this));
	}
}
