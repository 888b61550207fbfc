/*
 * Holds seven view references for a compass screen, root included; the constructor stores each one
 * once, under the same name as its parameter, and compassView is the app's own CompassView type.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belletor.supercalculator.widget.CompassView;

public final class CompassBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final CompassView compassView;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final TextView tvLabel;

    /**
     * No lookup or null check happens here, so whoever builds the binding must find the views;
     * getRoot() returns the rootView passed first.
     */
    public CompassBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
            @NonNull ImageButton btnBack, @NonNull ImageView ivIcon,
            @NonNull CompassView compassView, @NonNull Button btnReset,
            @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.btnBack = btnBack;
        this.ivIcon = ivIcon;
        this.compassView = compassView;
        this.btnReset = btnReset;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
