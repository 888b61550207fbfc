/*
 * Ties a root LinearLayout to four nested bindings, an action Button and a content FrameLayout, so
 * one object reaches the whole main screen.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CalendarBaguaBinding toolbarBinding;

    @NonNull
    public final ToolbarBinding drawerBinding;

    /**
     * An AboutBinding, so its getRoot() is that binding's RelativeLayout.
     */
    @NonNull
    public final AboutBinding panelBinding;

    @NonNull
    public final CalendarYijiBinding sheetBinding;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * The nested bindings arrive under unrelated names: compassLayout becomes toolbarBinding,
     * historyLayout becomes drawerBinding, include becomes panelBinding and numpad becomes
     * sheetBinding. toolBar becomes actionButton and topMain becomes contentFrame.
     */
    public MainBinding(@NonNull LinearLayout rootView,
            @NonNull CalendarBaguaBinding compassLayout,
            @NonNull ToolbarBinding historyLayout,
            @NonNull AboutBinding include,
            @NonNull CalendarYijiBinding numpad, @NonNull Button toolBar,
            @NonNull FrameLayout topMain) {
        this.rootView = rootView;
        this.toolbarBinding = compassLayout;
        this.drawerBinding = historyLayout;
        this.panelBinding = include;
        this.sheetBinding = numpad;
        this.actionButton = toolBar;
        this.contentFrame = topMain;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
