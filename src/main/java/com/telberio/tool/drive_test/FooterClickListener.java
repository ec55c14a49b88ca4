/*
 * Click handler that sends a PracticeTab's activity back to the home panel through homeTab,
 * whichever view was clicked.
 */
package com.telberio.tool.drive_test;

import android.view.View;

/**
 * 脚注侦听器
 * 
 */
final class FooterClickListener implements View.OnClickListener {
    // Members
    private PracticeTab host;

    // Constructor
    FooterClickListener(PracticeTab host) {
        this.host = host;
    }

    public final void onClick(View v) {
        // 恢复面板
        this.host.activity.homeTab.showHome(this.host.activity);
    }
}
