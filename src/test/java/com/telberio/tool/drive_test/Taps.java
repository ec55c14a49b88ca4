/*
 * Static helpers shared by the tests. start builds BActivity and drains the paused main looper,
 * and every tap idles it afterwards so posted work finishes before the caller reads views. The
 * list helpers measure and lay out a ListView before reading it, since rows exist only after
 * layout.
 */
package com.telberio.tool.drive_test;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Drives BActivity as a user taps it. */
final class Taps {

    static BActivity start() {
        BActivity activity = Robolectric.buildActivity(BActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(BActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static String text(BActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static ListView list(BActivity activity, int id) {
        ListView list = (ListView) activity.findViewById(id);
        // A 480 by 4000 pixel size leaves room for the rows these tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** Taps row `position` of the list, with the row's own view as a user's tap gives it. */
    static void tapRow(BActivity activity, int listId, int position) {
        ListView list = list(activity, listId);
        // Child views are counted from the first visible row, so the position is shifted by it; a
        // row outside the view gives null.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** The text of view `id` in row `position` of the list. */
    static String rowText(BActivity activity, int listId, int position, int id) {
        ListView list = list(activity, listId);
        return ((TextView) list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(id)).getText().toString();
    }
}
