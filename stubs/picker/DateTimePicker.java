// Stands in for Android-PickerView's time picker (its options, builder and picker view), which is
// not served: wheels for year, month, day, hour, minute and second inside the app's custom
// layout, limited to a date range, shown as a dialog or over the activity.
package picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.nlf.calendar.Solar;
import com.qb.ad.sdk.R;

import java.util.Calendar;

import listener.LayoutCallback;
import listener.TimeSelectListener;

public class DateTimePicker {

    /** What the picker is built from. */
    public static final class Options {
        public Context context;
        public TimeSelectListener timeSelectListener;
        /** The custom layout; it must hold a LinearLayout R.id.timepicker for the wheels. */
        public int layoutRes;
        public LayoutCallback layoutCallback;
        /** Which wheels show: year, month, day, hour, minute, second. */
        public boolean[] type = {true, true, true, true, true, true};
        /** The date the wheels start on; today when not set. */
        public Calendar date;
        public Calendar startDate;
        public Calendar endDate;
        /** Whether each wheel wraps around from its last value to its first. */
        public boolean cyclic;
        /** Background of the wheel row. */
        public int backgroundColor;
        /** Shown as a dialog, else laid over the activity's content. */
        public boolean dialog;
        /** When on, the day wheel names each day by its lunar day (初一 ... 三十). */
        public boolean lunarCalendar;
        /** Whether a touch outside the picker (or back, as a dialog) closes it. */
        public boolean cancelable = true;
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    public final Options options;
    private final FrameLayout rootView;
    private final View contentView;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private Dialog dialog;

    public DateTimePicker(Options options) {
        this.options = options;
        Context context = options.context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x66000000);
        rootView.setOnClickListener(v -> {
            if (options.cancelable) {
                dismiss();
            }
        });
        contentView = LayoutInflater.from(context).inflate(options.layoutRes, rootView, false);
        contentView.setClickable(true);
        LinearLayout wheelRow = contentView.findViewById(R.id.timepicker);
        wheelRow.setBackgroundColor(options.backgroundColor);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateRanges());
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i] = wheel;
        }
        options.layoutCallback.customLayout(contentView);
        if (options.dialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            dialog.setCancelable(options.cancelable);
            dialog.setCanceledOnTouchOutside(options.cancelable);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            rootView.addView(contentView, params);
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    public boolean isDialog() {
        return options.dialog;
    }

    /** The dialog the picker shows in; null when it is laid over the activity instead. */
    public Dialog getDialog() {
        return dialog;
    }

    public boolean isShowing() {
        return options.dialog ? dialog.isShowing() : rootView.getParent() != null;
    }

    public void show() {
        if (options.dialog) {
            dialog.show();
        } else if (!isShowing()) {
            ViewGroup content = ((Activity) options.context).findViewById(android.R.id.content);
            content.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            rootView.requestFocus();
        }
    }

    public void dismiss() {
        if (options.dialog) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** Moves the wheels to date, kept within the range. */
    public void setDate(Calendar date) {
        options.date = date;
        Calendar target = clamp(date);
        wheels[0].setDisplayedValues(null);
        // startDate and endDate must be set here, or this line throws, while Android-PickerView
        // falls back to a default year range when none is given.
        wheels[0].setMinValue(options.startDate.get(Calendar.YEAR));
        wheels[0].setMaxValue(options.endDate.get(Calendar.YEAR));
        for (int i = 0; i < wheels.length; i++) {
            if (i > 0) {
                // Wide limits first so every value below is accepted, then updateRanges narrows them.
                wheels[i].setDisplayedValues(null);
                wheels[i].setMinValue(0);
                wheels[i].setMaxValue(59);
            }
            wheels[i].setValue(target.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
        updateRanges();
    }

    /** Turns the lunar day names on the day wheel on or off. */
    public void setLunarCalendar(boolean enabled) {
        // Only the day labels change here, while Android-PickerView's lunar mode turns the year,
        // month and day wheels to lunar values and still returns the matching solar date.
        options.lunarCalendar = enabled;
        updateRanges();
    }

    /** Hands the date on the wheels to the time-select listener. */
    public void confirm() {
        options.timeSelectListener.onTimeSelect(selected().getTime(), contentView);
    }

    private Calendar selected() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        return calendar;
    }

    private Calendar clamp(Calendar date) {
        if (date.before(options.startDate)) {
            return options.startDate;
        }
        return date.after(options.endDate) ? options.endDate : date;
    }

    /** Limits month and day to the range and the month's length, and relabels every wheel. */
    private void updateRanges() {
        int year = wheels[0].getValue();
        boolean firstYear = year == options.startDate.get(Calendar.YEAR);
        boolean lastYear = year == options.endDate.get(Calendar.YEAR);
        setRange(1, firstYear ? options.startDate.get(Calendar.MONTH) + 1 : 1,
                lastYear ? options.endDate.get(Calendar.MONTH) + 1 : 12);
        int month = wheels[1].getValue();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        boolean firstMonth = firstYear && month == options.startDate.get(Calendar.MONTH) + 1;
        boolean lastMonth = lastYear && month == options.endDate.get(Calendar.MONTH) + 1;
        setRange(2, firstMonth ? options.startDate.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? options.endDate.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH));
        setRange(3, 0, 23);
        setRange(4, 0, 59);
        setRange(5, 0, 59);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = wheels[i];
            String[] labels = new String[wheel.getMaxValue() - wheel.getMinValue() + 1];
            for (int v = wheel.getMinValue(); v <= wheel.getMaxValue(); v++) {
                labels[v - wheel.getMinValue()] = i == 2 && options.lunarCalendar
                        ? Solar.fromYmd(year, month, v).getLunar().getDayInChinese() : v + UNITS[i];
            }
            wheel.setDisplayedValues(labels);
            wheel.setWrapSelectorWheel(options.cyclic);
        }
    }

    private void setRange(int index, int min, int max) {
        NumberPicker wheel = wheels[index];
        int value = Math.max(min, Math.min(max, wheel.getValue()));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
    }
}
