/*
 * A WebView with a 3 dp progress bar laid over its top edge. The bar's progress comes from a
 * chrome client callback, and scroll events move the bar so it stays at the top of the visible
 * area. On API 21 and 22 the view is built on a configuration context created from an empty
 * Configuration instead of the given context.
 */
package com.belletor.supercalculator.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.qb.ad.sdk.R;

import display.DimenUtils;

public class ProgressWebView extends WebView {

	/**
	 * Each view has its own bar, which its progress and scroll updates move.
	 */
	public ProgressBar progressBar;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(Build.VERSION.SDK_INT==Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT==Build.VERSION_CODES.LOLLIPOP_MR1 ? context.createConfigurationContext(new Configuration()) : context, attrs);
		progressBar = new ProgressBar(context, null, 0, com.qb.ad.sdk.R.style.ProgressBar_Mini);
		// WebView is an AbsoluteLayout, so these params mean full width, 3 dp high, placed at x 0
		// and y 0 in content coordinates.
		LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(context, 3.0F), 0, 0);
		progressBar.setLayoutParams(barParams);
		Drawable drawable = context.getResources().getDrawable(com.qb.ad.sdk.R.drawable.progress_bar_states);
		progressBar.setProgressDrawable(drawable);
		addView(progressBar);
		// The progress bar updates only through this client. Replacing the chrome client later
		// would stop those updates.
		setWebChromeClient(new ProgressChromeClient());
		getSettings().setSupportZoom(true);
		getSettings().setBuiltInZoomControls(true);
	}


	public class ProgressChromeClient extends WebChromeClient{
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// At 100 the bar is hidden. Any lower value shows it again if it was hidden and sets
			// its progress, so each new load brings the bar back.
			if (newProgress == 100) {
				progressBar.setVisibility(View.GONE);
			} else {
				if (progressBar.getVisibility() == GONE) {
					progressBar.setVisibility(View.VISIBLE);
				}
				progressBar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
		// The bar is positioned in scrolled content coordinates, so copying the scroll offsets
		// into x and y keeps it pinned to the visible top-left corner.
		lp.x = l;
		lp.y = t;
		progressBar.setLayoutParams(lp);
		super.onScrollChanged(l, t, oldl, oldt);
	}

}
