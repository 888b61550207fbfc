package app.ui.handlers;

import android.view.View;
import android.widget.TextView;

import com.qb.ad.sdk.R;

import picker.DateTimePicker;

/**
 * Tab switch for the date picker. Both kinds highlight selectedTab and clear unselectedTab the
 * same way. They differ only in which calendar (solar or lunar) they move the picker to.
 */
public final class TabSelectClickListener implements View.OnClickListener {

    public final int kind;
    public final HuangLiTimePickerHelper owner;
    public final TextView selectedTab;
    public final TextView unselectedTab;
    public final View indicator;

    public TabSelectClickListener(
            HuangLiTimePickerHelper owner,
            TextView selectedTab,
            TextView unselectedTab,
            View indicator,
            int kind) {
        this.kind = kind;
        this.owner = owner;
        this.selectedTab = selectedTab;
        this.unselectedTab = unselectedTab;
        this.indicator = indicator;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                selectedTab.setSelected(true);
                selectedTab.setBackgroundColor(owner.activity.getResources().getColor(R.color.color_333));
                unselectedTab.setSelected(false);
                unselectedTab.setBackgroundColor(owner.activity.getResources().getColor(R.color.white));
                DateTimePicker picker = owner.activity.picker;
                // Kind 0 acts only while the lunar calendar is on. It turns it off and sets weight 0.8
                // for the first column and 1.0 for the others. Clicking again only recolors the
                // tabs.
                if (picker.options.lunarCalendar) {
                    picker.setLunarCalendar(!picker.options.lunarCalendar);
                    // 调整时间选择器子项权重
                    owner.adjustTimePickerWeights(indicator, 0.8f, 1.0f);
                }
                break;
            default:
                selectedTab.setSelected(true);
                selectedTab.setBackgroundColor(owner.activity.getResources().getColor(R.color.color_333));
                unselectedTab.setSelected(false);
                unselectedTab.setBackgroundColor(owner.activity.getResources().getColor(R.color.white));
                DateTimePicker timePicker = owner.activity.picker;
                // The mirror branch acts only while the lunar calendar is off, turning it on with weights
                // 1.0 and 1.1. Repeated clicks on the same tab therefore never toggle it back.
                if (!timePicker.options.lunarCalendar) {
                    timePicker.setLunarCalendar(!timePicker.options.lunarCalendar);
                    // 调整时间选择器子项权重
                    owner.adjustTimePickerWeights(indicator, 1.0f, 1.1f);
                }
                break;
        }
    }
}
