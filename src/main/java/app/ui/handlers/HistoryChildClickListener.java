/*
 * Handles a tap on a history entry by returning its expression and result to the calling screen
 * and closing the history activity.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.belletor.supercalculator.bean.CalculatorHistoryItem;
import com.belletor.supercalculator.ui.activity.CalculatorHistoryActivity;

import java.util.List;

public final class HistoryChildClickListener implements ExpandableListView.OnChildClickListener {

    public final CalculatorHistoryActivity activity;
    /**
     * Raw list of per-group lists of CalculatorHistoryItem, indexed as
     * [groupPosition][childPosition]. It must match the adapter's grouping, or the lookup returns
     * the wrong item or throws IndexOutOfBoundsException.
     */
    public final List historyGroups;

    public HistoryChildClickListener(CalculatorHistoryActivity activity, List list) {
        this.activity = activity;
        this.historyGroups = list;
    }

    @Override
    public boolean onChildClick(
            ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // 点击子 Item
        CalculatorHistoryItem mCalculatorHistoryItem =
                (CalculatorHistoryItem) ((List) this.historyGroups.get(groupPosition)).get(childPosition);
        Intent intent = new Intent();
        intent.putExtra("key_expression_content", mCalculatorHistoryItem.getExpressionContent());
        intent.putExtra("key_expression_result", mCalculatorHistoryItem.getExpressionResult());
        // finish delivers RESULT_OK and both extras to the starter's onActivityResult, but only if
        // this activity was started for a result. Returning true marks the click as handled.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        return true;
    }
}
