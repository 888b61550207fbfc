/*
 * Sets up the date picker's custom layout for HuangLiActivity. Every button and tab listener keeps
 * a back-reference to this helper, through which it reaches activity and its picker. The tab
 * listeners call adjustTimePickerWeights when switching between solar and lunar calendars,
 * resizing the picker's columns to suit each mode.
 */
package app.ui.handlers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belletor.supercalculator.ui.activity.HuangLiActivity;
import com.qb.ad.sdk.R;

import listener.LayoutCallback;

public class HuangLiTimePickerHelper implements LayoutCallback {

    public final HuangLiActivity activity;

    public HuangLiTimePickerHelper(HuangLiActivity activity) {
        this.activity = activity;
    }

    /**
     * Wires the picker's custom layout: confirm and today buttons, and the solar / lunar tabs. The
     * picker opens on the solar tab.
     */
    @Override
    public void customLayout(View v) {
        TextView solarTab = v.findViewById(R.id.tab_solar);
        TextView lunarTab = v.findViewById(R.id.tab_lunar);
        solarTab.setSelected(true);
        // Each tab listener gets itself as selectedTab and the other tab as unselectedTab. It also
        // gets the whole layout v, which it later searches for the timepicker. Kind 0 is solar and
        // kind 1 is lunar.
        solarTab.setOnClickListener(new TabSelectClickListener(this, solarTab, lunarTab, v, 0));
        lunarTab.setOnClickListener(new TabSelectClickListener(this, lunarTab, solarTab, v, 1));
        v.findViewById(R.id.btn_confirm).setOnClickListener(new HuangLiDateClickListener(this, 0));
        v.findViewById(R.id.btn_today).setOnClickListener(new HuangLiDateClickListener(this, 1));
    }

    /**
     * Gives the first column weight1 and every later column weight2. For example, weights 0.8 and
     * 1.0 over four weight-sized columns make the first 0.8/3.8, about 21% of the width. The
     * timepicker's children must use LinearLayout.LayoutParams, or the cast throws
     * ClassCastException.
     */
    public final void adjustTimePickerWeights(View view, float weight1, float weight2) {
        ViewGroup timePicker = view.findViewById(R.id.timepicker);
        View child1 = timePicker.getChildAt(0);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) child1.getLayoutParams();
        layoutParams1.weight = weight1;
        // setLayoutParams is called after mutating the params so the view requests a new layout
        // with the changed weight.
        child1.setLayoutParams(layoutParams1);

        for (int i = 1; i < timePicker.getChildCount(); i++) {
            View child = timePicker.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();

            layoutParams.weight = weight2;
            child.setLayoutParams(layoutParams);
        }
    }
}
