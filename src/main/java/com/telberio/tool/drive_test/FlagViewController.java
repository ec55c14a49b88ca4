/*
 * Fills the flag_view screen for one road sign. bind switches the activity to tab 4 with that
 * layout, sets the main title and the subtitle, and shows a back button wired to
 * PrevButtonListener. When the data manager finds a sign for the given id, it also shows that
 * sign's description and its image, loaded as an asset bitmap.
 */
package com.telberio.tool.drive_test;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telberio.tool.drive_test.model.RoadSign;
import com.telberio.tool.drive_test.support.UiUtils;

/**
 * 标志查看控制器
 * 
 */

public final class FlagViewController {
    // Members
    private String title;
    /**
     * Package-visible, unlike title and flagId, so classes in this package can read it; bind
     * stores flagIndex here but does not use it itself.
     */
    int index;

    private String flagId;
    BActivity activity;
    
    /**
     * 绑定控制器
     */
    public final void bind(BActivity activity, String title, int flagIndex, String flagId) {
        this.activity = activity;
        this.title = title;
        this.index = flagIndex;
        this.flagId = flagId;

        // 初始化Activity界面
        this.activity.switchTab(4, R.layout.flag_view);

        // 显示主标题
        TextView t = (TextView) this.activity.findViewById(R.id.tv_app_tab_title);
        t.setText(this.title);
        
        Button prevButton = (Button) this.activity.findViewById(R.id.bn_app_tab_prev);
        prevButton.setVisibility(View.VISIBLE);
        prevButton.setOnClickListener(new PrevButtonListener(this));
         
        // 显示子标题
        t = (TextView) this.activity.contentLayout.findViewById(R.id.tv_flag_view_title);
        // The subtitle view is in the flag_view content, which exists only after switchTab above.
        t.setText(title);
        
        // A null result leaves the info text and the image as the layout defines them, while both
        // titles are still shown.
        RoadSign sign = activity.dataManager.findRoadSign(this.flagId);
        
        if ( sign != null ) {
        	t = (TextView) this.activity.contentLayout.findViewById(R.id.tv_flag_view_info);
        	t.setText(sign.getDescription());
        	ImageView i = (ImageView) this.activity.contentLayout.findViewById(R.id.iv_flag_view_image);
        	i.setImageBitmap(UiUtils.loadAssetBitmap(activity, sign.getImage()));
        }
    }
}
