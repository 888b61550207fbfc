/*
 * Wraps a root LinearLayout and two row LinearLayouts handed in by the caller.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes three LinearLayouts. getRoot() returns rootView, not firstRow or secondRow.
 */
public final class LinearRowsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    /**
     * linearColumns becomes firstRow and linearLinearColumns becomes secondRow; swapping them at a
     * call site swaps the rows with no error, since both are LinearLayouts.
     */
    public LinearRowsBinding(@NonNull LinearLayout rootView, @NonNull TextView keyFifthColumns,
            @NonNull TextView keySixthColumns, @NonNull LinearLayout linearColumns,
            @NonNull LinearLayout linearLinearColumns) {
        this.rootView = rootView;
        this.firstRow = linearColumns;
        this.secondRow = linearLinearColumns;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
