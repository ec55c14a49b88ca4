/*
 * Click handler that asks its ExamTab to show the exam result, no matter which view was clicked.
 */
package com.telberio.tool.drive_test;

import android.view.View;

/**
 * 考试结果按钮侦听器
 * 
 */
final class ExitClickListener implements View.OnClickListener {
    // Members
    private ExamTab owner;

    // Constructor
    ExitClickListener(ExamTab owner) {
        this.owner = owner;
    }

    public final void onClick(View v) {
        this.owner.showResult();
    }
}
