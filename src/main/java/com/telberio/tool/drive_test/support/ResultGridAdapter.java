/*
 * Feeds the result grid from the dialog's items list, one numbered cell per entry, and reads the
 * dialog's mode each time a cell is drawn to pick its highlight.
 */
package com.telberio.tool.drive_test.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telberio.tool.drive_test.R;
import com.telberio.tool.drive_test.model.ItemChoice;

final class ResultGridAdapter extends BaseAdapter {
    private ResultDialog dialog;
    
    ResultGridAdapter(ResultDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public final int getCount() {
        return this.dialog.items.size();
    }

    @Override
    public final Object getItem(final int position) {
        return this.dialog.items.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, final View oldView, final ViewGroup parent) {
        ItemHolder holder;
        View newView;
        // A recycled cell reuses the ItemHolder stored as its tag; a new cell is inflated only
        // when none is supplied.
        if (oldView == null) {
            holder = new ItemHolder(this);
            newView = LayoutInflater.from(this.dialog.activity).inflate(R.layout.item_gird, null);
            holder.label = (TextView) newView.findViewById(R.id.number);
            newView.setTag(holder);
        } else {
            newView = oldView;
            holder = (ItemHolder) newView.getTag();
        }
        final ItemChoice item = (ItemChoice) this.getItem(position);
        if (item != null) {
            holder.label.setTag(Integer.valueOf(position));
            // Cells are numbered from 1, so position 0 shows 1.
            holder.label.setText(String.valueOf(position + 1));
            // Clears any highlight left from the entry a recycled cell showed before; the cell
            // then turns orange in mode 1 when the entry has no choice, or in mode 2 when it is
            // not correct.
            holder.label.setBackgroundResource(0);
            if (this.dialog.mode == 1) {
                if (!item.hasChoice()) {
                    holder.label.setBackgroundResource(R.drawable.bg_orange);
                }
            } else if (this.dialog.mode == 2) {
                if (!item.isCorrect()) {
                    holder.label.setBackgroundResource(R.drawable.bg_orange);
                }
            }
        }

        return newView;
    }
}
