/*
 * Serializable road sign with an id, a type, a name, an image name and a description.
 * FlagViewController looks one up by id and shows its description and its image, loaded as an
 * asset bitmap.
 */
package com.telberio.tool.drive_test.model;

import java.io.Serializable;

/**
 * 交通标志
 */
public final class RoadSign implements Serializable {
	
	private int id; // 索引
	private String type; // 分类
	private String title; // 标志名称
	/**
	 * An asset name that FlagViewController passes to UiUtils.loadAssetBitmap, not image data.
	 */
	private String image; // 图片
	private String description; // 说明
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getImage() {
		return image;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Lists every field, with desc standing for description.
	 */
	@Override
	public String toString() {
		StringBuilder info = new StringBuilder();
		info.append("id=").append(id);
		info.append(",type=").append(type);
		info.append(",title=").append(title);
		info.append(",image=").append(image);
		info.append(",desc=").append(description);
		return info.toString();
	}

}
