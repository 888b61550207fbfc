/*
 * Supplies a Chip's view outline, which shadows and clipping use, by copying it from the chip's
 * background drawable.
 */
package app.ui.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;

public class ChipOutlineProvider extends ViewOutlineProvider {

    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void getOutline(View view, @NonNull Outline outline) {
        android.graphics.drawable.Drawable delegate = this.chip.getChipDrawable();
        if (delegate != null) {
            delegate.getOutline(outline);
        } else {
            // With no chip drawable, the outline gets alpha 0, so any shadow drawn from it has
            // zero opacity.
            outline.setAlpha(0.0f);
        }
    }
}
