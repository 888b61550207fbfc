package app.ui.handlers;

import app.calculator.ui.CategoryPage;
import app.calculator.ui.UnitPage;
import app.ui.adapter.CategoryAdapter;
import app.ui.adapter.UnitDetailAdapter;

import com.belletor.supercalculator.ui.activity.HuangLiActivity;
import com.belletor.supercalculator.ui.activity.UnitDetailActivity;

/**
 * kind records which constructor built this handler: 0 HuangLiActivity, 1 UnitDetailActivity, 2
 * CategoryPage, 3 UnitPage. target holds that owner.
 */
public final class DelegatingCallbackHandler implements UnitDetailAdapter.UnitDetailListener, CategoryAdapter.OnCategoryClickListener {

    public final int kind;
    public final Object target;

    public DelegatingCallbackHandler(HuangLiActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public DelegatingCallbackHandler(UnitDetailActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public DelegatingCallbackHandler(CategoryPage owner) {
        this.kind = 2;
        this.target = owner;
    }

    public DelegatingCallbackHandler(UnitPage owner) {
        this.kind = 3;
        this.target = owner;
    }
}
