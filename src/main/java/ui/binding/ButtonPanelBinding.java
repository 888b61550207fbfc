package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds 13 Buttons, 22 ImageViews named imageViewFirst to imageViewTwentySecond, and linearColumn.
 * All are final and set once.
 */
public final class ButtonPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Fields are not in numeric order; for example, imageViewSecond is declared before
     * imageViewThird and imageViewFirst.
     */
    @NonNull
    public final Button keyFifth;

    @NonNull
    public final Button keyFirst;

    @NonNull
    public final Button keyFourth;

    @NonNull
    public final ImageView imageViewSecond;

    @NonNull
    public final Button keySecond;

    @NonNull
    public final Button keySeventh;

    @NonNull
    public final Button keySixth;

    @NonNull
    public final Button keyTenth;

    @NonNull
    public final Button keyThird;

    @NonNull
    public final Button keyTwelfth;

    @NonNull
    public final Button keyfivePoint;

    @NonNull
    public final Button keySecondPoint;

    @NonNull
    public final ImageView imageViewThird;

    @NonNull
    public final ImageView imageViewFirst;

    /**
     * iEighth and iFifth are Buttons separate from keyFifth and the other key fields; they share
     * ordinal names only.
     */
    @NonNull
    public final Button iEighth;

    @NonNull
    public final ImageView imageViewFourth;

    @NonNull
    public final Button iFifth;

    @NonNull
    public final ImageView imageViewFifth;

    @NonNull
    public final ImageView imageViewSixth;

    @NonNull
    public final ImageView imageViewSeventh;

    @NonNull
    public final ImageView imageViewEighth;

    @NonNull
    public final ImageView imageViewNinth;

    @NonNull
    public final ImageView imageViewTenth;

    @NonNull
    public final ImageView imageViewEleventh;

    @NonNull
    public final ImageView imageViewTwelfth;

    @NonNull
    public final ImageView imageViewThirteenth;

    @NonNull
    public final ImageView imageViewFourteenth;

    @NonNull
    public final ImageView imageViewFifteenth;

    @NonNull
    public final ImageView imageViewSixteenth;

    @NonNull
    public final ImageView imageViewSeventeenth;

    @NonNull
    public final ImageView imageViewEighteenth;

    @NonNull
    public final ImageView imageViewNineteenth;

    @NonNull
    public final ImageView imageViewTwentieth;

    @NonNull
    public final ImageView imageViewTwentyFirst;

    @NonNull
    public final ImageView imageViewTwentySecond;

    @NonNull
    public final LinearLayout linearColumn;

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
        this.keyFifth = keyFifth;
        this.keyFirst = keyFirst;
        this.keyFourth = keyFourth;
        this.imageViewSecond = imageViewSecond;
        this.keySecond = keySecond;
        this.keySeventh = keySeventh;
        this.keySixth = keySixth;
        this.keyTenth = keyTenth;
        this.keyThird = keyThird;
        this.keyTwelfth = keyTwelfth;
        this.keyfivePoint = keyfivePoint;
        this.keySecondPoint = keySecondPoint;
        this.imageViewThird = imageViewThird;
        this.imageViewFirst = imageViewFirst;
        this.iEighth = iEighth;
        this.imageViewFourth = imageViewFourth;
        this.iFifth = iFifth;
        this.imageViewFifth = imageViewFifth;
        this.imageViewSixth = imageViewSixth;
        this.imageViewSeventh = imageViewSeventh;
        this.imageViewEighth = imageViewEighth;
        this.imageViewNinth = imageViewNinth;
        this.imageViewTenth = imageViewTenth;
        this.imageViewEleventh = imageViewEleventh;
        this.imageViewTwelfth = imageViewTwelfth;
        this.imageViewThirteenth = imageViewThirteenth;
        this.imageViewFourteenth = imageViewFourteenth;
        this.imageViewFifteenth = imageViewFifteenth;
        this.imageViewSixteenth = imageViewSixteenth;
        this.imageViewSeventeenth = imageViewSeventeenth;
        this.imageViewEighteenth = imageViewEighteenth;
        this.imageViewNineteenth = imageViewNineteenth;
        this.imageViewTwentieth = imageViewTwentieth;
        this.imageViewTwentyFirst = imageViewTwentyFirst;
        this.imageViewTwentySecond = imageViewTwentySecond;
        // linearColumn is the last parameter and a LinearLayout like rootView, so the two can be
        // swapped without a compile error.
        this.linearColumn = linearColumn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
