/*
 * Creates the sans-serif-light typeface once when the class loads and sets that one instance on
 * each text view passed in.
 */
package app.util;

import android.graphics.Typeface;
import android.widget.TextView;

/** Gives the calculator's display texts their light, thin-stroked face. */
public final class TextViewHelper {

    private static final Typeface DISPLAY_FONT = Typeface.create("sans-serif-light", Typeface.NORMAL);

    private TextViewHelper() {
    }

    public static void applyFont(TextView textView) {
        textView.setTypeface(DISPLAY_FONT);
    }
}
