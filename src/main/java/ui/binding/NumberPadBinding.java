package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Number pad references. ivCalendar sits among the digit buttons in both field order and parameter
 * order.
 */
public final class NumberPadBinding implements ViewBinding {
    @NonNull
    public final TableLayout rootView;

    @NonNull
    public final Button btnKey0;

    @NonNull
    public final ImageView ivCalendar;

    @NonNull
    public final Button btnKey1;

    @NonNull
    public final Button btnKey2;

    @NonNull
    public final Button btnKey3;

    @NonNull
    public final Button btnKey4;

    @NonNull
    public final Button btnKey5;

    @NonNull
    public final Button btnKey6;

    @NonNull
    public final Button btnKey7;

    @NonNull
    public final Button btnKey8;

    @NonNull
    public final Button btnKey9;

    @NonNull
    public final Button iPoint;

    @NonNull
    public final Button btnKey10;

    /**
     * Arguments are positional: ivCalendar comes third, right after btnKey0, and iPoint comes
     * before btnKey10.
     */
    public NumberPadBinding(@NonNull TableLayout rootView, @NonNull Button btnKey0,
            @NonNull ImageView ivCalendar, @NonNull Button btnKey1,
            @NonNull Button btnKey2, @NonNull Button btnKey3,
            @NonNull Button btnKey4, @NonNull TableLayout linearTableColumnRows,
            @NonNull Button btnKey5, @NonNull Button btnKey6,
            @NonNull Button btnKey7, @NonNull Button btnKey8,
            @NonNull Button btnKey9, @NonNull Button iPoint,
            @NonNull Button btnKey10) {
        this.rootView = rootView;
        this.btnKey0 = btnKey0;
        this.ivCalendar = ivCalendar;
        this.btnKey1 = btnKey1;
        this.btnKey2 = btnKey2;
        this.btnKey3 = btnKey3;
        this.btnKey4 = btnKey4;
        this.btnKey5 = btnKey5;
        this.btnKey6 = btnKey6;
        this.btnKey7 = btnKey7;
        this.btnKey8 = btnKey8;
        this.btnKey9 = btnKey9;
        this.iPoint = iPoint;
        this.btnKey10 = btnKey10;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
