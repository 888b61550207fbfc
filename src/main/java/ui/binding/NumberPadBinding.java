/*
 * Holds a numeric keypad under a TableLayout root: AC, the digits zero to nine, the dot and a
 * delete key. The constructor stores each view from a fixed parameter position, so callers must
 * follow its order exactly.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NumberPadBinding implements ViewBinding {
    @NonNull
    public final TableLayout rootView;

    @NonNull
    public final Button keyAc;

    @NonNull
    public final ImageView keyDelete;

    @NonNull
    public final Button keyDot;

    @NonNull
    public final Button keyEight;

    @NonNull
    public final Button keyFive;

    @NonNull
    public final Button keyFour;

    @NonNull
    public final Button keyNine;

    @NonNull
    public final Button keyOne;

    @NonNull
    public final Button keySeven;

    @NonNull
    public final Button keySix;

    @NonNull
    public final Button keyThree;

    @NonNull
    public final Button keyTwo;

    @NonNull
    public final Button keyZero;

    /**
     * The second parameter, ivCalendar, is the only ImageView and becomes keyDelete. btnKey1 to
     * btnKey9 fill keyDot through keyThree in field order, iPoint becomes keyTwo and btnKey10
     * becomes keyZero.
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
        this.keyAc = btnKey0;
        this.keyDelete = ivCalendar;
        this.keyDot = btnKey1;
        this.keyEight = btnKey2;
        this.keyFive = btnKey3;
        this.keyFour = btnKey4;
        this.keyNine = btnKey5;
        this.keyOne = btnKey6;
        this.keySeven = btnKey7;
        this.keySix = btnKey8;
        this.keyThree = btnKey9;
        // keyTwo is fed by iPoint, not by a btnKey parameter; the digit fields follow their names
        // alphabetically, not numerically.
        this.keyTwo = iPoint;
        this.keyZero = btnKey10;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
