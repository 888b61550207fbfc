package z;

import com.qb.ad.sdk.R;

/**
 * Styleable arrays in the order the widgets read them by index (aapt 1 orders R.styleable
 * otherwise).
 */
public final class StyleableAttrs {

    /** Index 0 is buttonTint, index 1 is useMaterialThemeColors. */
    public static final int[] MaterialCheckBox = {R.attr.buttonTint, R.attr.useMaterialThemeColors};
}
