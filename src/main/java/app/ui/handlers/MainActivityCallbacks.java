package app.ui.handlers;

import com.belletor.supercalculator.ui.activity.MainActivity;

public final class MainActivityCallbacks implements callbacks.MainCallbacks.Listeners.PrimaryListener, callbacks.MainCallbacks.Listeners.SecondaryListener {

    public final MainActivity activity;

    /**
     * placeholder is accepted but not stored. Only the activity is kept.
     */
    public MainActivityCallbacks(MainActivity activity, int placeholder) {
        this.activity = activity;
    }
}
