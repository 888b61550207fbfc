/*
 * Handles a tap on a unit row. When the adapter has a listener, it takes that handler's owner as
 * the UnitDetailActivity, sets the activity's current unit to the tapped item's unit and refreshes
 * the activity. With no listener, the tap does nothing.
 */
package app.ui.adapter;

import android.view.View;

import com.belletor.supercalculator.bean.UnitDetailItem;
import com.belletor.supercalculator.ui.activity.UnitDetailActivity;

import app.ui.handlers.DelegatingCallbackHandler;

public final class UnitDetailClickListener implements View.OnClickListener {
    public final UnitDetailAdapter adapter;
    public final UnitDetailItem item;

    public UnitDetailClickListener(UnitDetailAdapter adapter, UnitDetailItem item, int position) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        UnitDetailAdapter.UnitDetailListener listener = adapter.listener;
        if (listener != null) {
            UnitDetailActivity activity = (UnitDetailActivity) ((DelegatingCallbackHandler) listener).owner;
            activity.currentUnit = item.getUnit();
            activity.refresh();
        }
    }
}
