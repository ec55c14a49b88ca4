/*
 * Robolectric tests of chapter practice in BActivity: the practice list, answering, progress saved
 * in activity.prefs, favourites and error review. Each test gets a fresh activity, database and
 * preferences. A question is identified by the bank number '[题库中第N题]' at the end of its text,
 * while the leading 'N. ' is its place in the current list.
 */
package com.telberio.tool.drive_test;

import static com.telberio.tool.drive_test.Taps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    /**
     * Name of the first chapter; it is row 2 of the practice list and the prefix of its '_lastId'
     * and '_number' preference keys.
     */
    private static final String CHAPTER1 = "道路交通安全法律法规";

    private final BActivity activity = start();

    private String question() {
        return text(activity, R.id.tv_practice_view_question);
    }

    @Test
    public void practiceListHasOrderRandomAndChapterRowsAndBackGoesHome() {
        tap(activity, R.id.practice_button);
        assertEquals("章节练习", text(activity, R.id.tv_app_tab_title));
        // Six rows: ordered and random practice, then one row per chapter, of which StartTest
        // counts four.
        assertEquals(6, list(activity, R.id.lv_practice_list_box).getCount());
        assertEquals("顺序练习", rowText(activity, R.id.lv_practice_list_box, 0, R.id.tv_practice_list_item_title));
        assertEquals("随机练习", rowText(activity, R.id.lv_practice_list_box, 1, R.id.tv_practice_list_item_title));
        assertEquals(CHAPTER1, rowText(activity, R.id.lv_practice_list_box, 2, R.id.tv_practice_list_item_title));
        // The count column reads the chapter's question total followed by 题, here 32.
        assertEquals("32题", rowText(activity, R.id.lv_practice_list_box, 2, R.id.tv_practice_list_item_count));
        tap(activity, R.id.bn_app_tab_prev);
        assertEquals("首页", text(activity, R.id.tv_app_tab_title));

        tap(activity, R.id.ll_home_item_practice);
        // The home item opens the same six-row list as the bottom button.
        assertEquals(6, list(activity, R.id.lv_practice_list_box).getCount());
    }

    @Test
    public void chapterQuestionShowsItsPartsAndARightChoiceGoesOnAndSavesProgress() {
        tap(activity, R.id.practice_button);
        tapRow(activity, R.id.lv_practice_list_box, 2);
        assertEquals(CHAPTER1, text(activity, R.id.tv_app_tab_title));
        // Chapter 1 starts at bank question 1; its answer and explanation are shown with the
        // question.
        assertTrue(question(), question().startsWith("1. 驾驶机动车上道路行驶") && question().endsWith("[题库中第1题]"));
        assertEquals("C: 机动车驾驶证", text(activity, R.id.rb_practice_answer3));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rb_practice_answer4).getVisibility());
        assertEquals("C", text(activity, R.id.tv_practice_view_answer));
        assertEquals("驾驶机动车应当随身携带机动车驾驶证。", text(activity, R.id.tv_practice_view_expr));

        // Choosing C, the right answer, moves straight to the next question without a dialog.
        tap(activity, R.id.rb_practice_answer3);
        assertTrue(question(), question().startsWith("2. ") && question().endsWith("[题库中第2题]"));
        // Progress stores the bank id of the last right answer and how many of the chapter have
        // been answered, both 1 here.
        assertEquals(1, activity.prefs.getInt(CHAPTER1 + "_lastId", 0));
        assertEquals(1, activity.prefs.getInt(CHAPTER1 + "_number", 0));

        // back to the list, and the same row resumes at the question not yet answered
        tap(activity, R.id.bn_app_tab_prev);
        assertEquals("章节练习", text(activity, R.id.tv_app_tab_title));
        tapRow(activity, R.id.lv_practice_list_box, 2);
        // Reopening the row resumes after the saved count, at bank question 2.
        assertTrue(question(), question().startsWith("2. ") && question().endsWith("[题库中第2题]"));
    }

    @Test
    public void aWrongChoiceOpensTheNoticeAndKeepsTheQuestion() {
        tap(activity, R.id.practice_button);
        tapRow(activity, R.id.lv_practice_list_box, 2);
        // A is wrong for this question, so the question stays and the saved count keeps its
        // default 0.
        tap(activity, R.id.rb_practice_answer1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("回答错误", shadowOf(dialog).getTitle().toString());
        assertTrue(question().startsWith("1. "));
        assertEquals(0, activity.prefs.getInt(CHAPTER1 + "_number", 0));
    }

    @Test
    public void orderRandomAndTwoChoiceRowsAndQuestionImages() {
        tap(activity, R.id.practice_button);
        tapRow(activity, R.id.lv_practice_list_box, 0);
        assertEquals("顺序练习", text(activity, R.id.tv_app_tab_title));
        assertTrue(question().endsWith("[题库中第1题]"));

        tap(activity, R.id.bn_app_tab_prev);
        tapRow(activity, R.id.lv_practice_list_box, 1);
        assertEquals("随机练习", text(activity, R.id.tv_app_tab_title));
        // Random order only fixes the position label, so which bank question comes first is not
        // checked.
        assertTrue(question().startsWith("1. "));

        // the signal chapter starts with a question that has an image
        tap(activity, R.id.bn_app_tab_prev);
        // Row 3 is the second chapter.
        tapRow(activity, R.id.lv_practice_list_box, 3);
        ImageView image = (ImageView) activity.findViewById(R.id.iv_practice_view_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(image.getDrawable());

        // a two-choice question hides C and D
        activity.practiceViewTab.showPractice(activity, CHAPTER1, 31, 31, 0);
        assertTrue(question().startsWith("32. "));
        assertEquals("A: 正确", text(activity, R.id.rb_practice_answer1));
        assertEquals(View.GONE, activity.findViewById(R.id.rb_practice_answer3).getVisibility());
    }

    @Test
    public void afterAChaptersLastQuestionTheListComesBack() {
        // Preset progress for the chapter in row 5 puts the next question at position 22, bank
        // 105, the chapter's last.
        activity.prefs.edit().putInt("驾驶操作基础知识_lastId", 104).putInt("驾驶操作基础知识_number", 21).commit();
        tap(activity, R.id.practice_button);
        tapRow(activity, R.id.lv_practice_list_box, 5);
        assertTrue(question().startsWith("22. ") && question().endsWith("[题库中第105题]"));
        // Answering it with B ends the chapter and brings the practice list back.
        tap(activity, R.id.rb_practice_answer2);
        assertEquals("章节练习", text(activity, R.id.tv_app_tab_title));
        assertNotNull(activity.findViewById(R.id.lv_practice_list_box));
    }

    @Test
    public void favouritesAreMarkedListedPractisedAndCleared() {
        tap(activity, R.id.practice_button);
        tapRow(activity, R.id.lv_practice_list_box, 2);
        tap(activity, R.id.rb_practice_answer3);
        // After question 1 is answered, question 2 shows and the submit button works as the
        // favourite toggle.
        assertEquals("收藏", text(activity, R.id.bt_app_tab_submit));
        tap(activity, R.id.bt_app_tab_submit);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // taps on the same question toggle the flag and the label
        assertEquals("取消收藏", text(activity, R.id.bt_app_tab_submit));
        tap(activity, R.id.bt_app_tab_submit);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("收藏", text(activity, R.id.bt_app_tab_submit));
        // A third tap marks question 2 again, so it is the one favourite listed below.
        tap(activity, R.id.bt_app_tab_submit);

        tap(activity, R.id.home_button);
        tap(activity, R.id.ll_home_item_favorite);
        assertEquals("我的收藏", text(activity, R.id.tv_app_tab_title));
        ListView list = list(activity, R.id.lv_practice_list_box);
        // The favourites list has only the four chapter rows, each counting its favourites.
        assertEquals(4, list.getCount());
        assertEquals("1题", rowText(activity, R.id.lv_practice_list_box, 0, R.id.tv_practice_list_item_count));
        assertEquals("0题", rowText(activity, R.id.lv_practice_list_box, 1, R.id.tv_practice_list_item_count));

        // the row practises only the favourite, question 2
        tapRow(activity, R.id.lv_practice_list_box, 0);
        // Inside the favourites row, numbering restarts at 1 though the question is bank 2.
        assertTrue(question(), question().startsWith("1. ") && question().endsWith("[题库中第2题]"));
        assertEquals("取消收藏", text(activity, R.id.bt_app_tab_submit));
        tap(activity, R.id.bt_app_tab_submit);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        tap(activity, R.id.bn_app_tab_prev);
        assertEquals("我的收藏", text(activity, R.id.tv_app_tab_title));
        // Unmarking it there updates the row's count once back on the list.
        assertEquals("0题", rowText(activity, R.id.lv_practice_list_box, 0, R.id.tv_practice_list_item_count));
    }

    @Test
    public void errorReviewListsAndPractisesOnlyQuestionsWithTheErrorFlag() {
        // Sets the error flag on bank question 40 directly; it is counted in the second chapter's
        // row, while the first row shows 0.
        activity.dataManager.updateQuestionField(40, "error", 1);
        tap(activity, R.id.ll_home_item_error);
        assertEquals("错题回顾", text(activity, R.id.tv_app_tab_title));
        assertEquals(4, list(activity, R.id.lv_practice_list_box).getCount());
        assertEquals("0题", rowText(activity, R.id.lv_practice_list_box, 0, R.id.tv_practice_list_item_count));
        assertEquals("1题", rowText(activity, R.id.lv_practice_list_box, 1, R.id.tv_practice_list_item_count));

        tapRow(activity, R.id.lv_practice_list_box, 1);
        // The row practises only the flagged question, shown as 1 but keeping its bank number 40.
        assertTrue(question(), question().startsWith("1. ") && question().endsWith("[题库中第40题]"));
        tap(activity, R.id.bn_app_tab_prev);
        assertEquals("错题回顾", text(activity, R.id.tv_app_tab_title));
    }
}
