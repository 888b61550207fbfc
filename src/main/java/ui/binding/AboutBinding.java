package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the about screen. The root is a RelativeLayout and contentLayout is a
 * LinearLayout; getRoot() returns the root.
 */
public final class AboutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView versionView;

    public AboutBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
            @NonNull RelativeLayout rlClear, @NonNull LinearLayout llAdvice,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.backButton = btnBack;
        this.contentLayout = llAdvice;
        this.versionView = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
