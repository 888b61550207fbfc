package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Top-level binding that groups nested bindings. Their views are reached through each nested
 * binding, and their roots through getRoot().
 */
public final class MainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CalendarBaguaBinding compassLayout;

    @NonNull
    public final ToolbarBinding historyLayout;

    @NonNull
    public final AboutBinding include;

    @NonNull
    public final CalendarYijiBinding numpad;

    @NonNull
    public final Button toolBar;

    @NonNull
    public final FrameLayout topMain;

    /**
     * Nested bindings arrive already built; this constructor only stores them.
     */
    public MainBinding(@NonNull LinearLayout rootView,
            @NonNull CalendarBaguaBinding compassLayout,
            @NonNull ToolbarBinding historyLayout,
            @NonNull AboutBinding include,
            @NonNull CalendarYijiBinding numpad, @NonNull Button toolBar,
            @NonNull FrameLayout topMain) {
        this.rootView = rootView;
        this.compassLayout = compassLayout;
        this.historyLayout = historyLayout;
        this.include = include;
        this.numpad = numpad;
        this.toolBar = toolBar;
        this.topMain = topMain;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
