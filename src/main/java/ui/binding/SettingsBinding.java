/*
 * Stores a back button, two TextViews and a nested NumberPadBinding for key input under a
 * LinearLayout root, exactly as they are handed to the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the amount-in-capitals screen. listViewSettings is a nested NumberPadBinding.
 */
public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView inputView;

    @NonNull
    public final NumberPadBinding listBinding;

    @NonNull
    public final TextView resultView;

    /**
     * tvTitle becomes inputView, tvAppSubVersionName becomes resultView and listViewSettings
     * becomes listBinding; the fields do not follow the parameter names.
     */
    public SettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
            @NonNull View lySettings, @NonNull TextView tvTitle,
            @NonNull NumberPadBinding listViewSettings,
            @NonNull TextView tvAppSubVersionName,
            @NonNull TextView tvCalendar) {
        this.rootView = rootView;
        this.backButton = btnBack;
        this.inputView = tvTitle;
        this.listBinding = listViewSettings;
        this.resultView = tvAppSubVersionName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
