/*
 * Shows one notice as tab 4. It looks the notice up by the given id in the data manager, sets its
 * title, and renders its content as HTML into the content text view. The back button gets a
 * ResultClickListener.
 */
package com.telberio.tool.drive_test;

import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import com.telberio.tool.drive_test.model.Notice;

public final class ResultPanel {

	BActivity activity = null;
	private String ticketId;
	
	/* 实现 showTicket(BActivity context, String ticket)方法 */
	public final void showTicket(BActivity context, String ticket) {
		activity = context;
		ticketId = ticket;
		activity.switchTab(4, R.layout.ticket_view);
		
		TextView title = (TextView)activity.findViewById(R.id.tv_app_tab_title);
		title.setText(activity.getResources().getString(R.string.menu_tab_ticket));
		
		Button backButton = (Button)activity.findViewById(R.id.bn_app_tab_prev);
		backButton.setVisibility(Button.VISIBLE);
		backButton.setOnClickListener(new ResultClickListener(this));
		
		Notice noticeData = activity.dataManager.findNote(ticketId);
		// If no notice matches, the title and content views keep the text from the layout.
		if(noticeData!=null){
			TextView tv = (TextView)activity.contentLayout.findViewById(R.id.tv_ticket_title);
			tv.setText(noticeData.getTitle());
			tv = (TextView)activity.contentLayout.findViewById(R.id.tv_ticket_content);
			CharSequence htmlContent = Html.fromHtml(noticeData.getContent());
			tv.setText(htmlContent);
		}
	}
}
