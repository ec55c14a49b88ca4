/*
 * Click handler that loads the saved answers of the ExamTab's current exam, turns each into an
 * ItemChoice stored on the tab, and shows them in a ResultDialog.
 */
package com.telberio.tool.drive_test;

import android.view.View;

import com.telberio.tool.drive_test.model.ExamAnswer;
import com.telberio.tool.drive_test.model.ItemChoice;
import com.telberio.tool.drive_test.support.ResultDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 成绩清单侦听器
 * 
 */
final class ListClickListener implements View.OnClickListener {
    // Members
    private ExamTab host;

    // Constructor
    ListClickListener(ExamTab host) {
        this.host = host;
    }

    public final void onClick(View v) {
        ResultDialog r = new ResultDialog(this.host.activity);

        // 显示答题情况
        
        List<ExamAnswer> list = this.host.activity.dataManager.listAnswersByExam(host.examItem.getExamId());
        // Replaced on every click, so the tab's list matches the latest query; an empty result
        // gives the dialog an empty list.
        host.list = new ArrayList<ItemChoice>();
        ItemChoice item;
        ExamAnswer ans;
        for (int i = 0; i < list.size(); i++) {
        	ans = list.get(i);
        	// Both answer and choice get the recorded answer, so hasChoice is false only where
        	// that answer is 0.
        	item = new ItemChoice(ans.getId(), ans.getAnswered());
        	item.setChoice(ans.getAnswered());
        	host.list.add(item);
        }
        
        r.showResults(1, "作答情况(橙圈为未作答，点击数字进入相应的题目)", host.list);
    }
}
