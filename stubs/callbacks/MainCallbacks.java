// Stands in for the button listeners of the rating dialog library (not served here); see t.c_2.
package callbacks;

import t.c_2;

public final class MainCallbacks {

    private MainCallbacks() {
    }

    public static final class Listeners {

        private Listeners() {
        }

        /** The rate button. */
        public interface PrimaryListener {
            void onPrimaryClick(c_2 dialog);
        }

        /** The later button. */
        public interface SecondaryListener {
            void onSecondaryClick(c_2 dialog);
        }
    }
}
