/*
 * Robolectric tests of the timed mock exam in BActivity: opening it, answering, the answer sheet,
 * handing in, scoring and the clock running out. Each test gets a fresh activity and database, so
 * the exam created is always id 1. Screens are read through the Taps helpers and stored rows
 * through activity.dataManager. Time only moves when a test drives the paused main looper, where
 * one countdown tick is one queued task.
 */
package com.telberio.tool.drive_test;

import static com.telberio.tool.drive_test.Taps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telberio.tool.drive_test.model.ExamAnswer;
import com.telberio.tool.drive_test.model.Question;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    private static final int[] CHOICES = {R.id.rb_exam_answer1, R.id.rb_exam_answer2, R.id.rb_exam_answer3, R.id.rb_exam_answer4};

    private final BActivity activity = start();

    /** Lets the countdown tick `seconds` times. */
    private static void wait(int seconds) {
        // Runs one queued task per second instead of idling, which would run every later tick too;
        // each call counts as one second only while the countdown tick is the next task queued.
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).runToNextTask();
        }
    }

    /** Opens the exam as the exam button does: the start screen hands on after one second. */
    private void openExam() {
        tap(activity, R.id.exam_button);
        // The exam screen is posted one second after the tap, so without this the question views
        // do not exist yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private ExamAnswer item(int number) {
        // Maps the 1-based item number to a list index; exam 1 is the one a fresh database creates
        // first.
        return (ExamAnswer) activity.dataManager.listAnswersByExam(1).get(number - 1);
    }

    private void answer(boolean right) {
        // Reads the current item from the counter, e.g. '2/100' gives item 2, and takes its stored
        // correct answer.
        int an = item(Integer.parseInt(text(activity, R.id.tv_exam_item_last).split("/")[0])).getAnswer();
        // A wrong tap uses index an % 2, which never equals an - 1 and stays on the first two
        // choices that two-option questions still show: an 1 taps choice 2, an 2 taps 1, an 3 taps
        // 2, an 4 taps 1.
        tap(activity, CHOICES[right ? an - 1 : an % 2]);
    }

    private GridView sheet() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        GridView grid = (GridView) dialog.findViewById(R.id.resultList);
        // A grid creates cell views only when laid out; the 4000-pixel height leaves room for the
        // cells the tests reach through getChildAt, up to position 99.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 4000);
        return grid;
    }

    private static boolean orange(GridView grid, int position) {
        Drawable background = grid.getChildAt(position).findViewById(R.id.number).getBackground();
        // A cell counts as marked only when its number's background was inflated from bg_orange; a
        // null background means unmarked.
        return background != null && shadowOf(background).getCreatedFromResId() == R.drawable.bg_orange;
    }

    private static void tapNumber(GridView grid, int position) {
        // Passes the position as the id too, and idles so the opened item is on screen before the
        // caller reads it.
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle();
    }

    @Test
    public void startCreatesAnExamOf60And40QuestionsAndShowsItem1WithTheCountdown() {
        tap(activity, R.id.ll_home_item_exam);
        assertEquals("模拟考试", text(activity, R.id.tv_app_tab_title));
        assertNull(activity.findViewById(R.id.tv_exam_view_question));
        // Right after the tap only the title has changed; the question appears once the one-second
        // delay has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1/100", text(activity, R.id.tv_exam_item_last));
        assertTrue(text(activity, R.id.tv_exam_view_question).startsWith("1: "));
        // The clock starts from 45 minutes and already shows one second gone, 2699 seconds; five
        // ticks later it reads 2694.
        assertEquals("44分59秒", text(activity, R.id.tv_exam_time_last));
        wait(5);
        assertEquals("44分54秒", text(activity, R.id.tv_exam_time_last));

        List answers = activity.dataManager.listAnswersByExam(1);
        assertEquals(100, answers.size());
        for (int i = 0; i < 100; i++) {
            ExamAnswer a = (ExamAnswer) answers.get(i);
            Question q = activity.dataManager.findQuestionById(String.valueOf(a.getQuestionId()));
            assertEquals(i + 1, a.getNumber());
            // Items 1 to 60 are type 1 questions and 61 to 100 type 2, and each stored answer is
            // the question's correct one.
            assertEquals(i < 60 ? 1 : 2, q.getType());
            assertEquals(q.getAnswerTrue(), a.getAnswer());
        }
    }

    private long errors() {
        long count = 0;
        // Sums countQuestions(chapter, 1) over every chapter name, which these tests read as the
        // number of questions carrying the error flag.
        for (Object chapter : activity.dataManager.listChapterNames()) {
            count += activity.dataManager.countQuestions((String) chapter, 1);
        }
        return count;
    }

    @Test
    public void anAnswerIsStoredAWrongOneSetsTheErrorFlagAndTheTimeCarriesOver() {
        openExam();
        wait(10);
        assertEquals("44分49秒", text(activity, R.id.tv_exam_time_last));
        ExamAnswer first = item(1);
        answer(false);
        assertTrue(item(1).getAnswered() != first.getAnswer());
        assertEquals(1, errors());
        // the time saved is the time shown, and the next item counts on from it
        assertEquals(44 * 60 + 49, activity.dataManager.findExamById(1).getTime());
        assertEquals("2/100", text(activity, R.id.tv_exam_item_last));
        assertEquals("44分48秒", text(activity, R.id.tv_exam_time_last));

        // a right answer leaves the error flags alone
        ExamAnswer second = item(2);
        answer(true);
        assertEquals(second.getAnswer(), item(2).getAnswered());
        assertEquals(1, errors());
        assertEquals("3/100", text(activity, R.id.tv_exam_item_last));
    }

    @Test
    public void anUnfinishedExamResumesAtItsFirstUnansweredItem() {
        openExam();
        answer(true);
        wait(3);
        // Leaving for home keeps the exam open, so the next openExam reuses it rather than
        // creating exam 2.
        tap(activity, R.id.bn_app_tab_prev);
        assertEquals("首页", text(activity, R.id.tv_app_tab_title));
        openExam();
        assertEquals("2/100", text(activity, R.id.tv_exam_item_last));
        assertNull(activity.dataManager.findExamById(2));
    }

    @Test
    public void theAnswerSheetMarksUnansweredItemsAndOpensTheTappedOne() {
        openExam();
        answer(true);
        tap(activity, R.id.bt_app_tab_search);
        GridView grid = sheet();
        assertEquals(100, grid.getCount());
        assertEquals("1", ((TextView) grid.getChildAt(0).findViewById(R.id.number)).getText().toString());
        assertFalse(orange(grid, 0));
        assertTrue(orange(grid, 1));
        // an orange cell reused for an answered item, as scrolling reuses it, loses its mark
        assertNull(grid.getAdapter().getView(0, grid.getChildAt(1), grid).findViewById(R.id.number).getBackground());
        tapNumber(grid, 4);
        assertEquals("5/100", text(activity, R.id.tv_exam_item_last));
        // one countdown runs, not two
        int before = left(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(before - left(activity) <= 3);
    }

    private static int left(BActivity activity) {
        // Turns the shown clock into seconds, e.g. '44分59秒' gives 44 * 60 + 59 = 2699.
        int[] shown = seconds(text(activity, R.id.tv_exam_time_last));
        return shown[0] * 60 + shown[1];
    }

    private static int[] seconds(String shown) {
        String[] parts = shown.replace("秒", "").split("分");
        return new int[] {Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
    }

    @Test
    public void handingInClosesTheExamAndShowsScoreTimeAndTheErrorSheet() {
        openExam();
        answer(true);
        answer(false);
        wait(119);
        // Time used is 45 minutes less what the clock shows, e.g. a clock of 42分58秒 leaves 2578
        // seconds, so 122 are used and '2分2秒' is expected.
        int used = 45 * 60 - left(activity);
        tap(activity, R.id.bt_app_tab_submit);
        assertEquals("考试成绩", text(activity, R.id.tv_app_tab_title));
        // Only item 1 was answered right, and each right answer scores one point.
        assertEquals("1", text(activity, R.id.tv_exam_got_score));
        assertEquals(used / 60 + "分" + used % 60 + "秒", text(activity, R.id.tv_exam_used_time));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_view_exam_false).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_view_exam_success).getVisibility());
        assertNull(activity.dataManager.findOpenExam());

        tap(activity, R.id.ll_view_exam_error);
        GridView grid = sheet();
        // On the error sheet the right item 1 is plain, while the wrong item 2 and the unanswered
        // item 3 are orange.
        assertFalse(orange(grid, 0));
        assertTrue(orange(grid, 1));
        assertTrue(orange(grid, 2));
        tapNumber(grid, 1);
        assertEquals("2/100", text(activity, R.id.tv_exam_item_last));
        // Reopening item 2 from the sheet shows the stored wrong choice as checked.
        assertTrue(((RadioButton) activity.findViewById(CHOICES[item(2).getAnswered() - 1])).isChecked());
    }

    @Test
    public void ninetyRightAnswersPassAndAHundredHideTheErrorLink() {
        openExam();
        for (int i = 1; i <= 89; i++) {
            // Writes right answers straight to the database for items 1 to 89, bypassing the
            // screen.
            activity.dataManager.updateAnswer(1, i, item(i).getAnswer(), 2000);
        }
        tap(activity, R.id.bt_app_tab_submit);
        assertEquals("89", text(activity, R.id.tv_exam_got_score));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_view_exam_false).getVisibility());

        activity.dataManager.updateAnswer(1, 90, item(90).getAnswer(), 2000);
        // showExamScore redraws the score screen from the stored answers without handing in again;
        // 90 is the first score shown as a pass.
        activity.examScoreTab.showExamScore(activity, 1);
        assertEquals("90", text(activity, R.id.tv_exam_got_score));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_view_exam_false).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_view_exam_success).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_view_exam_error).getVisibility());

        for (int i = 91; i <= 100; i++) {
            activity.dataManager.updateAnswer(1, i, item(i).getAnswer(), 2000);
        }
        activity.examScoreTab.showExamScore(activity, 1);
        // With all 100 right the error link is hidden but keeps its space, INVISIBLE rather than
        // GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ll_view_exam_error).getVisibility());
    }

    @Test
    public void answeringTheLastItemShowsTheScore() {
        openExam();
        tap(activity, R.id.bt_app_tab_search);
        tapNumber(sheet(), 99);
        assertEquals("100/100", text(activity, R.id.tv_exam_item_last));
        answer(true);
        // Answering the last item hands in at once, so the score screen replaces the exam.
        assertEquals("考试成绩", text(activity, R.id.tv_app_tab_title));
        assertEquals("1", text(activity, R.id.tv_exam_got_score));
    }

    @Test
    public void timeRunningOutShowsTheScoreAndStopsTheCountdown() {
        openExam();
        // 2698 ticks take the clock from 2699 seconds down to 1.
        wait(45 * 60 - 2);
        assertEquals("0分1秒", text(activity, R.id.tv_exam_time_last));
        wait(1);
        assertEquals("0分0秒", text(activity, R.id.tv_exam_time_last));
        wait(1);
        // The tick after 0分0秒 ends the exam with the full 45 minutes used.
        assertEquals("考试成绩", text(activity, R.id.tv_app_tab_title));
        assertEquals("45分0秒", text(activity, R.id.tv_exam_used_time));
        assertNull(activity.dataManager.findOpenExam());
        // Duration.ZERO here means no task is left queued, so the countdown stopped rescheduling
        // itself.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
