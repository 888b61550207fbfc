/*
 * Draws a rounded or circular card with a blurred shadow. The constructor fixes every setting and
 * primes the shadow paint. draw recomputes the card rectangle from the bounds on each call, then
 * paints the shape twice: first with the shadow paint, then with the fill paint on top. setAlpha
 * and setColorFilter apply to both paints, so the card and its shadow always change together.
 */
package shadow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A card background: a rounded rectangle (or circle) filled with one colour or a left-to-right
 * gradient, with a blurred shadow around it. The shadow uses Paint.setShadowLayer, so the view
 * must draw in a software layer.
 */
public class ShadowDrawable extends Drawable {

    public static final int SHAPE_ROUND = 1;
    public static final int SHAPE_CIRCLE = 2;

    private final int shape;
    private final int[] bgColors;
    private final int shapeRadius;
    private final int shadowRadius;
    private final int offsetX;
    private final int offsetY;
    private final Paint shadowPaint;
    private final Paint bgPaint;

    /**
     * The card is inset from the bounds by the shadow radius, shifted by the offsets, so the
     * shadow fits inside the bounds. A null paint makes a new anti-aliased one for the shadow.
     */
    public ShadowDrawable(int shape, int[] bgColors, int shapeRadius, int shadowColor, int shadowRadius,
            int offsetX, int offsetY, Paint paint) {
        this.shape = shape;
        this.bgColors = bgColors;
        this.shapeRadius = shapeRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;

        // A paint passed in is changed in place: its colour, anti-aliasing and shadow layer are
        // all overwritten here.
        shadowPaint = paint != null ? paint : new Paint();
        // The shadow pass draws a filled shape to cast the shadow; the fill pass then covers that
        // shape, so only the shadow outside it stays visible.
        shadowPaint.setColor(bgColors[0]);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Example: bounds 0,0,100,60 with shadowRadius 10, offsetX 0 and offsetY 4 give the rect
        // 10,6,90,46. The shadow, moved 4 down and blurred by 10, then spans 0 to 60, exactly the
        // bounds.
        RectF rect = new RectF(bounds.left + shadowRadius - offsetX, bounds.top + shadowRadius - offsetY,
                bounds.right - shadowRadius - offsetX, bounds.bottom - shadowRadius - offsetY);
        if (bgColors.length == 1) {
            bgPaint.setColor(bgColors[0]);
        } else {
            // With several colours the gradient runs across the rect at its vertical centre,
            // evenly spaced because no positions are given; a new shader is built on every draw.
            bgPaint.setShader(new LinearGradient(rect.left, rect.centerY(), rect.right,
                    rect.centerY(), bgColors, null, Shader.TileMode.CLAMP));
        }
        // Any shape value other than SHAPE_ROUND, not only SHAPE_CIRCLE, is drawn as a circle.
        if (shape == SHAPE_ROUND) {
            canvas.drawRoundRect(rect, shapeRadius, shapeRadius, shadowPaint);
            canvas.drawRoundRect(rect, shapeRadius, shapeRadius, bgPaint);
        } else {
            // This is the largest circle centred in the rect, so a wide card gives a circle as
            // tall as the card.
            float radius = Math.min(rect.width(), rect.height()) / 2;
            canvas.drawCircle(rect.centerX(), rect.centerY(), radius, shadowPaint);
            canvas.drawCircle(rect.centerX(), rect.centerY(), radius, bgPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        shadowPaint.setAlpha(alpha);
        bgPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
        bgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** The card's settings, one field each. */
    public static class Builder {
        public int[] bgColors = new int[1];
        public int shape = SHAPE_ROUND;
        public int shadowColor;
        public int shadowRadius;
        public int offsetX;
        public int offsetY;
    }
}
