package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Toolbar references. chDrive and chFortuneTelling are ImageButtons, and the other three fields
 * besides the root are TextViews.
 */
public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageButton chDrive;

    @NonNull
    public final ImageButton chFortuneTelling;

    @NonNull
    public final TextView tvHexagramsDetail;

    @NonNull
    public final TextView tvHexagramsName;

    @NonNull
    public final TextView tvNajiaInterpretation;

    /**
     * tvHexagramsDetail, tvHexagramsName and tvNajiaInterpretation share a type, so their order
     * must match this parameter list exactly.
     */
    public ToolbarBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout hexagramContent, @NonNull TextView tvTitle,
            @NonNull ImageButton chDrive,
            @NonNull ImageButton chFortuneTelling,
            @NonNull TextView tvHexagramsDetail,
            @NonNull TextView tvHexagramsName,
            @NonNull TextView tvNajiaInterpretation) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.chDrive = chDrive;
        this.chFortuneTelling = chFortuneTelling;
        this.tvHexagramsDetail = tvHexagramsDetail;
        this.tvHexagramsName = tvHexagramsName;
        this.tvNajiaInterpretation = tvNajiaInterpretation;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
