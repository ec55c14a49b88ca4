package com.telberio.tool.drive_test.model;

import java.io.Serializable;

/**
 * 驾驶考试题
 * 
 */

public final class Question implements Serializable {
	
	/**
	 * Serializable: renaming, retyping or removing these fields changes the serialized form.
	 */
	private int id; // 索引
	private int type;
	private int score; // 分数
	private String category; // 类别
	private int sortOrder; // 排序
	/**
	 * The correct answer is held as an int; its numbering comes from the data, not from this
	 * class.
	 */
	private int answerTrue; // 正确
	private String source; // 题源
	private String image; // 大图
	private String thumbnail; // 缩略图
	private String audio; // 音频
	private String question; // 题目
	/**
	 * Only two option texts, C and D, are kept on this class.
	 */
	private String optionC; // 选择
	private String optionD; // 选择
	private String explanation; // 解释
	private String hint; // 提示
	private String note; // 备注

	public int getScore() {
		return score;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public int getId() {
		return id;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public int getType() {
		return type;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setExplanation(String explanation) {
		this.explanation = explanation;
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

	public String getOptionC() {
		return optionC;
	}

	public void setAnswerTrue(int answerTrue) {
		this.answerTrue = answerTrue;
	}

	public void setOptionC(String optionC) {
		this.optionC = optionC;
	}

	public String getOptionD() {
		return optionD;
	}

	public void setOptionD(String optionD) {
		this.optionD = optionD;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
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

	public void setSource(String source) {
		this.source = source;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * Prints only id, question, answerTrue, image and type; the other fields are left out.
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
