/*
 * Serializable record of one question within one exam. It holds the candidate's answer next to the
 * standard answer and a judged result, and it is tied to a question by questionId and to an exam
 * by examId.
 */
package com.telberio.tool.drive_test.model;

import java.io.Serializable;

/**
 * 考试答题情况
 * 
 */

public final class ExamAnswer implements Serializable {

	/**
	 * ListClickListener uses this as the item id it shows in the result dialog.
	 */
	private int id; // 索引
	private int number; // 题号
	private int answered; // 考生回答
	private int answer; // 标准答案
	/**
	 * Readable only through toString, where it appears as rs.
	 */
	private int result; // 判断结果
	private int questionId; // 题号索引
	private int examId; // 试卷索引

	public int getQuestionId() {
		return questionId;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public int getExamId() {
		return examId;
	}

	public void setExamId(int examId) {
		this.examId = examId;
	}

	public int getId() {
		return id;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public int getNumber() {
		return number;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getAnswered() {
		return answered;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public int getAnswer() {
		return answer;
	}

	public void setAnswered(int answered) {
		this.answered = answered;
	}

	public void setAnswer(int answer) {
		this.answer = answer;
	}

	/**
	 * The keys are abbreviated: no is number, aned is answered, an is answer.
	 */
	public String toString() {
		StringBuilder info = new StringBuilder();
		info.append("id=").append(this.id);
		info.append(",no=").append(this.number);
		info.append(",aned=").append(this.answered);
		info.append(",an=").append(this.answer);
		info.append(",questionId=").append(this.questionId);
		info.append(",examId=").append(this.examId);
		info.append(",rs=").append(this.result);
		return info.toString();
	}

}
