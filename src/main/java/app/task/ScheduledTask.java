/*
 * Runnable posted by the splash screen. The only constructor fixes kind at 1 and stores the
 * activity as target. run casts target back to SplashActivity, so target must always hold one.
 */
package app.task;

import com.belletor.supercalculator.ui.activity.SplashActivity;

/**
 * Posted by SplashActivity: when run, sends message 1 to the activity's handler mHdl.
 */
public final class ScheduledTask implements Runnable {

    public final int kind;
    public final Object target;

    public ScheduledTask(SplashActivity splashActivity) {
        this.kind = 1;
        this.target = splashActivity;
    }

    @Override
    public void run() {
        switch (this.kind) {
            default:
                SplashActivity splashActivity = (SplashActivity) this.target;
                splashActivity.mHdl.sendEmptyMessage(1);
                return;
        }
    }
}
