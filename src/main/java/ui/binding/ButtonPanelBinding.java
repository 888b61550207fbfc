package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qb.ad.sdk.R;

/**
 * Holds 13 Buttons, 22 ImageViews named iconOne to iconTwentyTwo, and extraLayout.
 * All are final and set once.
 */
public final class ButtonPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The keys follow the alphabetical order of their ids: buttonOne to buttonNine and buttonZero
     * are the digits 0 to 9, buttonDot is AC, buttonTen the decimal point and buttonEleven e.
     */
    @NonNull
    public final Button buttonOne;

    @NonNull
    public final Button buttonTwo;

    @NonNull
    public final Button buttonThree;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final Button buttonFour;

    @NonNull
    public final Button buttonFive;

    @NonNull
    public final Button buttonSix;

    @NonNull
    public final Button buttonSeven;

    @NonNull
    public final Button buttonEight;

    @NonNull
    public final Button buttonNine;

    @NonNull
    public final Button buttonZero;

    @NonNull
    public final Button buttonDot;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final Button buttonTen;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final Button buttonEleven;

    @NonNull
    public final ImageView iconFive;

    @NonNull
    public final ImageView iconSix;

    @NonNull
    public final ImageView iconSeven;

    @NonNull
    public final ImageView iconEight;

    @NonNull
    public final ImageView iconNine;

    @NonNull
    public final ImageView iconTen;

    @NonNull
    public final ImageView iconEleven;

    @NonNull
    public final ImageView iconTwelve;

    @NonNull
    public final ImageView iconThirteen;

    @NonNull
    public final ImageView iconFourteen;

    @NonNull
    public final ImageView iconFifteen;

    @NonNull
    public final ImageView iconSixteen;

    @NonNull
    public final ImageView iconSeventeen;

    @NonNull
    public final ImageView iconEighteen;

    @NonNull
    public final ImageView iconNineteen;

    @NonNull
    public final ImageView iconTwenty;

    @NonNull
    public final ImageView iconTwentyOne;

    @NonNull
    public final ImageView iconTwentyTwo;

    @NonNull
    public final LinearLayout extraLayout;

    /**
     * There are 37 parameters, many of the same type, in neither alphabetical nor numeric order.
     * Match each argument by name, because a wrong position still compiles.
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
        this.buttonOne = keyFifth;
        this.buttonTwo = keyFirst;
        this.buttonThree = keyFourth;
        this.iconOne = imageViewSecond;
        this.buttonFour = keySecond;
        this.buttonFive = keySeventh;
        this.buttonSix = keySixth;
        this.buttonSeven = keyTenth;
        this.buttonEight = keyThird;
        this.buttonNine = keyTwelfth;
        this.buttonZero = keyfivePoint;
        this.buttonDot = keySecondPoint;
        this.iconTwo = imageViewThird;
        this.iconThree = imageViewFirst;
        this.buttonTen = iEighth;
        this.iconFour = imageViewFourth;
        this.buttonEleven = iFifth;
        this.iconFive = imageViewFifth;
        this.iconSix = imageViewSixth;
        this.iconSeven = imageViewSeventh;
        this.iconEight = imageViewEighth;
        this.iconNine = imageViewNinth;
        this.iconTen = imageViewTenth;
        this.iconEleven = imageViewEleventh;
        this.iconTwelve = imageViewTwelfth;
        this.iconThirteen = imageViewThirteenth;
        this.iconFourteen = imageViewFourteenth;
        this.iconFifteen = imageViewFifteenth;
        this.iconSixteen = imageViewSixteenth;
        this.iconSeventeen = imageViewSeventeenth;
        this.iconEighteen = imageViewEighteenth;
        this.iconNineteen = imageViewNineteenth;
        this.iconTwenty = imageViewTwentieth;
        this.iconTwentyOne = imageViewTwentyFirst;
        this.iconTwentyTwo = imageViewTwentySecond;
        // linearColumn is the last parameter and a LinearLayout like rootView, so the two can be
        // swapped without a compile error.
        this.extraLayout = linearColumn;
    }

    @NonNull
    public static ButtonPanelBinding bind(@NonNull View rootView) {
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

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
