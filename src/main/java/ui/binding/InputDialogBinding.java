package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated input dialog. All fields are final and are set once in the
 * constructor.
 */
public final class InputDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton ibButtonClose;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvLabelErrorReturnType;

    @NonNull
    public final LinearRowsBinding linearLinearColumns;

    @NonNull
    public final Button openOptionsMenuButton;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final EditText editText;

    @NonNull
    public final EditText etReturnTypeLink;

    @NonNull
    public final TextView tvApostropheText;

    /**
     * Arguments are positional. Many parameters are TextViews, so a swapped argument still
     * compiles but binds the wrong view.
     */
    public InputDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibButtonClose,
            @NonNull TextView tvError, @NonNull TextView tvLabelErrorReturnType,
            @NonNull LinearRowsBinding linearLinearColumns, @NonNull TextView tvSpannableText,
            @NonNull Button openOptionsMenuButton, @NonNull TextView tvMessage,
            @NonNull TextView tvReturnTypeMessage, @NonNull TextView tvReturnTypeLabel,
            @NonNull EditText editText, @NonNull EditText etReturnTypeLink,
            @NonNull TextView tvApostropheText, @NonNull TextView tvLabel1ErrorReturnType,
            @NonNull TextView tvSlashApostrophe, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ibButtonClose = ibButtonClose;
        this.tvError = tvError;
        this.tvLabelErrorReturnType = tvLabelErrorReturnType;
        this.linearLinearColumns = linearLinearColumns;
        this.openOptionsMenuButton = openOptionsMenuButton;
        this.tvMessage = tvMessage;
        this.editText = editText;
        this.etReturnTypeLink = etReturnTypeLink;
        this.tvApostropheText = tvApostropheText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
