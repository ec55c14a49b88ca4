/*
 * Shows the about screen as tab 5: switchTab loads the about layout, then the shared title and
 * back button are set, and the back button gets a QuestionPanelClickListener that holds this tab.
 */
package com.telberio.tool.drive_test;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class AboutTab {
    BActivity activity;

	public final void show( BActivity activity ) {
		this.activity = activity;
		this.activity.switchTab( 5, R.layout.about );
		
		TextView titleView = (TextView)this.activity.findViewById( R.id.tv_app_tab_title );
		titleView.setText( this.activity.getResources().getString( R.string.menu_tab_about ) );
		
		Button backButton = (Button)this.activity.findViewById( R.id.bn_app_tab_prev ); 
		backButton.setVisibility( View.VISIBLE );
		backButton.setOnClickListener( new QuestionPanelClickListener( this ) );
	}
}
