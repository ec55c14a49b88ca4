/*
 * Serializable announcement with an id, a type, a title and a content text, all filled through
 * setters.
 */
package com.telberio.tool.drive_test.model;

import java.io.Serializable;

/**
 * 公告信息
 * 
 */

public final class Notice implements Serializable {

	private int id; // 索引
	/**
	 * Readable only through toString; no getter exposes it.
	 */
	private String type; // 类别
	private String title; // 标题
	private String content; // 内容

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return this.content;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return this.title;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Joins all four fields as key=value pairs; a null string prints as null.
	 */
	public String toString() {
		StringBuilder info = new StringBuilder();
		info.append("id=").append(this.id);
		info.append(",type=").append(this.type);
		info.append(",title=").append(this.title);
		info.append(",content=").append(this.content);
		return info.toString();
	}

}
