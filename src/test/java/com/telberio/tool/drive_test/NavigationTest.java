/*
 * Robolectric tests of moving between BActivity's tabs: the road-sign list and sign view, the
 * notices list and its HTML page, the about tab, the bottom bar's highlight and the quit
 * confirmation. Each test starts its own activity, and most leave through bn_app_tab_prev to check
 * that the previous screen, or home, comes back.
 */
package com.telberio.tool.drive_test;

import static com.telberio.tool.drive_test.Taps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void roadSignsListOpenAndReturnToTheirRow() {
        BActivity activity = start();
        tap(activity, R.id.ll_home_item_flag);
        assertEquals("交通标志", text(activity, R.id.tv_app_tab_title));
        assertEquals(5, list(activity, R.id.lv_flag_list_box).getCount());
        assertEquals("1", rowText(activity, R.id.lv_flag_list_box, 0, R.id.tv_flag_list_item_id));
        assertEquals("禁止通行", rowText(activity, R.id.lv_flag_list_box, 0, R.id.tv_flag_list_item_title));
        assertNotNull(((ImageView) list(activity, R.id.lv_flag_list_box).getChildAt(0)
                .findViewById(R.id.iv_flag_list_item_image)).getDrawable());

        // Row 2 opens the sign view, titled by the sign's name in both the tab bar and the page.
        tapRow(activity, R.id.lv_flag_list_box, 2);
        assertEquals("注意危险", text(activity, R.id.tv_app_tab_title));
        assertEquals("注意危险", text(activity, R.id.tv_flag_view_title));
        assertTrue(text(activity, R.id.tv_flag_view_info).startsWith("用以促使车辆驾驶人谨慎慢行"));
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_flag_view_image)).getDrawable());

        tap(activity, R.id.bn_app_tab_prev);
        assertEquals("交通标志", text(activity, R.id.tv_app_tab_title));
        ListView signs = (ListView) activity.findViewById(R.id.lv_flag_list_box);
        // A 60-pixel viewport holds only part of the five rows, so the first visible position
        // shows the list came back scrolled to row 2, the one opened.
        signs.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        signs.layout(0, 0, 480, 60);
        assertEquals(2, signs.getFirstVisiblePosition());

        tap(activity, R.id.bn_app_tab_prev);
        assertEquals("首页", text(activity, R.id.tv_app_tab_title));
    }

    @Test
    public void noticesListOpenWithTheirHtmlAndGoBack() {
        BActivity activity = start();
        tap(activity, R.id.ll_home_item_ticket);
        assertEquals("考试须知", text(activity, R.id.tv_app_tab_title));
        // Going home and then pressing the bottom button checks that this second way in shows the
        // same notices list.
        tap(activity, R.id.home_button);
        tap(activity, R.id.ticket_button);
        assertEquals(3, list(activity, R.id.lv_ticket_list_box).getCount());
        assertEquals("考试携带证件", rowText(activity, R.id.lv_ticket_list_box, 1, R.id.tv_ticket_list_item_title));

        tapRow(activity, R.id.lv_ticket_list_box, 1);
        assertEquals("考试携带证件", text(activity, R.id.tv_ticket_title));
        String content = text(activity, R.id.tv_ticket_content);
        // The notice's HTML is rendered, so its text is present and no tag characters remain; the
        // content doubles as the failure message.
        assertTrue(content, content.contains("本人身份证明") && !content.contains("<"));

        tap(activity, R.id.bn_app_tab_prev);
        assertEquals("考试须知", text(activity, R.id.tv_app_tab_title));
        // Going back from a notice rebuilds the list view, not just the title.
        assertNotNull(activity.findViewById(R.id.lv_ticket_list_box));
        tap(activity, R.id.bn_app_tab_prev);
        assertEquals("首页", text(activity, R.id.tv_app_tab_title));
    }

    @Test
    public void aboutOpensAndGoesBackHome() {
        BActivity activity = start();
        tap(activity, R.id.about_button);
        assertEquals("关于", text(activity, R.id.tv_app_tab_title));
        tap(activity, R.id.bn_app_tab_prev);
        assertEquals("首页", text(activity, R.id.tv_app_tab_title));
    }

    @Test
    public void eachBottomButtonOpensItsTabAndIsTheOnlyOneHighlighted() {
        BActivity activity = start();
        int[] buttons = {R.id.home_button, R.id.exam_button, R.id.practice_button, R.id.ticket_button, R.id.about_button};
        String[] titles = {"首页", "模拟考试", "章节练习", "考试须知", "关于"};
        // Walks the buttons from last to first so each tap leaves a different tab, starting away
        // from home, which is current on launch.
        for (int i = buttons.length - 1; i >= 0; i--) {
            tap(activity, buttons[i]);
            assertEquals(titles[i], text(activity, R.id.tv_app_tab_title));
            // currentTab is 1-based in bottom-bar order, home being 1.
            assertEquals(i + 1, activity.currentTab);
            for (int j = 0; j < buttons.length; j++) {
                View button = activity.findViewById(buttons[j]);
                if (i == j) {
                    assertEquals(R.drawable.bottom_bar_active, shadowOf(button.getBackground()).getCreatedFromResId());
                } else {
                    // Other buttons may have no background at all, or any background but the
                    // active one.
                    assertTrue(button.getBackground() == null
                            || shadowOf(button.getBackground()).getCreatedFromResId() != R.drawable.bottom_bar_active);
                }
            }
        }
    }

    @Test
    public void backKeyAndQuitItemAskBeforeFinishingAndClosingTheDatabase() {
        // The controller is kept so the activity can be destroyed at the end.
        ActivityController<BActivity> controller = Robolectric.buildActivity(BActivity.class).setup();
        BActivity activity = controller.get();
        // A full down and up press is sent; the back key only asks, so the activity is not
        // finishing until the dialog is confirmed.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(activity.isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定要退出吗？", shadowOf(dialog).getMessage().toString());
        // The negative button cancels: the dialog closes and the activity stays.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Menu.FIRST + 1 is the quit item; its confirmation's positive button finishes the
        // activity.
        shadowOf(activity).clickMenuItem(Menu.FIRST + 1);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        controller.destroy();
        // After destroy any query must throw IllegalStateException, which shows the database was
        // closed.
        try {
            activity.dataManager.listNotes();
            fail("the database is still open");
        } catch (IllegalStateException closed) {
            // closed by onDestroy
        }
    }
}
