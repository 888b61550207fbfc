/*
 * Scales by the display density of the context's resources: 16 dp on a density-2.0 screen gives 32
 * px, and 0.75 dp at density 1.5 gives 1.125, rounded to 1.
 */
package display;

import android.content.Context;

/** Converts density-independent sizes to pixels. */
public final class DimenUtils {

    private DimenUtils() {
    }

    /** The pixel size of dp on this screen, rounded to the nearest pixel. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
