/*
 * Static methods keep at most one MediaPlayer: playAudio always stops and releases the previous
 * player before creating one from a raw resource id, so two sounds never overlap.
 */
package com.bratetec.babysleep;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * One player for the whole app: a new sound stops the one before it, and loops until stopped.
 */
public class AudioPlay {

    /**
     * Null whenever nothing is playing; stopPlaying restores that state.
     */
    private static MediaPlayer mediaPlayer;

    public static void playAudio(Context context, int soundId) {
        stopPlaying();
        mediaPlayer = MediaPlayer.create(context, soundId);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }

    public static void stopPlaying() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Clearing the field makes a repeated stopPlaying call do nothing.
            mediaPlayer = null;
        }
    }
}
