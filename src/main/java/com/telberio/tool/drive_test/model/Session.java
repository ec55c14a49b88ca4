/*
 * Serializable exam record holding an exam id, a time value that starts at 0 and a closed marker.
 */
package com.telberio.tool.drive_test.model;

import java.io.Serializable;

/**
 * 考试记录
 * 
 */

public final class Session implements Serializable {

	private int id; // 考试索引
	private int time = 0; // 时间
	/**
	 * Set through setClosed and shown by toString, with no getter.
	 */
	private int closed;

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getTime() {
		return this.time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public void setClosed(int closed) {
		this.closed = closed;
	}

	public String toString() {
		StringBuilder info = new StringBuilder();
		info.append("id=").append(this.id);
		info.append(",time=").append(this.time);
		info.append(",closed=").append(this.closed);
		return info.toString();
	}

}
