/*
 * Gathers the standard key panel's views for the calculator screen. bind looks up each key by id
 * under the given root and passes the keys, plus the root twice, to the constructor, which stores
 * them unchanged. The calculator test presses these fields directly with performClick, so each
 * field must be the view that holds that key's click listener.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qb.ad.sdk.R;

/**
 * The standard key panel: the digits, the four operators, AC, delete, %, = and the switch key
 * that brings up the scientific panel. extraLayout is the panel itself.
 */
public final class PanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The digit keys append their digit; right after a result, a digit starts a new expression
     * instead of extending the old one.
     */
    @NonNull
    public final Button btn0;

    @NonNull
    public final Button btn1;

    @NonNull
    public final Button btn2;

    @NonNull
    public final Button btn3;

    @NonNull
    public final Button btn4;

    @NonNull
    public final Button btn5;

    @NonNull
    public final Button btn6;

    @NonNull
    public final Button btn7;

    @NonNull
    public final Button btn8;

    @NonNull
    public final Button btn9;

    /**
     * AC clears both the expression and the preview; in the calculator test it leaves the title
     * and caption empty.
     */
    @NonNull
    public final Button btnAc;

    /**
     * Deletes one character per press: two presses turn 2+3÷4 back into 2+3 in the calculator
     * test.
     */
    @NonNull
    public final Button btnClear;

    @NonNull
    public final Button btnDecimal;

    @NonNull
    public final Button btnDivide;

    @NonNull
    public final Button btnEquals;

    @NonNull
    public final Button btnMinus;

    @NonNull
    public final Button btnMultiply;

    /**
     * Makes the preceding number a hundredth, so 14-4% evaluates to 13.96.
     */
    @NonNull
    public final Button btnPercent;

    @NonNull
    public final Button btnPlus;

    /**
     * Hides this panel and shows the scientific one; the test checks that this panel's extraLayout
     * becomes GONE.
     */
    @NonNull
    public final Button btnSwitch;

    /**
     * bind passes the root itself here, so extraLayout and rootView are the same view, and hiding
     * it hides the whole panel.
     */
    @NonNull
    public final LinearLayout extraLayout;

    public PanelBinding(@NonNull LinearLayout rootView,
            @NonNull Button btn0,
            @NonNull Button btn1,
            @NonNull Button btn2,
            @NonNull Button btn3,
            @NonNull Button btn4,
            @NonNull Button btn5,
            @NonNull Button btn6,
            @NonNull Button btn7,
            @NonNull Button btn8,
            @NonNull Button btn9,
            @NonNull Button btnAc,
            @NonNull Button btnClear,
            @NonNull Button btnDecimal,
            @NonNull Button btnDivide,
            @NonNull Button btnEquals,
            @NonNull Button btnMinus,
            @NonNull Button btnMultiply,
            @NonNull Button btnPercent,
            @NonNull Button btnPlus,
            @NonNull Button btnSwitch,
            @NonNull LinearLayout extraLayout) {
        this.rootView = rootView;
        this.btn0 = btn0;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.btnAc = btnAc;
        this.btnClear = btnClear;
        this.btnDecimal = btnDecimal;
        this.btnDivide = btnDivide;
        this.btnEquals = btnEquals;
        this.btnMinus = btnMinus;
        this.btnMultiply = btnMultiply;
        this.btnPercent = btnPercent;
        this.btnPlus = btnPlus;
        this.btnSwitch = btnSwitch;
        this.extraLayout = extraLayout;
    }

    /**
     * The root must be a LinearLayout or the casts throw ClassCastException. findViewById searches
     * the root and its descendants, so every key id must sit inside this layout.
     */
    @NonNull
    public static PanelBinding bind(@NonNull View rootView) {
        return new PanelBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.btn_0),
                rootView.findViewById(R.id.btn_1),
                rootView.findViewById(R.id.btn_2),
                rootView.findViewById(R.id.btn_3),
                rootView.findViewById(R.id.btn_4),
                rootView.findViewById(R.id.btn_5),
                rootView.findViewById(R.id.btn_6),
                rootView.findViewById(R.id.btn_7),
                rootView.findViewById(R.id.btn_8),
                rootView.findViewById(R.id.btn_9),
                rootView.findViewById(R.id.btn_ac),
                rootView.findViewById(R.id.btn_clear),
                rootView.findViewById(R.id.btn_decimal),
                rootView.findViewById(R.id.btn_divide),
                rootView.findViewById(R.id.btn_equals),
                rootView.findViewById(R.id.btn_minus),
                rootView.findViewById(R.id.btn_multiply),
                rootView.findViewById(R.id.btn_percent),
                rootView.findViewById(R.id.btn_plus),
                rootView.findViewById(R.id.btn_switch),
                (LinearLayout) rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
