/*
 * Stores toolbar views passed in by the caller under a LinearLayout root; storing them is the
 * constructor's only logic.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Toolbar references. nextDayButton and preDayButton are ImageButtons, and the other four fields
 * besides the root are TextViews.
 */
public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageButton nextDayButton;

    @NonNull
    public final ImageButton preDayButton;

    @NonNull
    public final TextView leftLabel;

    @NonNull
    public final TextView centerLabel;

    @NonNull
    public final TextView rightLabel;

    /**
     * Names change on the way in: chDrive becomes nextDayButton and chFortuneTelling becomes
     * preDayButton. tvHexagramsDetail, tvHexagramsName and tvNajiaInterpretation become leftLabel,
     * centerLabel and rightLabel, in that order. Swapping the two ImageButtons at a call site
     * would swap next and previous with no error, as both have the same type.
     */
    public ToolbarBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout hexagramContent, @NonNull TextView tvTitle,
            @NonNull ImageButton chDrive,
            @NonNull ImageButton chFortuneTelling,
            @NonNull TextView tvHexagramsDetail,
            @NonNull TextView tvHexagramsName,
            @NonNull TextView tvNajiaInterpretation) {
        this.rootView = rootView;
        this.titleView = tvTitle;
        this.nextDayButton = chDrive;
        this.preDayButton = chFortuneTelling;
        this.leftLabel = tvHexagramsDetail;
        this.centerLabel = tvHexagramsName;
        this.rightLabel = tvNajiaInterpretation;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
