package app.ui.handlers;

import com.belletor.supercalculator.ui.activity.MainActivity;

import app.util.AppUtils;

import rating.RatingDialog;

public final class MainActivityCallbacks implements callbacks.MainCallbacks.Listeners.PrimaryListener, callbacks.MainCallbacks.Listeners.SecondaryListener {

    public final MainActivity activity;

    /**
     * placeholder is accepted but not stored. Only the activity is kept.
     */
    public MainActivityCallbacks(MainActivity activity, int placeholder) {
        this.activity = activity;
    }

    /** Rate: opens the app's market page and closes the rating dialog. */
    @Override
    public void onPrimaryClick(RatingDialog dialog) {
        AppUtils.openMarket(activity, activity.getPackageName(), null);
        dialog.dismiss();
    }

    /** Later: only closes the rating dialog. */
    @Override
    public void onSecondaryClick(RatingDialog dialog) {
        dialog.dismiss();
    }
}
