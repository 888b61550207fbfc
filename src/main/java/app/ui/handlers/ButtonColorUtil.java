package app.ui.handlers;

import android.widget.Button;

import com.belletor.supercalculator.ui.activity.HexConvertActivity;

public final class ButtonColorUtil {

    /** 设置按钮字体颜色 */
    public static void setButtonTextColor(final HexConvertActivity activity, int colorResId, Button button) {
        // colorResId must be a color resource id. The non-themed getColor is used.
        button.setTextColor(activity.getResources().getColor(colorResId));
    }
}
