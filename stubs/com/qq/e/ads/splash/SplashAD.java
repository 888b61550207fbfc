/*
 * Stand-in for the splash-ad SDK (an ad service, not rebuilt here): it has no ad to show, so a
 * fetch always reports onNoAD to its listener, as the real SDK does when no ad is available.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    public static final int NO_AD = 5004;

    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    /**
     * An empty body here; the real SDK preloads splash ad material.
     */
    public void preLoad() {
    }

    public void fetchAndShowIn(ViewGroup container) {
        listener.onNoAD(new AdError(NO_AD, "no ad available"));
    }
}
