/*
 * Gathers a back button, two input EditTexts, a calculate Button, several result TextViews and a
 * nested LinearRowsBinding under one LinearLayout root. The views passed in are stored without
 * being searched for or checked, so the caller must find them first.
 */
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
 * Holds the views of the BMI screen. All fields are final and are set once in the
 * constructor.
 */
public final class InputDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView bmiResult;

    @NonNull
    public final TextView bmiResultDesc;

    /**
     * A nested binding whose getRoot() is its own LinearLayout; its rows are reached through
     * contentBinding rather than as direct fields here.
     */
    @NonNull
    public final LinearRowsBinding contentBinding;

    @NonNull
    public final Button calculateButton;

    @NonNull
    public final TextView diseaseLevelText;

    @NonNull
    public final EditText inputHeight;

    @NonNull
    public final EditText inputWeight;

    @NonNull
    public final TextView standardWeightText;

    /**
     * Parameter names do not match the fields. tvError and tvLabelErrorReturnType become bmiResult
     * and bmiResultDesc, and openOptionsMenuButton becomes calculateButton. tvMessage becomes
     * diseaseLevelText, editText becomes inputHeight, etReturnTypeLink becomes inputWeight and
     * tvApostropheText becomes standardWeightText.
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
        this.backButton = ibButtonClose;
        this.bmiResult = tvError;
        this.bmiResultDesc = tvLabelErrorReturnType;
        this.contentBinding = linearLinearColumns;
        this.calculateButton = openOptionsMenuButton;
        this.diseaseLevelText = tvMessage;
        this.inputHeight = editText;
        this.inputWeight = etReturnTypeLink;
        this.standardWeightText = tvApostropheText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
