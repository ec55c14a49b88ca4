/*
 * Feeds a list of HashMap rows to an Android list view, inflating one flag_list layout for each
 * row. Row views are recycled: a new one is inflated only when convertView is null, and its child
 * views are cached in a FlagViewHolder stored as the view's tag. Each call then fills the ID, the
 * title and the image from the map at that position.
 */
package com.telberio.tool.drive_test.flag;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telberio.tool.drive_test.R;
import com.telberio.tool.drive_test.support.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 标志列表适配器。
 */
public final class FlagListAdapter extends BaseAdapter {
	/** 上下文 */
	private Context context = null;
	/** 显示内容列表 */
	private ArrayList items = null;

	/**
	 * 创建新的标志列表适配器。
	 * 
	 * @param context
	 *            - 适配器运行环境
	 * @param items
	 *            - 显示内容列表
	 */
	public FlagListAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		// items must not be null, because its size is read directly.
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row position doubles as the item ID.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View convert = convertView;
		FlagViewHolder holder = null;
		if (convert == null) {
			LayoutInflater inflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with a null parent, then reused through convertView on later calls.
			convert = inflater.inflate(R.layout.flag_list, null);
			holder = new FlagViewHolder(this);
			holder.idView = (TextView) convert.findViewById(R.id.tv_flag_list_item_id);
			holder.titleView = (TextView) convert.findViewById(R.id.tv_flag_list_item_title);
			holder.allowView = (ImageView) convert.findViewById(R.id.iv_flag_list_item_allow);
			holder.imageView = (ImageView) convert.findViewById(R.id.iv_flag_list_item_image);
			convert.setTag(holder);
		} else {
			holder = (FlagViewHolder) convert.getTag();
		}
		// 显示视图对象。
		HashMap value = (HashMap) items.get(position);
		if (value != null && holder != null) {
			holder.idView.setText(value.get("id").toString());
			holder.titleView.setText(value.get("title").toString());
			String filename = value.get("image").toString();
			// The image value is an asset file name; the bitmap is loaded again on every call,
			// with no caching.
			Bitmap bitmap = UiUtils.loadAssetBitmap(context, filename);
			holder.imageView.setImageBitmap(bitmap);
		}

		return convert;
	}
}
