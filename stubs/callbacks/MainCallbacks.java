// Stands in for the button listeners of the rating dialog library (not served here); see rating.RatingDialog.
package callbacks;

import rating.RatingDialog;

public final class MainCallbacks {

    private MainCallbacks() {
    }

    public static final class Listeners {

        private Listeners() {
        }

        /** The rate button. */
        public interface PrimaryListener {
            void onPrimaryClick(RatingDialog dialog);
        }

        /** The later button. */
        public interface SecondaryListener {
            void onSecondaryClick(RatingDialog dialog);
        }
    }
}
