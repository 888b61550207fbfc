/*
 * Fills the LitePal history table with timed entries and opens CalculatorHistoryActivity under
 * Robolectric. The tests check the day-grouped ExpandableListView, the result sent back when an
 * entry is tapped, and the cancel and confirm paths of the delete-all dialog.
 */
package com.belletor.supercalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belletor.supercalculator.bean.CalculatorHistoryItem;
import com.belletor.supercalculator.ui.activity.CalculatorHistoryActivity;
import com.qb.ad.sdk.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private static void save(int month, int day, int hour, String content, String result) {
        Calendar time = Calendar.getInstance();
        // Calendar months count from 0, so month 3 becomes index 2; seconds and milliseconds keep
        // the values of the moment the test runs.
        time.set(2024, month - 1, day, hour, 0);
        CalculatorHistoryItem item = new CalculatorHistoryItem();
        item.setExpressionTime(time.getTimeInMillis());
        item.setExpressionContent(content);
        item.setExpressionResult(result);
        // The row is written through LitePal before the activity starts, so the activity finds it
        // when it loads.
        item.save();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEntriesByDayNewestFirstAndReturnsTappedOne() {
        save(3, 4, 9, "1+1", "2");
        save(3, 5, 8, "2×3", "6");
        save(3, 5, 10, "9÷3", "3");
        CalculatorHistoryActivity activity =
                Robolectric.buildActivity(CalculatorHistoryActivity.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.expand_list);

        // Rows: 2024-03-05, 9÷3, 2×3, 2024-03-04, 1+1 (every group expanded).
        assertEquals(2, activity.adapter.getGroupCount());
        // Three entries over two days make two groups, newest day first; within a day, the hour-10
        // entry 9÷3 comes before the hour-8 entry 2×3.
        assertEquals("2024-03-05", text(list.getChildAt(0), R.id.label_group_normal));
        assertEquals("9÷3", text(list.getChildAt(1), R.id.expressionContentTv));
        // Row 2 holds 2×3, and its result label carries a leading "=".
        assertEquals("=6", text(list.getChildAt(2), R.id.expressionResultTv));
        assertEquals("2024-03-04", text(list.getChildAt(3), R.id.label_group_normal));

        // getChildAt and the click position count visible rows, group headers included, so row 4
        // is the earlier day's only entry, 1+1. Tapping it sets RESULT_OK with both extras and
        // finishes the activity.
        list.performItemClick(list.getChildAt(4), 4, 0);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("1+1", result.getStringExtra("key_expression_content"));
        assertEquals("2", result.getStringExtra("key_expression_result"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteAllKeepsEntriesOnCancelAndClearsThemOnOk() {
        save(3, 5, 8, "2×3", "6");
        CalculatorHistoryActivity activity =
                Robolectric.buildActivity(CalculatorHistoryActivity.class).setup().get();

        activity.findViewById(R.id.deleteBtn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only closes the dialog; idle() runs any posted work before the
        // checks.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // "id > ?" with 0 matches every row, since LitePal ids start at 1.
        assertEquals(1, LitePal.where("id > ?", "0").find(CalculatorHistoryItem.class).size());
        assertEquals(1, activity.adapter.getGroupCount());

        activity.findViewById(R.id.deleteBtn).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming deletes every row, empties the adapter and shows the list's empty view.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, LitePal.where("id > ?", "0").find(CalculatorHistoryItem.class).size());
        assertEquals(0, activity.adapter.getGroupCount());
        assertEquals(View.VISIBLE, activity.findViewById(android.R.id.empty).getVisibility());
    }
}
