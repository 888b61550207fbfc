package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the about screen. The root is a RelativeLayout and llAdvice is a
 * LinearLayout; getRoot() returns the root.
 */
public final class AboutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final LinearLayout llAdvice;

    @NonNull
    public final TextView tvTitle;

    public AboutBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
            @NonNull RelativeLayout rlClear, @NonNull LinearLayout llAdvice,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.llAdvice = llAdvice;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
