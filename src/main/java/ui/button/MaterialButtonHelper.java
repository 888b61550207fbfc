/*
 * Builds and updates the background of a MaterialButton from a shape appearance, tint, stroke,
 * ripple color and insets. updateBackground creates two shape drawables from the current model.
 * One is filled and stroked; the other is transparent, with a surface-colored or transparent
 * stroke. It stacks the two, wraps them with insets and a ripple, and keeps the outer layer in
 * layerDrawable. The getters dig the shapes back out of that structure and return null until it is
 * built. Later shape or tint updates therefore change the existing drawables in place. Fields must
 * be set before updateBackground, which reads them only at build time.
 */
package ui.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.qb.ad.sdk.R;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.ripple.RippleDrawableCompat;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MaterialButtonHelper {

    /**
     * Ripple drawables exist from API 21. This flag decides both how the background is layered and
     * where the getters look.
     */
    public static final boolean supportsRipple = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    @NonNull
    public ShapeAppearanceModel shapeAppearance;

    public final MaterialButton button;

    @Nullable
    public Drawable rippleMask;

    public int insetTop;
    public int insetBottom;
    public int insetRight;
    public int insetLeft;

    @Nullable
    public PorterDuff.Mode backgroundTintMode;

    @Nullable
    public ColorStateList backgroundTintList;
    @Nullable
    public ColorStateList strokeTintList;

    public int strokeWidthUnused;
    public int strokeWidth;

    @Nullable
    public ColorStateList rippleColor;

    public boolean useSurfaceColor = false;

    public boolean pressedUnused;

    public boolean initialized = false;

    public boolean ignoreInset = false;

    public int elevation;

    /**
     * Holds the RippleDrawable on API 21 and up, or the plain three-layer stack below that; it is
     * null until the background is first built.
     */
    public LayerDrawable layerDrawable;

    public MaterialButtonHelper(MaterialButton button, @NonNull ShapeAppearanceModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * The stored model is used for future rebuilds. Existing shapes are updated in place, and
     * skipped while no background exists.
     */
    public void updateShapeAppearance(@NonNull ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (getBackgroundShape() != null) {
            MaterialShapeDrawable backgroundShape = getBackgroundShape();
            backgroundShape.setShapeAppearanceModel(shapeAppearance);
            backgroundShape.invalidateSelf();
        }

        if (getForegroundShape() != null) {
            MaterialShapeDrawable foregroundShape = getForegroundShape();
            foregroundShape.setShapeAppearanceModel(shapeAppearance);
            foregroundShape.invalidateSelf();
        }

        if (getRippleShape() != null) {
            getRippleShape().setShapeAppearanceModel(shapeAppearance);
        }
    }

    @Nullable
    public Shapeable getRippleShape() {
        // On the ripple path the layers are the inset content and the mask, so index 1 is the
        // mask. On the older path, the three layers put the ripple shape at index 2.
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        return (Shapeable) (layerDrawable.getNumberOfLayers() > 2 ? layerDrawable.getDrawable(2) : layerDrawable.getDrawable(1));
    }

    @Nullable
    public MaterialShapeDrawable getBackgroundShape() {
        return findShapeDrawable(false);
    }

    @Nullable
    public final MaterialShapeDrawable findShapeDrawable(boolean returnForegroundShape) {
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }

        // On API 21 and up, the shapes sit two levels down, under the ripple's inset content;
        // below that, the stack holds them directly. Index 0 is the transparent stroke shape and
        // index 1 is the filled one.
        LayerDrawable drawable = supportsRipple ?
                (LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable() :
                layerDrawable;
        return (MaterialShapeDrawable) drawable.getDrawable(returnForegroundShape ? 0 : 1);
    }

    @Nullable
    public final MaterialShapeDrawable getForegroundShape() {
        return findShapeDrawable(true);
    }

    public final void updatePadding(@Dimension int top, @Dimension int bottom) {
        int start = ViewCompat.getPaddingStart(button);
        int paddingTop = button.getPaddingTop();
        int end = ViewCompat.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();

        int materialTop = insetTop;
        int materialBottom = insetBottom;

        // The new insets must be stored before any rebuild, since updateBackground reads them for
        // the InsetDrawable.
        insetBottom = bottom;
        insetTop = top;

        if (!initialized) {
            updateBackground();
        }

        // Padding swaps the old inset for the new one. With padding 20, old top inset 6 and new
        // inset 10, top padding becomes 24, so the content keeps its place inside the visible
        // shape.
        ViewCompat.setPaddingRelative(button,
                start,
                (paddingTop + top) - materialTop,
                end,
                (paddingBottom + bottom) - materialBottom);
    }

    public final void updateBackground() {
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        shapeDrawable.initializeElevationOverlay(button.getContext());

        DrawableCompat.setTintList(shapeDrawable, backgroundTintList);

        if (backgroundTintMode != null) {
            DrawableCompat.setTintMode(shapeDrawable, backgroundTintMode);
        }

        shapeDrawable.setStroke(strokeWidth, strokeTintList);

        MaterialShapeDrawable strokeShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        // Transparent fill, so this shape contributes only its stroke.
        strokeShapeDrawable.setTint(Color.TRANSPARENT);

        int surfaceColor = useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT;
        strokeShapeDrawable.setStroke(strokeWidth, surfaceColor);

        Drawable background;
        if (supportsRipple) {
            rippleMask = new MaterialShapeDrawable(shapeAppearance);
            // Opaque white, so the ripple mask covers the full shape outline.
            DrawableCompat.setTint(rippleMask, Color.WHITE);

            ColorStateList rippleColor = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);

            // The insets sit inside the ripple so the ripple covers the inset shapes only.
            RippleDrawable rippleDrawable = new RippleDrawable(
                    rippleColor,
                    new InsetDrawable(new LayerDrawable(new Drawable[]{strokeShapeDrawable, shapeDrawable}),
                            insetLeft, insetTop, insetRight, insetBottom),
                    rippleMask);
            background = rippleDrawable;
            // A RippleDrawable is itself a LayerDrawable, so the getters can read its layers
            // directly.
            layerDrawable = rippleDrawable;
        } else {
            rippleMask = new RippleDrawableCompat(shapeAppearance);
            DrawableCompat.setTintList(rippleMask, RippleUtils.sanitizeRippleDrawableColor(rippleColor));
            layerDrawable = new LayerDrawable(
                    new Drawable[]{strokeShapeDrawable, shapeDrawable, rippleMask});
            // Below API 21, the insets wrap the whole stack, ripple shape included.
            background = new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
        }

        button.setBackground(background);

        // Elevation is applied after layerDrawable is assigned, because getBackgroundShape finds
        // the shape through that field.
        MaterialShapeDrawable backgroundShape = getBackgroundShape();
        if (backgroundShape != null) {
            backgroundShape.setElevation(elevation);
        }
    }

    /**
     * Refreshes only the strokes on the existing drawables. The foreground stroke is set only when
     * the background shape is also found, and nothing happens before the background is built.
     */
    public final void updateTint() {
        MaterialShapeDrawable backgroundShape = getBackgroundShape();
        MaterialShapeDrawable foregroundShape = getForegroundShape();
        if (backgroundShape != null) {
            backgroundShape.setStroke(strokeWidth, strokeTintList);
            if (foregroundShape != null) {
                int surfaceColor = useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT;
                foregroundShape.setStroke(strokeWidth, surfaceColor);
            }
        }
    }
}
