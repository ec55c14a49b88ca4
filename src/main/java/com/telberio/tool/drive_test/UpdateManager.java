/*
 * Prepares an exam. showExamInit shows the exam intro layout as tab 2 and posts an UpdateRunnable
 * one second later. loadExam returns the next unanswered item of the open exam, creating that exam
 * first if none exists.
 */
package com.telberio.tool.drive_test;

import android.os.Handler;
import android.widget.TextView;

import com.telberio.tool.drive_test.model.ExamAnswer;
import com.telberio.tool.drive_test.model.Question;
import com.telberio.tool.drive_test.model.Session;

import java.util.List;

public final class UpdateManager {
	BActivity activity = null;

	/* 若尚无考试记录则新建考试并加入两类题目，返回该考试的答题记录 */
	static ExamAnswer loadExam(UpdateManager manager) {
		Session session = manager.activity.dataManager.findOpenExam();
		if (session == null) {
			session = manager.activity.dataManager.createExam();
			int examId = session.getId();
			// Item indexes continue across both lists: with 60 and 40 questions, the first list
			// gets 1 to 60 and the second gets 61 to 100.
			List questions1 = manager.activity.dataManager.listQuestions(1, 60);
			int index = 0;
			for (int i = 0; i < questions1.size(); i++) {
				index++;
				Question question = (Question) questions1.get(i);
				manager.activity.dataManager.saveExamItem(examId, index, question);
			}
			List questions2 = manager.activity.dataManager.listQuestions(2, 40);
			for (int i = 0; i < questions2.size(); i++) {
				index++;
				Question question = (Question) questions2.get(i);
				manager.activity.dataManager.saveExamItem(examId, index, question);
			}
		}
		return manager.activity.dataManager.findUnansweredItem(session.getId());
	}
	
	/* 实现 showExamInit(BActivity ctx)方法 */
	public final void showExamInit(BActivity ctx) {
		activity = ctx;
		activity.switchTab(2, R.layout.exam_init);
		TextView title = (TextView)activity.findViewById(R.id.tv_app_tab_title);
		title.setText(activity.getResources().getString(R.string.menu_tab_exam));
		// new Handler() binds to the calling thread's looper, so the runnable runs on that same
		// thread after the 1000 ms delay.
		new Handler().postDelayed(new UpdateRunnable(this), 1000);
	}
}
