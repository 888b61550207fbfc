/*
 * Keeps one process-wide SoundPool and one map from caller-chosen ids to the pool's sound ids,
 * both in static fields. getInstance creates the player lazily, and the constructor builds the
 * pool only when none exists yet. addLast loads a resource and records its pool id, and play looks
 * that id up and plays it.
 */
package app.chinesenumber;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays the key and number sounds. Each sound is registered under an id of the caller's choosing
 * with addLast and played by that id; playing an id that was never registered throws.
 */
public final class SoundPlayer {

    public static SoundPool soundPool;
    public static SoundPlayer instance;
    public static final SoundCache cache = new SoundCache();

    /** The loaded sounds: caller's id -> SoundPool sound id. */
    public static final class SoundCache {
        private final Map<Integer, Integer> sounds = new HashMap<>();

        /**
         * Returns the live map rather than a copy, so entries added by addLast are the ones play
         * reads.
         */
        public static Map<Integer, Integer> getSounds(SoundCache cache) {
            return cache.sounds;
        }
    }

    private SoundPlayer() {
        if (soundPool == null) {
            // At most four sounds play at once; the attributes tag them as speech used for
            // interface feedback.
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(4)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build())
                    .build();
        }
    }

    public static SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    /** Loads the raw resource rawRes and registers it under id, replacing an earlier one. */
    public SoundPlayer addLast(Context context, int id, int rawRes) {
        SoundCache.getSounds(cache).put(id, soundPool.load(context, rawRes, 1));
        return this;
    }

    public void play(int id, float volume) {
        // An id never registered gives null, and unboxing it to int throws NullPointerException.
        int sound = SoundCache.getSounds(cache).get(id);
        // Same volume on left and right, priority 1, no loop (0) and normal rate 1.0.
        soundPool.play(sound, volume, volume, 1, 0, 1.0f);
    }
}
