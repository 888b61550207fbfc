/*
 * Runs LitePal's setup with the application context once per process, before any activity is
 * created.
 */
package com.belletor.supercalculator;

import android.app.Application;

import org.litepal.LitePal;

/**
 * Opens the calculation history store (LitePal) when the app starts.
 */
public class CalculatorApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }
}
