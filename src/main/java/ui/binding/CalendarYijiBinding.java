/*
 * Holds the views of the almanac's 宜 / 忌 / 冲 part: the root LinearLayout, the suitable and avoid
 * texts, the 冲 text and the circle label beside it.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the almanac's 宜 / 忌 / 冲 part.
 */
public final class CalendarYijiBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView avoidView;

    @NonNull
    public final TextView chongView;

    @NonNull
    public final TextView chongLabel;

    @NonNull
    public final TextView suitView;

    /**
     * The argument order differs from the field order: badContent becomes avoidView, goodContent
     * suitView, chongContent chongView and circleChong chongLabel.
     */
    public CalendarYijiBinding(@NonNull LinearLayout rootView, @NonNull TextView badContent,
            @NonNull LinearLayout calendaryiji, @NonNull TextView chongContent,
            @NonNull TextView circleChong, @NonNull TextView circleJi,
            @NonNull TextView circleYi, @NonNull TextView goodContent) {
        this.rootView = rootView;
        this.avoidView = badContent;
        this.chongView = chongContent;
        this.chongLabel = circleChong;
        this.suitView = goodContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
