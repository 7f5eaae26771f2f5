/*
 * Toy screen where three thumbnails choose the big toy's image and sound, and tapping the big toy
 * shakes it and starts that sound looping on a fresh MediaPlayer. soundId carries the choice from
 * the thumbnail listeners to the big-toy listener, and mp holds the single player that stopPlaying
 * releases. A new selection, the floating button, onPause and each big-toy tap all stop the
 * current player first, so at most one loop plays at a time.
 */
package com.bratetec.babysleep;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ToysSounds extends AppCompatActivity {

    /**
     * Null while nothing plays; set only between a big-toy tap and the next stopPlaying.
     */
    private MediaPlayer mp;
    /**
     * Raw resource read at the next big-toy tap, not at selection time.
     */
    int soundId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toys_sounds);


        final ImageView bigToy = findViewById(R.id.big_toy);
        final ImageView rattleBtn = findViewById(R.id.rattle_btn);
        final ImageView bearBtn = findViewById(R.id.bear_btn);
        final ImageView duckBtn = findViewById(R.id.duck_btn);

        final Animation animShake = AnimationUtils.loadAnimation(this, R.anim.myanim);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        AdView ad = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);

        // Before any thumbnail is picked, a tap plays the rattle sound.
        soundId = R.raw.rattle;

        FloatingActionButton myFab = findViewById(R.id.fab);
        myFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlaying();
                // Also halts the shake, so image and sound stop together.
                animShake.cancel();
            }

        });

        bigToy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bigToy.startAnimation(animShake);

                // Without this, the previous looping player would keep sounding and its reference
                // would be overwritten before release.
                stopPlaying(); //avoid repeat play
                mp= MediaPlayer.create(ToysSounds.this,soundId);
                // Loops until stopPlaying runs; there is no completion callback.
                mp.setLooping(true);
                mp.start();

            }
        });

        rattleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A selection only swaps image, stops any sound and sets soundId; the new sound
                // starts on the next big-toy tap.
                bigToy.setImageResource(R.drawable.rattle);
                animShake.cancel();
                stopPlaying();
                soundId = R.raw.rattle;

            }
        });

        bearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bigToy.setImageResource(R.drawable.bear);
                animShake.cancel();
                stopPlaying();
                soundId = R.raw.bear;

            }
        });

        duckBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bigToy.setImageResource(R.drawable.duck);
                animShake.cancel();
                stopPlaying();
                soundId = R.raw.duck;
            }
        });


    }

    /**
     * Stops, releases and nulls the player, so a second call finds null and does nothing.
     */
    private void stopPlaying() {
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
        // Frees the player when the screen is left instead of letting the loop continue.
        stopPlaying();
    }




}
