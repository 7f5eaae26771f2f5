/*
 * Screen of nine sound tiles whose clicks each pass the application context and one raw sound
 * resource to AudioPlay.playAudio. Stopping goes through AudioPlay.stopPlaying, called from both
 * the floating button and onPause, so playback state lives behind AudioPlay's static methods
 * rather than in this activity. On creation the screen also asks the window to stay awake and
 * loads a banner ad.
 */
package com.bratetec.babysleep;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PlaySounds extends AppCompatActivity {

    MediaPlayer mediaPlayer;
    MediaPlayer mediaPlayer2;
    MediaPlayer mediaPlayer3;
    MediaPlayer mediaPlayer4;
    MediaPlayer mediaPlayer5;
    MediaPlayer mediaPlayer6;
    MediaPlayer mediaPlayer7;
    MediaPlayer mediaPlayer8;
    MediaPlayer mediaPlayer9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_sounds);

        final LinearLayout birdBtn = findViewById(R.id.bird_btn);
        final LinearLayout waterBtn = findViewById(R.id.water_btn);
        final LinearLayout dryerBtn = findViewById(R.id.dryer_btn);
        final LinearLayout plasticBagBtn = findViewById(R.id.plasticbag_btn);
        final LinearLayout rainBtn = findViewById(R.id.rain_btn);
        final LinearLayout shhBtn = findViewById(R.id.shh_btn);
        final LinearLayout vacuumBtn = findViewById(R.id.vacuum_btn);
        final LinearLayout underwaterBtn = findViewById(R.id.underwater_btn);
        final LinearLayout tvBtn = findViewById(R.id.tv_btn);

        // The flag applies only while this activity's window is visible, so the display does not
        // time out while a sound is playing here.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        AdView ad = findViewById(R.id.adView);
        // A default request built with no extra targeting options.
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);

        FloatingActionButton myFab = findViewById(R.id.fab2);
        myFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop uses the same static AudioPlay as the tiles, so it ends whichever tile's
                // sound is playing.
                AudioPlay.stopPlaying();
            }
        });

        waterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context outlives the activity, so anything AudioPlay keeps from
                // this call does not hold on to this screen after it is destroyed.
                AudioPlay.playAudio(getApplicationContext(), R.raw.dropwater);
            }
        });

        dryerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioPlay.playAudio(getApplicationContext(), R.raw.dryer);
            }
        });

        plasticBagBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioPlay.playAudio(getApplicationContext(), R.raw.plasticbag);
            }
        });

        shhBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioPlay.playAudio(getApplicationContext(), R.raw.shh);
            }
        });

        vacuumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioPlay.playAudio(getApplicationContext(), R.raw.vacuum);
            }
        });

        birdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioPlay.playAudio(getApplicationContext(), R.raw.birds);
            }
        });

        underwaterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioPlay.playAudio(getApplicationContext(), R.raw.underwater);
            }
        });

        rainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioPlay.playAudio(getApplicationContext(), R.raw.rain);
            }
        });

        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioPlay.playAudio(getApplicationContext(), R.raw.tv);
            }
        });

    }

    public void bg_change(int view){
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving or covering the screen ends playback; nothing else in this activity stops a
        // sound once the user navigates away.
        AudioPlay.stopPlaying();
    }

}
