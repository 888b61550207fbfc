/*
 * Turns marquee scrolling on for every instance inflated from a layout: one line, marquee
 * ellipsizing, endless repeats and a focus check that always passes. Only the layout inflation
 * constructor exists.
 */
package com.belletor.supercalculator.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text view that scrolls text too long for it as a marquee, without having to hold the
 * focus.
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
    }

    /** The marquee only runs in a focused view, so this one always reports itself focused. */
    @Override
    public boolean isFocused() {
        return true;
    }
}
