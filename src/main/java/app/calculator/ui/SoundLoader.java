/*
 * Plays sounds through the player on the host activity's context; requireActivity throws if the
 * fragment is not attached, and the player is returned for chaining.
 */
package app.calculator.ui;

import androidx.fragment.app.Fragment;

import app.chinesenumber.SoundPlayer;

/** Registers the fragment's sounds with the player, one call per sound. */
final class SoundLoader {

    private SoundLoader() {
    }

    static SoundPlayer add(Fragment fragment, SoundPlayer player, int id, int rawRes) {
        return player.addLast(fragment.requireActivity(), id, rawRes);
    }
}
