/*
 * Shows a result grid in an AlertDialog. showResults stores the mode and the list of ItemChoice
 * entries, and ResultGridAdapter reads them back through the package fields mode and items.
 * Tapping a cell opens that item in the activity's exam tab and dismisses the dialog, while the
 * close button only dismisses it.
 */
package com.telberio.tool.drive_test.support;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.telberio.tool.drive_test.BActivity;
import com.telberio.tool.drive_test.R;
import com.telberio.tool.drive_test.model.ItemChoice;

import java.util.List;

// 显示考试或测试结果的对话框。
public final class ResultDialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private AlertDialog dialog;
    private ResultCallback callback;
    BActivity activity;
    private Button closeButton;
    private GridView gridView;
    private TextView infoText;
    private LayoutInflater inflater;
    private ResultGridAdapter adapter;
    /**
     * 1 marks cells with no choice, 2 marks incorrect cells; other values mark nothing.
     */
    int mode;
    List items;

    public ResultDialog() {
    }

    public ResultDialog(BActivity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
    }

    private void dismissDialog() {
        this.callback = null;
        this.dialog.dismiss();
    }

    public final void showResults(int mode, String info, List items) {
        this.mode = mode;
        this.items = items;
        this.callback = null;
        // A new dialog is built on each call; show() runs before setContentView so the result
        // layout replaces the content the dialog installs when first shown.
        this.dialog = new AlertDialog.Builder(this.activity).create();
        this.dialog.show();
        final View root = this.inflater.inflate(R.layout.result, null);
        this.dialog.getWindow().setContentView(root);
        this.infoText = (TextView) root.findViewById(R.id.info_text);
        this.infoText.setText(info);
        this.closeButton = (Button) root.findViewById(R.id.close);
        this.closeButton.setOnClickListener(this);
        this.gridView = (GridView) root.findViewById(R.id.resultList);
        this.adapter = new ResultGridAdapter(this);
        this.gridView.setAdapter(this.adapter);
        this.gridView.setOnItemClickListener(this);
    }

    @Override
    public final void onClick(final View view) {
        this.dismissDialog();
    }

    @Override
    public final void onItemClick(final AdapterView adapter, final View view, final int position, final long id) {
        Logger.debug("drive_test", "click, view,positon=" + position);
        // position indexes items directly because the adapter draws each cell from the entry at
        // the same index.
        final ItemChoice ic = (ItemChoice) this.items.get(position);
        this.activity.examTab.show(this.activity, ic.getItemId());
        this.dismissDialog();
    }
}
