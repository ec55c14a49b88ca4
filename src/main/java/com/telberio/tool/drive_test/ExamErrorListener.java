/*
 * Opens the result table for the exam held by an ExamScoreTab. Each stored ExamAnswer becomes an
 * ItemChoice carrying its id, correct answer and given answer, and ResultDialog shows the list in
 * mode 2.
 */
package com.telberio.tool.drive_test;

import android.view.View;

import com.telberio.tool.drive_test.model.ExamAnswer;
import com.telberio.tool.drive_test.model.ItemChoice;
import com.telberio.tool.drive_test.support.ResultDialog;

import java.util.ArrayList;
import java.util.List;

final class ExamErrorListener implements View.OnClickListener {
	private ExamScoreTab scoreTab;

	ExamErrorListener(ExamScoreTab examScoreTab) {
		super();
		this.scoreTab = examScoreTab;
	}

	@Override
	public final void onClick(View v) {
		ResultDialog results = new ResultDialog(scoreTab.activity);
		List answers = scoreTab.activity.dataManager.listAnswersByExam(scoreTab.examId);
		// The list is rebuilt from the database on each click and stored back on the tab,
		// replacing the previous list.
		scoreTab.answers = new ArrayList();
		for(int i=0; i<answers.size(); i++){
			ExamAnswer answer = (ExamAnswer)answers.get(i);
			ItemChoice itemChoice = new ItemChoice(answer.getId(), answer.getAnswer(), answer.getAnswered());
			scoreTab.answers.add(itemChoice);
		}
		String tableTitle = "作答情况(橙圈为错题，点击数字进入相应的题目)";
		results.showResults(2, tableTitle, scoreTab.answers);
	}
}
