package app.ui.handlers;

import android.view.View;
import android.widget.TextView;

import com.qb.ad.sdk.R;

import picker.DateTimePicker;

/**
 * Tab switch for the date picker. Both kinds highlight selectedTab and clear unselectedTab the
 * same way. They differ only in which autoHide state they move the picker to.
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
        final HuangLiTimePickerHelper owner = this.owner;
        final TextView selectedTab = this.selectedTab;
        final TextView unselectedTab = this.unselectedTab;
        final View indicator = this.indicator;
        switch (this.kind) {
            case 0:
                selectedTab.setSelected(true);
                selectedTab.setBackgroundColor(owner.activity.getResources().getColor(R.color.color_333));
                unselectedTab.setSelected(false);
                unselectedTab.setBackgroundColor(owner.activity.getResources().getColor(R.color.white));
                DateTimePicker picker = owner.activity.picker;
                // Kind 0 acts only while autoHide is on. It turns autoHide off and sets weight 0.8
                // for the first column and 1.0 for the others. Clicking again only recolors the
                // tabs.
                boolean autoHideEnabled = picker.options.autoHideEnabled;
                if (autoHideEnabled) {
                    // The guard guarantees z is false here.
                    boolean z = !(picker.options.autoHideEnabled);
                    picker.setAutoHideEnabled(z);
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
                boolean autoHideEnabledTime = timePicker.options.autoHideEnabled;
                // The mirror branch acts only while autoHide is off, turning it on with weights
                // 1.0 and 1.1. Repeated clicks on the same tab therefore never toggle it back.
                if (!autoHideEnabledTime) {
                    boolean z = !(timePicker.options.autoHideEnabled);
                    timePicker.setAutoHideEnabled(z);
                    // 调整时间选择器子项权重
                    owner.adjustTimePickerWeights(indicator, 1.0f, 1.1f);
                }
                break;
        }
    }
}
