/*
 * Robolectric tests drive both activities through their views and check playback through shadow
 * players. A create listener records every MediaPlayer in creation order, so assertions pick a
 * player by its index in that list, and assertPlaying always checks the newest one.
 */
package com.bratetec.babysleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * JUnit makes a new instance per test, so this list starts empty and index 0 is always the
     * first player that test creates.
     */
    final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void listenToPlayers() {
        // Every source reports a 1000 ms duration and no preparation delay, so a player created
        // from any raw resource can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @Test
    public void bothScreensAreLauncherEntries() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        Set<String> screens = new HashSet<>();
        for (ResolveInfo entry : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            screens.add(entry.activityInfo.name);
        }
        // A set of activity names, so two entries for one activity would count once and fail this
        // check.
        assertEquals(2, screens.size());
        assertTrue(screens.contains(PlaySounds.class.getName()));
        assertTrue(screens.contains(ToysSounds.class.getName()));
    }

    @Test
    public void eachSoundButtonLoopsItsOwnSoundAloneUntilStopped() {
        ActivityController<PlaySounds> controller = Robolectric.buildActivity(PlaySounds.class).setup();
        PlaySounds activity = controller.get();
        int[][] buttons = {{R.id.bird_btn, R.raw.birds}, {R.id.water_btn, R.raw.dropwater},
                {R.id.dryer_btn, R.raw.dryer}, {R.id.plasticbag_btn, R.raw.plasticbag},
                {R.id.rain_btn, R.raw.rain}, {R.id.shh_btn, R.raw.shh}, {R.id.vacuum_btn, R.raw.vacuum},
                {R.id.underwater_btn, R.raw.underwater}, {R.id.tv_btn, R.raw.tv}};
        for (int[] button : buttons) {
            activity.findViewById(button[0]).performClick();
            assertPlaying(button[1]);
        }
        // Nine clicks made players 0 to 8, each click releasing the one before, so only the ninth
        // (tv) may still be running.
        for (MediaPlayer released : players.subList(0, 8)) {
            assertEquals(State.END, shadowOf(released).getState());
        }

        // The index 9 used below holds only if neither fab2 click creates a player.
        activity.findViewById(R.id.fab2).performClick();
        assertEquals(State.END, shadowOf(players.get(8)).getState());
        activity.findViewById(R.id.fab2).performClick();

        activity.findViewById(R.id.rain_btn).performClick();
        // Pausing must release the rain player, yet the keep-screen-on window flag is expected to
        // stay set.
        controller.pause();
        assertEquals(State.END, shadowOf(players.get(9)).getState());
        assertNotEquals(0, activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void bigToyShakesAndLoopsTheChosenToysSound() {
        ActivityController<ToysSounds> controller = Robolectric.buildActivity(ToysSounds.class).setup();
        ToysSounds activity = controller.get();
        ImageView bigToy = activity.findViewById(R.id.big_toy);
        assertNull(bigToy.getAnimation());

        bigToy.performClick();
        Animation shake = bigToy.getAnimation();
        // Animation.cancel leaves the start time at Long.MIN_VALUE, so any other value means the
        // shake was started and not cancelled.
        assertNotEquals(Long.MIN_VALUE, shake.getStartTime());
        assertPlaying(R.raw.rattle);

        int[][] toys = {{R.id.bear_btn, R.drawable.bear, R.raw.bear},
                {R.id.duck_btn, R.drawable.duck, R.raw.duck},
                {R.id.rattle_btn, R.drawable.rattle, R.raw.rattle}};
        for (int[] toy : toys) {
            activity.findViewById(toy[0]).performClick();
            // Choosing a toy swaps the big toy's image, stops the last sound and cancels the
            // shake; shake was read once above, so this holds only if the activity reuses that
            // Animation object.
            assertEquals(toy[1], shadowOf(bigToy.getDrawable()).getCreatedFromResId());
            assertEquals(State.END, shadowOf(players.get(players.size() - 1)).getState());
            assertEquals(Long.MIN_VALUE, shake.getStartTime());
            bigToy.performClick();
            // Each pass adds one player on top of the opening tap's player 0, so the rattle pass
            // leaves player 3 playing.
            assertPlaying(toy[2]);
        }

        activity.findViewById(R.id.fab).performClick();
        assertEquals(State.END, shadowOf(players.get(3)).getState());
        assertEquals(Long.MIN_VALUE, shake.getStartTime());
        activity.findViewById(R.id.fab).performClick();

        bigToy.performClick();
        controller.pause();
        // Player 4 is the one the tap above created; pausing must stop and release it.
        assertEquals(State.END, shadowOf(players.get(4)).getState());
    }

    /**
     * Checks the newest player: the right raw resource, looping, and in STARTED state rather than
     * just prepared.
     */
    private void assertPlaying(int soundId) {
        MediaPlayer player = players.get(players.size() - 1);
        assertEquals(soundId, shadowOf(player).getSourceResId());
        assertTrue(player.isLooping());
        assertEquals(State.STARTED, shadowOf(player).getState());
    }
}
