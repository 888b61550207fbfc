/*
 * Binds a RelativeLayout screen that carries a title, a caption, two images and two key panels.
 * bind finds the plain views by id and builds each panel's binding from its own subtree. The
 * science_panel and standard_panel lookups feed straight into ButtonPanelBinding.bind and
 * PanelBinding.bind.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qb.ad.sdk.R;

/**
 * Holds two nested bindings, panelBinding and buttonsBinding, and their views are reached
 * through those bindings.
 */
public final class SlideBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView helpImage;

    @NonNull
    public final ImageView historyImage;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final ButtonPanelBinding panelBinding;

    @NonNull
    public final PanelBinding buttonsBinding;

    /**
     * Argument positions decide the fields: expression_text lands in titleView, helpImg in
     * helpImage, historyImg in historyImage and result_text in captionView.
     */
    public SlideBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout tableRowsLayout,
            @NonNull RelativeLayout columnTableLayout,
            @NonNull TextView tvTitle, @NonNull ImageView imgSlidBack,
            @NonNull ImageView imgSlideFront,
            @NonNull TextView slideText, @NonNull ButtonPanelBinding compassTableRows,
            @NonNull PanelBinding linearColumnTable) {
        this.rootView = rootView;
        this.titleView = tvTitle;
        this.helpImage = imgSlidBack;
        this.historyImage = imgSlideFront;
        this.captionView = slideText;
        this.panelBinding = compassTableRows;
        this.buttonsBinding = linearColumnTable;
    }

    /**
     * rootView must be a RelativeLayout. R.id.science_panel must exist and be a LinearLayout,
     * since ButtonPanelBinding.bind casts it and searches its children. Each other view must match
     * the type of its constructor slot.
     */
    @NonNull
    public static SlideBinding bind(@NonNull View rootView) {
        return new SlideBinding((RelativeLayout) rootView,
                rootView.findViewById(R.id.button_layout),
                rootView.findViewById(R.id.display_layout),
                rootView.findViewById(R.id.expression_text),
                rootView.findViewById(R.id.helpImg),
                rootView.findViewById(R.id.historyImg),
                rootView.findViewById(R.id.result_text),
                ButtonPanelBinding.bind(rootView.findViewById(R.id.science_panel)),
                PanelBinding.bind(rootView.findViewById(R.id.standard_panel)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
