/*
 * Collects the 35 key views of a calculator-style panel, plus its root, all found by id under one
 * LinearLayout. bind(View) looks up each id under the given root in the alphabetical order of the
 * ids and hands the results to the constructor by position. The constructor's parameter names
 * therefore play no part; only their order decides which field gets which view. Digit keys, AC,
 * the decimal point and e are Buttons, and the other keys are ImageViews. Nothing is looked up
 * again later, so each field keeps the view it got at construction for the life of the binding.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qb.ad.sdk.R;

/**
 * Holds 13 Buttons, 22 ImageViews named btn2nd to btnXY, and extraLayout.
 * All are final and set once.
 */
public final class ButtonPanelBinding implements ViewBinding {
    /**
     * The LinearLayout that bind receives; getRoot() returns it, and extraLayout holds the same
     * object.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The keys follow the alphabetical order of their ids and are named after them, as in
     * PanelBinding: btn0 to btn9, btn2nd, btnAc, btnDecimal, btnE and so on.
     */
    @NonNull
    public final Button btn0;

    @NonNull
    public final Button btn1;

    @NonNull
    public final Button btn2;

    /**
     * Declared as an ImageView while btn2 and btn3 around it are Buttons, so any code that walks
     * the keys in field order meets both types.
     */
    @NonNull
    public final ImageView btn2nd;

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

    @NonNull
    public final Button btnAc;

    @NonNull
    public final ImageView btnClear;

    @NonNull
    public final ImageView btnCos;

    @NonNull
    public final Button btnDecimal;

    @NonNull
    public final ImageView btnDivide;

    @NonNull
    public final Button btnE;

    @NonNull
    public final ImageView btnEquals;

    @NonNull
    public final ImageView btnFactorial;

    @NonNull
    public final ImageView btnLeftBrackets;

    @NonNull
    public final ImageView btnLg;

    @NonNull
    public final ImageView btnLn;

    @NonNull
    public final ImageView btnMinus;

    @NonNull
    public final ImageView btnMultiply;

    @NonNull
    public final ImageView btnPercent;

    @NonNull
    public final ImageView btnPi;

    @NonNull
    public final ImageView btnPlus;

    @NonNull
    public final ImageView btnRadDeg;

    @NonNull
    public final ImageView btnReciprocal;

    @NonNull
    public final ImageView btnRightBrackets;

    @NonNull
    public final ImageView btnRoot;

    @NonNull
    public final ImageView btnSin;

    @NonNull
    public final ImageView btnSwitch;

    @NonNull
    public final ImageView btnTan;

    @NonNull
    public final ImageView btnXY;

    /**
     * Set from the last constructor argument; bind passes the root itself there, so extraLayout ==
     * rootView for any binding made by bind.
     */
    @NonNull
    public final LinearLayout extraLayout;

