package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keypad references: AC, the digits, A to F, the dot, and a delete key that is an ImageView rather
 * than a Button. Each field is named after its key: keyAc, keyZero to keyNine, keyA to keyF,
 * keyDot and keyDelete.
 */
public final class KeypadTableBinding implements ViewBinding {
    @NonNull
    public final TableLayout rootView;

    @NonNull
    public final Button keyAc;

    @NonNull
    public final Button keyA;

    @NonNull
    public final Button keyB;

    @NonNull
    public final Button keyC;

    @NonNull
    public final Button keyD;

    @NonNull
    public final Button keyE;

    @NonNull
    public final Button keyF;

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
        this.keyAc = btnKey0;
        this.keyA = btnKey1;
        this.keyB = btnKey2;
        this.keyC = btnKey3;
        this.keyD = btnKey4;
        this.keyE = btnKey5;
        this.keyF = btnKey6;
        // imageView7 (the delete key) becomes keyDelete.
        this.keyDelete = imageView7;
        this.keyDot = btnKey7;
        this.keyEight = btnKey8;
        this.keyFive = btnKey9;
        // btnKey10 to btnKey16 map in order to keyFour, keyNine, keyOne, keySeven, keySix,
        // keyThree and keyTwo, and btnKey17 maps to keyZero.
        this.keyFour = btnKey10;
        this.keyNine = btnKey11;
        this.keyOne = btnKey12;
        this.keySeven = btnKey13;
        this.keySix = btnKey14;
        this.keyThree = btnKey15;
        this.keyTwo = btnKey16;
        this.keyZero = btnKey17;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
