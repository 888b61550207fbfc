/*
 * One class serves as the unit-detail, category-click and time-select listener for four kinds of
 * owner. It records the owner's kind in type so that a callback can cast owner back to the right
 * class.
 */
package app.ui.handlers;

import fragment.ToolboxFragment;
import fragment.UnitFragment;
import app.ui.adapter.CategoryAdapter;
import app.ui.adapter.UnitDetailAdapter;

import com.belletor.supercalculator.ui.activity.HuangLiActivity;
import com.belletor.supercalculator.ui.activity.UnitDetailActivity;

import android.view.View;

import java.util.Date;

import listener.TimeSelectListener;

/**
 * type records which constructor built this handler: 0 HuangLiActivity, 1 UnitDetailActivity, 2
 * ToolboxFragment, 3 UnitFragment. owner holds that owner.
 */
public final class DelegatingCallbackHandler implements UnitDetailAdapter.UnitDetailListener, CategoryAdapter.OnCategoryClickListener, TimeSelectListener {

    /**
     * Each constructor sets type and owner together, and neither ever changes. type therefore
     * always matches owner's runtime class, and casts keyed on type depend on this.
     */
    public final int type;
    public final Object owner;

    public DelegatingCallbackHandler(HuangLiActivity activity) {
        this.type = 0;
        this.owner = activity;
    }

    public DelegatingCallbackHandler(UnitDetailActivity activity) {
        this.type = 1;
        this.owner = activity;
    }

    public DelegatingCallbackHandler(ToolboxFragment owner) {
        this.type = 2;
        this.owner = owner;
    }

    public DelegatingCallbackHandler(UnitFragment owner) {
        this.type = 3;
        this.owner = owner;
    }

    /** The almanac's date picker confirmed a date: show it. */
    @Override
    public void onTimeSelect(Date date, View v) {
        // Only a handler built from a HuangLiActivity reacts. For types 1 to 3 the date is
        // ignored, and v is never read.
        if (type == 0) {
            ((HuangLiActivity) owner).showDate(date);
        }
    }
}
