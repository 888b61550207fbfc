/*
 * Holds the views of the almanac's day-spirit part for direct access: the root FrameLayout and
 * five content TextViews, each handed in by the caller and kept as given.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the almanac's day-spirit part: 吉神宜趋, 胎神占方, 五行, 凶神宜忌 and 值日星神.
 */
public final class CalendarBaguaBinding implements ViewBinding {
    /**
     * getRoot returns this container.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView jsyqView;

    @NonNull
    public final TextView tszfView;

    @NonNull
    public final TextView wuxingView;

    @NonNull
    public final TextView xsyjView;

    @NonNull
    public final TextView zrxsView;

    /**
     * Each field takes the matching Content argument: jishenyiquContent becomes jsyqView,
     * taishenContent becomes tszfView, xiongshenjinjiContent becomes xsyjView and
     * zhibanxingshenContent becomes zrxsView.
     */
    public CalendarBaguaBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout calendarbagua,
            @NonNull TextView jishenyiquContent, @NonNull TextView taishenContent,
            @NonNull TextView wuxingContent, @NonNull TextView xiongshenjinjiContent,
            @NonNull TextView zhibanxingshenContent) {
        this.rootView = rootView;
        this.jsyqView = jishenyiquContent;
        this.tszfView = taishenContent;
        this.wuxingView = wuxingContent;
        this.xsyjView = xiongshenjinjiContent;
        this.zrxsView = zhibanxingshenContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
