/*
 * Starts BActivity through a full Robolectric lifecycle and prints its first screen as text: the
 * tab title, the five bottom-bar labels and each home row's label. It asserts nothing and fails
 * only if a view is missing or of another type.
 */
package com.telberio.tool.drive_test;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * README's start command: launches BActivity under Robolectric and prints its first screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        BActivity activity = Robolectric.buildActivity(BActivity.class).setup().get();
        StringBuilder screen = new StringBuilder("标题: ")
                .append(((TextView) activity.findViewById(R.id.tv_app_tab_title)).getText()).append("\n底部按钮:");
        for (int id : new int[] {R.id.home_button, R.id.exam_button, R.id.practice_button, R.id.ticket_button, R.id.about_button}) {
            screen.append(' ').append(((Button) activity.findViewById(id)).getText());
        }
        screen.append("\n首页项目:");
        // Assumes the home screen is contentLayout's first child and that each home row is a
        // LinearLayout whose first child holds its label.
        LinearLayout home = (LinearLayout) activity.contentLayout.getChildAt(0);
        for (int i = 0; i < home.getChildCount(); i++) {
            screen.append(' ').append(((TextView) ((LinearLayout) home.getChildAt(i)).getChildAt(0)).getText());
        }
        System.out.println(screen);
    }
}
