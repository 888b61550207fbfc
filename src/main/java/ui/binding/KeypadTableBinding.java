package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keypad references: digit buttons btnKey0 to btnKey9, operators, clear, equals, and a back key
 * that is an ImageView rather than a Button.
 */
public final class KeypadTableBinding implements ViewBinding {
    @NonNull
    public final TableLayout rootView;

    @NonNull
    public final Button btnKey0;

    @NonNull
    public final Button btnKey1;

    @NonNull
    public final Button btnKey2;

    @NonNull
    public final Button btnKey3;

    @NonNull
    public final Button btnKey4;

    @NonNull
    public final Button btnKey5;

    @NonNull
    public final Button btnKey6;

    @NonNull
    public final ImageView btnKeyBack;

    @NonNull
    public final Button btnKey7;

    @NonNull
    public final Button btnKey8;

    @NonNull
    public final Button btnKey9;

    @NonNull
    public final Button iPoint;

    @NonNull
    public final Button iPlus;

    @NonNull
    public final Button iMinus;

    @NonNull
    public final Button iMultiplied;

    @NonNull
    public final Button iDivide;

    @NonNull
    public final Button iCLR;

    @NonNull
    public final Button iEqual;

    @NonNull
    public final Button btnKeyNumbers;

    /**
     * From the eighth parameter on, parameter names differ from field names. The assignments below
     * give the mapping.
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
        this.btnKey0 = btnKey0;
        this.btnKey1 = btnKey1;
        this.btnKey2 = btnKey2;
        this.btnKey3 = btnKey3;
        this.btnKey4 = btnKey4;
        this.btnKey5 = btnKey5;
        this.btnKey6 = btnKey6;
        // imageView7 becomes btnKeyBack.
        this.btnKeyBack = imageView7;
        this.btnKey7 = btnKey7;
        this.btnKey8 = btnKey8;
        this.btnKey9 = btnKey9;
        // btnKey10 to btnKey16 map in order to iPoint, iPlus, iMinus, iMultiplied, iDivide, iCLR
        // and iEqual, and btnKey17 maps to btnKeyNumbers.
        this.iPoint = btnKey10;
        this.iPlus = btnKey11;
        this.iMinus = btnKey12;
        this.iMultiplied = btnKey13;
        this.iDivide = btnKey14;
        this.iCLR = btnKey15;
        this.iEqual = btnKey16;
        this.btnKeyNumbers = btnKey17;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
