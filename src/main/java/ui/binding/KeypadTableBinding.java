package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keypad references: AC, the digits, A to F, the dot, and a delete key that is an ImageView rather
 * than a Button. Field names do not follow the keys: keyTwo to keySeven hold A to F, keyClear,
 * keyDivide, keyDot, keyZero, keyMultiply and keySubtract hold the digits 2 to 7, and keyEquals and
 * keyNine hold 8 and 9.
 */
public final class KeypadTableBinding implements ViewBinding {
    @NonNull
    public final TableLayout rootView;

    @NonNull
    public final Button keyDelete;

    @NonNull
    public final Button keyTwo;

    @NonNull
    public final Button keyThree;

    @NonNull
    public final Button keyFour;

    @NonNull
    public final Button keyFive;

    @NonNull
    public final Button keySix;

    @NonNull
    public final Button keySeven;

    @NonNull
    public final ImageView keyIcon;

    @NonNull
    public final Button keyEight;

    @NonNull
    public final Button keyEquals;

    @NonNull
    public final Button keyZero;

    @NonNull
    public final Button keyDot;

    @NonNull
    public final Button keyNine;

    @NonNull
    public final Button keyOne;

    @NonNull
    public final Button keyMultiply;

    @NonNull
    public final Button keyDivide;

    @NonNull
    public final Button keyClear;

    @NonNull
    public final Button keySubtract;

    @NonNull
    public final Button keyAdd;

    /**
     * Parameter names differ from field names. The assignments below give the mapping.
     */
    public KeypadTableBinding(@NonNull TableLayout rootView, @NonNull Button btnKey0,
            @NonNull Button btnKey1,
            @NonNull Button btnKey2, @NonNull Button btnKey3,
            @NonNull Button btnKey4, @NonNull Button btnKey5,
            @NonNull Button btnKey6, @NonNull ImageView imageView7,
            @NonNull Button btnKey7,  @NonNull Button btnKey8,
            @NonNull Button btnKey9, @NonNull Button btnKey10,
            @NonNull TableLayout linearTextColumnRow,
            @NonNull Button btnKey11, @NonNull Button btnKey12,
            @NonNull Button btnKey13, @NonNull Button btnKey14,
            @NonNull Button btnKey15, @NonNull Button btnKey16,
            @NonNull Button btnKey17) {
        this.rootView = rootView;
        this.keyDelete = btnKey0;
        this.keyTwo = btnKey1;
        this.keyThree = btnKey2;
        this.keyFour = btnKey3;
        this.keyFive = btnKey4;
        this.keySix = btnKey5;
        this.keySeven = btnKey6;
        // imageView7 (the delete key) becomes keyIcon.
        this.keyIcon = imageView7;
        this.keyEight = btnKey7;
        this.keyEquals = btnKey8;
        this.keyZero = btnKey9;
        // btnKey10 to btnKey16 map in order to keyDot, keyNine, keyOne, keyMultiply, keyDivide,
        // keyClear and keySubtract, and btnKey17 maps to keyAdd.
        this.keyDot = btnKey10;
        this.keyNine = btnKey11;
        this.keyOne = btnKey12;
        this.keyMultiply = btnKey13;
        this.keyDivide = btnKey14;
        this.keyClear = btnKey15;
        this.keySubtract = btnKey16;
        this.keyAdd = btnKey17;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
