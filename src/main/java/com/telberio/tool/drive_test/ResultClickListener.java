package com.telberio.tool.drive_test;

import android.view.View;

/**
 * 再来一次侦听器
 * 
 */
final class ResultClickListener implements View.OnClickListener {
    // Members
    private ResultPanel host;

    // Constructor
    ResultClickListener(ResultPanel host) {
        this.host = host;
    }

    /**
     * Back from a notice returns to the notice list, not to the main panel.
     */
    public final void onClick(View v) {
        // 显示模式选择面板
    	this.host.activity.ticketListTab.show(this.host.activity);
    }
}
