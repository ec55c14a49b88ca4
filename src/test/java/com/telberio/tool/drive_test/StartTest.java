/*
 * Launches BActivity and checks its first screen: the home title, currentTab 1, the seven home
 * labels in order, and that the question database answers a query.
 */
package com.telberio.tool.drive_test;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsOnHomeScreenWithItsSevenItems() {
        BActivity activity = Robolectric.buildActivity(BActivity.class).setup().get();
        assertEquals("首页", ((TextView) activity.findViewById(R.id.tv_app_tab_title)).getText().toString());
        assertEquals(1, activity.currentTab);
        int[] items = {R.id.tv_home_item_text_hot, R.id.tv_home_item_text_practice, R.id.tv_home_item_text_exam,
                R.id.tv_home_item_text_flag, R.id.tv_home_item_text_ticket, R.id.tv_home_item_text_error,
                R.id.tv_home_item_text_favorite};
        String[] words = {"精品推荐", "章节练习", "模拟考试", "交通标志", "考试须知", "错题回顾", "我的收藏"};
        for (int i = 0; i < items.length; i++) {
            // The labels are looked up inside contentLayout, so they must belong to the home
            // content rather than elsewhere in the activity.
            assertEquals(words[i], ((TextView) activity.contentLayout.findViewById(items[i])).getText().toString());
        }
        // the database that onCreate joined from the shipped chunks is open
        assertEquals(4, activity.dataManager.listChapterNames().size());
    }
}
