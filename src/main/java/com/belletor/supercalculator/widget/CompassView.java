/*
 * An ImageView that draws its drawable itself instead of calling super.onDraw. The drawable is
 * cached on the first draw and sized to the view's width and height at that moment. It is then
 * drawn rotated about the view's centre.
 */
package com.belletor.supercalculator.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 指北针view
 */
public class CompassView extends AppCompatImageView {
	public Drawable drawable;

	public CompassView(Context context, AttributeSet attrs) {
		super(context, attrs);
		drawable = null;
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (drawable == null) {
			drawable = getDrawable();
			// Bounds are set only once, together with the cache, so later draws reuse the size
			// from the first draw.
			drawable.setBounds(0, 0, getWidth(), getHeight());
		}

		// Saving and restoring keeps the rotation from affecting anything drawn on the canvas
		// afterwards.
		canvas.save();
		canvas.rotate(0f, getWidth() / 2, getHeight() / 2);
		drawable.draw(canvas);
		canvas.restore();
	}

}
