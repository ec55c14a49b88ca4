package com.telberio.tool.drive_test;

import com.telberio.tool.drive_test.model.ExamAnswer;

/**
 * Reopens the exam tab with the found item's id. loadExam must return non-null.
 */
final class UpdateRunnable implements Runnable {
	private UpdateManager owner;
	UpdateRunnable(UpdateManager owner) {
		super();
		this.owner = owner;
	}
	public final void run() {
		ExamAnswer answer = UpdateManager.loadExam(this.owner);
		this.owner.activity.examTab.show( this.owner.activity, answer.getId() );
	}
}
