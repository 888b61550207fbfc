/*
 * Shared stateless listener that returns true for every group click. Returning true consumes the
 * click, so the ExpandableListView never expands or collapses a group on tap.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.ExpandableListView;

public final class ConsumeGroupClickListener implements ExpandableListView.OnGroupClickListener {

    public static final ConsumeGroupClickListener INSTANCE = new ConsumeGroupClickListener();

    @Override
    public boolean onGroupClick(
            ExpandableListView parent, View v, int groupPosition, long id) {
        // 消费点击
        return true;
    }
}
