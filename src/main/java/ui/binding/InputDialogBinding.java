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
    public final ImageButton closeButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final LinearRowsBinding contentBinding;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final EditText inputHeight;

    @NonNull
    public final EditText secondInputField;

    @NonNull
    public final TextView hintView;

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
        this.closeButton = ibButtonClose;
        this.titleView = tvError;
        this.subtitleView = tvLabelErrorReturnType;
        this.contentBinding = linearLinearColumns;
        this.confirmButton = openOptionsMenuButton;
        this.messageView = tvMessage;
        this.inputHeight = editText;
        this.secondInputField = etReturnTypeLink;
        this.hintView = tvApostropheText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