    /**
     * Each parameter feeds the field at the same position in the assignment list below, whatever
     * its name says. The second argument becomes btn0, the third becomes btn1, and the fourth, an
     * ImageView, becomes btn2nd. The argument order in bind must stay in step with this list.
     * Otherwise views land in the wrong fields or, where the types differ, fail with a
     * ClassCastException.
     */
    public ButtonPanelBinding(@NonNull LinearLayout rootView, @NonNull Button keyFifth,
            @NonNull Button keyFirst, @NonNull Button keyFourth,
            @NonNull ImageView imageViewSecond,  @NonNull Button keySecond,
            @NonNull Button keySeventh, @NonNull Button keySixth,
            @NonNull Button keyTenth, @NonNull Button keyThird,
            @NonNull Button keyTwelfth, @NonNull Button keyfivePoint,
            @NonNull Button keySecondPoint,
            @NonNull ImageView imageViewThird,
            @NonNull ImageView imageViewFirst, @NonNull Button iEighth,
            @NonNull ImageView imageViewFourth, @NonNull Button iFifth,
            @NonNull ImageView imageViewFifth, @NonNull ImageView imageViewSixth,
            @NonNull ImageView imageViewSeventh, @NonNull ImageView imageViewEighth,
            @NonNull ImageView imageViewNinth, @NonNull ImageView imageViewTenth,
            @NonNull ImageView imageViewEleventh, @NonNull ImageView imageViewTwelfth,
            @NonNull ImageView imageViewThirteenth, @NonNull ImageView imageViewFourteenth,
            @NonNull ImageView imageViewFifteenth, @NonNull ImageView imageViewSixteenth,
            @NonNull ImageView imageViewSeventeenth, @NonNull ImageView imageViewEighteenth,
            @NonNull ImageView imageViewNineteenth, @NonNull ImageView imageViewTwentieth,
            @NonNull ImageView imageViewTwentyFirst, @NonNull ImageView imageViewTwentySecond,
            @NonNull LinearLayout linearColumn) {
        this.rootView = rootView;
        // keyFifth holds the view found under R.id.btn_0; the parameter name says nothing about
        // which key it is.
        this.btn0 = keyFifth;
        this.btn1 = keyFirst;
        this.btn2 = keyFourth;
        this.btn2nd = imageViewSecond;
        this.btn3 = keySecond;
        this.btn4 = keySeventh;
        this.btn5 = keySixth;
        this.btn6 = keyTenth;
        this.btn7 = keyThird;
        this.btn8 = keyTwelfth;
        this.btn9 = keyfivePoint;
        this.btnAc = keySecondPoint;
        this.btnClear = imageViewThird;
        this.btnCos = imageViewFirst;
        // iEighth, a Button, is the view bound from R.id.btn_decimal, and iFifth two lines down
        // comes from R.id.btn_e.
        this.btnDecimal = iEighth;
        this.btnDivide = imageViewFourth;
        this.btnE = iFifth;
        this.btnEquals = imageViewFifth;
        this.btnFactorial = imageViewSixth;
        this.btnLeftBrackets = imageViewSeventh;
        this.btnLg = imageViewEighth;
        this.btnLn = imageViewNinth;
        this.btnMinus = imageViewTenth;
        this.btnMultiply = imageViewEleventh;
        this.btnPercent = imageViewTwelfth;
        this.btnPi = imageViewThirteenth;
        this.btnPlus = imageViewFourteenth;
        this.btnRadDeg = imageViewFifteenth;
        this.btnReciprocal = imageViewSixteenth;
        this.btnRightBrackets = imageViewSeventeenth;
        this.btnRoot = imageViewEighteenth;
        this.btnSin = imageViewNineteenth;
        this.btnSwitch = imageViewTwentieth;
        this.btnTan = imageViewTwentyFirst;
        this.btnXY = imageViewTwentySecond;
        // When the binding is built by bind, linearColumn is the root again, so the panel can be
        // reached both as the root and as extraLayout.
        this.extraLayout = linearColumn;
    }

    /**
     * Builds the binding from an already inflated panel. rootView must be a LinearLayout, or the
     * cast throws ClassCastException. Each id is searched in rootView's own subtree, and each
     * found view must be of the type its constructor slot expects, since the generic findViewById
     * result is cast to that type on the way in. An id absent from the subtree makes findViewById
     * return null, and that null is passed on as is. The 36 arguments after the root follow the
     * constructor's parameter order one for one.
     */
    @NonNull
    public static ButtonPanelBinding bind(@NonNull View rootView) {
        // The root is cast once here for the root slot and once more at the end for extraLayout.
        return new ButtonPanelBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.btn_0),
                rootView.findViewById(R.id.btn_1),
                rootView.findViewById(R.id.btn_2),
                rootView.findViewById(R.id.btn_2nd),
                rootView.findViewById(R.id.btn_3),
                rootView.findViewById(R.id.btn_4),
                rootView.findViewById(R.id.btn_5),
                rootView.findViewById(R.id.btn_6),
                rootView.findViewById(R.id.btn_7),
                rootView.findViewById(R.id.btn_8),
                rootView.findViewById(R.id.btn_9),
                rootView.findViewById(R.id.btn_ac),
                rootView.findViewById(R.id.btn_clear),
                rootView.findViewById(R.id.btn_cos),
                rootView.findViewById(R.id.btn_decimal),
                rootView.findViewById(R.id.btn_divide),
                rootView.findViewById(R.id.btn_e),
                rootView.findViewById(R.id.btn_equals),
                rootView.findViewById(R.id.btn_factorial),
                rootView.findViewById(R.id.btn_left_brackets),
                rootView.findViewById(R.id.btn_lg),
                rootView.findViewById(R.id.btn_ln),
                rootView.findViewById(R.id.btn_minus),
                rootView.findViewById(R.id.btn_multiply),
                rootView.findViewById(R.id.btn_percent),
                rootView.findViewById(R.id.btn_pi),
                rootView.findViewById(R.id.btn_plus),
                rootView.findViewById(R.id.btn_rad_deg),
                rootView.findViewById(R.id.btn_reciprocal),
                rootView.findViewById(R.id.btn_right_brackets),
                rootView.findViewById(R.id.btn_root),
                rootView.findViewById(R.id.btn_sin),
                rootView.findViewById(R.id.btn_switch),
                rootView.findViewById(R.id.btn_tan),
                rootView.findViewById(R.id.btn_x_y),
                (LinearLayout) rootView);
    }

    /**
     * Returns the same LinearLayout that rootView and extraLayout hold.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
