/*
 * Serializable exam question. It holds the question text, four choice texts with the number of the
 * correct one, an image name, its chapter placement, favorite and error markers, and a free note.
 */
package com.telberio.tool.drive_test.model;

import java.io.Serializable;

/**
 * 驾驶考试题
 * 
 */

public final class Question implements Serializable {
	
	private int id; // 索引
	private int type;
	/**
	 * An int marker with both a getter and a setter; the error field below, by contrast, can only
	 * be set.
	 */
	private int favorite; // 收藏
	/**
	 * chapterNo, chapter, chapterName and subChapterName can only be set here; none of them has a
	 * getter.
	 */
	private String chapterNo; // 章节号
	private int error; // 错题
	/**
	 * ModeCheckedListener passes the same 1 to 4 numbering for options A to D to checkAnswer.
	 */
	private int answerTrue; // 正确
	private String chapter; // 章节
	/**
	 * Holds only a name string; the bitmap itself is not kept in this object.
	 */
	private String image; // 大图
	private String answer3; // 选项3
	private String chapterName; // 章节名
	private String question; // 题目
	/**
	 * The four choice texts, numbered 1 to 4 as answerTrue numbers them.
	 */
	private String answer1; // 选项1
	private String answer2; // 选项2
	private String subChapterName; // 小节名
	private String answer4; // 选项4
	private String note; // 备注

	public int getFavorite() {
		return favorite;
	}

	public void setError(int error) {
		this.error = error;
	}

	public void setChapterNo(String chapterNo) {
		this.chapterNo = chapterNo;
	}

	public int getId() {
		return id;
	}

	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}

	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}

	public int getType() {
		return type;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSubChapterName(String subChapterName) {
		this.subChapterName = subChapterName;
	}

	public String getQuestion() {
		return question;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswer1() {
		return answer1;
	}

	public void setAnswerTrue(int answerTrue) {
		this.answerTrue = answerTrue;
	}

	public void setAnswer1(String answer1) {
		this.answer1 = answer1;
	}

	public String getAnswer2() {
		return answer2;
	}

	public void setAnswer2(String answer2) {
		this.answer2 = answer2;
	}

	public String getAnswer3() {
		return answer3;
	}

	public void setAnswer3(String answer3) {
		this.answer3 = answer3;
	}

	public String getAnswer4() {
		return answer4;
	}

	public void setAnswer4(String answer4) {
		this.answer4 = answer4;
	}

	public int getAnswerTrue() {
		return answerTrue;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getImage() {
		return image;
	}

	public void setChapter(String chapter) {
		this.chapter = chapter;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * Prints only id, question, answerTrue, image and type; the choice texts and chapter fields
	 * are left out.
	 */
	public String toString() {
		StringBuilder info = new StringBuilder();
		info.append("id:").append(this.id);
		info.append(",question=").append(this.question);
		info.append(",answerTrue=").append(this.answerTrue);
		info.append(",image=").append(this.image);
		info.append(",type=").append(this.type);
		return info.toString();
	}

}
