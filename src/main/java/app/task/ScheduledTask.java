package app.task;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.belletor.supercalculator.ui.activity.SplashActivity;

/**
 * One Runnable serves two targets. kind is fixed by the constructor and selects both the branch
 * and the cast of target, so the two must match.
 */
public final class ScheduledTask implements Runnable {

    public final int kind;
    public final Object target;

    public ScheduledTask(Carousel carousel) {
        this.kind = 0;
        this.target = carousel;
    }

    public ScheduledTask(SplashActivity splashActivity) {
        this.kind = 1;
        this.target = splashActivity;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                Carousel carousel = (Carousel) this.target;
                carousel.q.setTransitionDuration(carousel.D);
                // Both outcomes reuse the duration D that was just applied. Only the comparison of
                // C with p decides between v and w.
                if (carousel.C < carousel.p) {
                    carousel.q.transitionToState(carousel.v, carousel.D);
                    return;
                } else {
                    carousel.q.transitionToState(carousel.w, carousel.D);
                    return;
                }
            // Any kind other than 0 is treated as SplashActivity. Only kind 1 is ever constructed.
            default:
                SplashActivity splashActivity = (SplashActivity) this.target;
                splashActivity.timeoutHandler.sendEmptyMessage(1);
                return;
        }
    }
}
