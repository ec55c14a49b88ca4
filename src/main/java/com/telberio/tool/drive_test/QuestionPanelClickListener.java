/*
 * Click handler that sends an AboutTab's activity back to the home panel through homeTab,
 * whichever view was clicked.
 */
package com.telberio.tool.drive_test;

import android.view.View;

/**
 * 问题面板侦听器
 * 
 */
final class QuestionPanelClickListener implements View.OnClickListener {
    private AboutTab host;

    QuestionPanelClickListener(AboutTab host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // 恢复面板
        this.host.activity.homeTab.showHome(this.host.activity);
    }
}
