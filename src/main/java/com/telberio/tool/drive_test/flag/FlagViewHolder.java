package com.telberio.tool.drive_test.flag;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 标志列表显示项。
 */
final class FlagViewHolder {
	/** ID显示视图 */
	TextView idView;
	/** 标题显示视图 */
	TextView titleView;
	/** 许可标记显示视图 */
	ImageView allowView;
	/** 图标显示视图 */
	ImageView imageView;
	/** 定义它的列表适配器 */
	private FlagListAdapter adapter = null;

	/**
	 * 创建新的标志列表显示项。
	 * 
	 * @param adapter
	 *            - 列表适配器
	 */
	FlagViewHolder(FlagListAdapter adapter) {
		// The adapter fills these views when a row is first inflated. The holder then stays with
		// that row as its tag.
		this.adapter = adapter;
	}
}
