/*
 * Shows the result screen for one exam id. It counts the answers whose stored correct answer
 * equals the given answer, works out the time used, and shows both values. A score of 90 or more
 * swaps the fail text for the success text. Below 100, the error row opens an ExamErrorListener,
 * which reads examId and activity from this object.
 */
package com.telberio.tool.drive_test;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telberio.tool.drive_test.model.ExamAnswer;
import com.telberio.tool.drive_test.model.Session;

import java.util.List;

public final class ExamScoreTab {

	BActivity activity = null;
	int examId = 0;
	List answers = null;
	/* 实现 showExamScore()方法 */
	public final void showExamScore(BActivity context, int examId) {
		activity = context;
		this.examId = examId;
		activity.switchTab(2, R.layout.exam_score);
		TextView title = (TextView)activity.findViewById(R.id.tv_app_tab_title);
		title.setText(activity.getResources().getString(R.string.exam_score));
		List answers = activity.dataManager.listAnswersByExam(this.examId);
		int score = 0;
		for (int i = 0; i < answers.size(); i++) {
			ExamAnswer answer = (ExamAnswer) answers.get(i);
			if (answer.getAnswer() == answer.getAnswered()) {
				score++;
			}
		}

		/* 计算考试用时 */
		Session session = this.activity.dataManager.findExamById(this.examId);
		int time = 0;
		if (session != null) {
			// Time used is 2700 seconds (45 minutes) minus the session's time value. For example,
			// 600 gives 2100 s, shown as 35分0秒. Without a session, the time stays 0.
			time = 45*60 - session.getTime();
		}

		int min = time / 60;
		int sec = time % 60;

		String timeTitle = min + "分" + sec + "秒";

		TextView scoreText = (TextView)activity.contentLayout.findViewById(R.id.tv_exam_got_score);
		scoreText.setText(String.valueOf(score));

		TextView timeText = (TextView)activity.contentLayout.findViewById(R.id.tv_exam_used_time);
		timeText.setText(timeTitle);

		if (score >= 90) {
			TextView errorText = (TextView)activity.contentLayout.findViewById(R.id.tv_view_exam_false);
			errorText.setVisibility(View.GONE);

			TextView successText = (TextView)activity.contentLayout.findViewById(R.id.tv_view_exam_success);
			successText.setVisibility(View.VISIBLE);
		}

		LinearLayout errorView = (LinearLayout) activity.contentLayout.findViewById(R.id.ll_view_exam_error);
		// At a full 100 the error row is hidden, but INVISIBLE keeps its layout slot, so it still
		// takes up space.
		if (score >= 100) {
			errorView.setVisibility(View.INVISIBLE);
		} else {
			errorView.setOnClickListener(new ExamErrorListener(this));
		}
	}
}
