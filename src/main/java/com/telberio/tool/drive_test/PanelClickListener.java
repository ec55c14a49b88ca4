/*
 * Click handler that sends an AnswerPanel's activity back to the home panel through homeTab,
 * whichever view was clicked.
 */
package com.telberio.tool.drive_test;

import android.view.View;

/**
 * 选择回答面板侦听器
 * 
 */
final class PanelClickListener implements View.OnClickListener {
    // Members
    private AnswerPanel host;

    // Constructor
    PanelClickListener(AnswerPanel host) {
        this.host = host;
    }

    public final void onClick(View v) {
        // 恢复面板
        this.host.activity.homeTab.showHome(this.host.activity);
    }
}
