package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds two nested bindings, compassTableRows and linearColumnTable, and their views are reached
 * through those bindings.
 */
public final class SlideBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView imgSlidBack;

    @NonNull
    public final ImageView imgSlideFront;

    @NonNull
    public final TextView slideText;

    @NonNull
    public final ButtonPanelBinding compassTableRows;

    @NonNull
    public final PanelBinding linearColumnTable;

    /**
     * imgSlidBack and imgSlideFront share a type, so swapping them compiles but exchanges the two
     * images.
     */
    public SlideBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout tableRowsLayout,
            @NonNull RelativeLayout columnTableLayout,
            @NonNull TextView tvTitle, @NonNull ImageView imgSlidBack,
            @NonNull ImageView imgSlideFront,
            @NonNull TextView slideText, @NonNull ButtonPanelBinding compassTableRows,
            @NonNull PanelBinding linearColumnTable) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.imgSlidBack = imgSlidBack;
        this.imgSlideFront = imgSlideFront;
        this.slideText = slideText;
        this.compassTableRows = compassTableRows;
        this.linearColumnTable = linearColumnTable;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
