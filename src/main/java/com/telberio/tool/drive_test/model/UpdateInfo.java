/*
 * Serializable description of an application upgrade. It holds the app id, an integer version
 * code, a version name, an upgrade file name and a release text, each read and written through
 * plain accessors.
 */
package com.telberio.tool.drive_test.model;

import java.io.Serializable;

/**
 * 升级信息
 * 
 */

public final class UpdateInfo implements Serializable {

	private int appId; // 应用ID
	/**
	 * The integer form of the version; versionName holds the text for it.
	 */
	private int versionCode; // 版本号
	private String versionName; // 版本名称
	private String file; // 升级文件
	private String description; // 版本介绍

	public String getVersionName() {
		return this.versionName;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public int getAppId() {
		return this.appId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public int getVersionCode() {
		return this.versionCode;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public String getDescription() {
		return this.description;
	}

	public String getFile() {
		return this.file;
	}

	/**
	 * Prints every field as key=value pairs joined by commas, in declaration order.
	 */
	public String toString() {
		StringBuilder info = new StringBuilder();
		info.append("appId=").append(appId);
		info.append(",versionCode=").append(versionCode);
		info.append(",versionName=").append(versionName);
		info.append(",file=").append(file);
		info.append(",description=").append(description);
		return info.toString();
	}

}
