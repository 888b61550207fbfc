/*
 * Click handler for the picker's confirm button (kind 0) and today button (any other kind). It
 * reaches the picker through the helper's activity.
 */
package app.ui.handlers;

import android.view.View;

import java.util.Calendar;
import java.util.Date;

public final class HuangLiDateClickListener implements View.OnClickListener {

    public final int kind;
    public final HuangLiTimePickerHelper owner;

    public HuangLiDateClickListener(HuangLiTimePickerHelper owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                this.owner.activity.picker.confirm();
                this.owner.activity.picker.dismiss();
                break;
            default:
                // Today shows the current date directly and resets the picker to now, so the next
                // opening starts on today. The two Calendar.getInstance calls may differ by
                // milliseconds.
                Date todayDate = Calendar.getInstance().getTime();
                this.owner.activity.showDate(todayDate);
                this.owner.activity.picker.setDate(Calendar.getInstance());
                this.owner.activity.picker.dismiss();
                break;
        }
    }
}
