/*
 * Compares a unit name with a string resource's text, read in the active locale on every call.
 */
package unit;

import android.content.Context;

/**
 * Tells whether a unit name is the label of a string resource in the current configuration.
 */
final class UnitNameMatcher {

    private UnitNameMatcher() {
    }

    static boolean matches(Context context, int labelRes, String name) {
        return context.getResources().getString(labelRes).equals(name);
    }
}
