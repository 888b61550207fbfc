package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the almanac's title bar. The root is a RelativeLayout and titleDateLayout is a
 * LinearLayout; getRoot() returns the root.
 */
public final class AboutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final LinearLayout titleDateLayout;

    @NonNull
    public final TextView titleDateView;

    public AboutBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
            @NonNull RelativeLayout rlClear, @NonNull LinearLayout llAdvice,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.backButton = btnBack;
        this.titleDateLayout = llAdvice;
        this.titleDateView = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
