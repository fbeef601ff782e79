/*
 * Drives VideoViewActivity in its audio mode against Robolectric's shadow media player. The player
 * is registered with a 60-second duration for the bundled raw sound. One sequence then checks
 * playback, the pause toggle and its icon, the circular seek bar's arc, and teardown on back and
 * destroy. Each idle of the main looper stands for elapsed play, and the assertions on the
 * player's position rely on it.
 */
package com.drasarel.completemindfulness.activity;

import static com.drasarel.completemindfulness.activity.Screens.intent;
import static com.drasarel.completemindfulness.activity.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;

import com.drasarel.completemindfulness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {

    /**
     * This is in milliseconds. The MediaInfo below pairs it with a preparation delay of 0.
     */
    private static final int DURATION = 60000;

    /** The arc that the seek bar draws, in degrees. */
    private static float drawnSweep(CircularSeekBar seekBar) {
        // The canvas is backed by a real bitmap so that ShadowCanvas records the arcs drawn on it.
        // The last recorded arc is the one from this draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        seekBar.draw(canvas);
        ShadowCanvas shadow = Shadow.extract(canvas);
        return shadow.getDrawnArc(shadow.getArcPaintHistoryCount() - 1).sweepAngle;
    }

    @Test
    public void playsTheSoundPausesAndResumesFollowsThePositionAndStopsOnBackAndReleasesOnClose() {
        Uri sound = Uri.parse("android.resource://com.drasarel.completemindfulness/" + R.raw.mindful_self_check);
        // Media info is registered for this exact data source, so the shadow player can prepare
        // the sound and report its duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), sound),
                new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        ActivityController<VideoViewActivity> screen = Robolectric.buildActivity(VideoViewActivity.class,
                intent(VideoViewActivity.class).putExtra("KEY_VIDEO_TYPE", "AUDIO")
                        .putExtra("KEY_VIDEO_URI", R.raw.mindful_self_check)).setup();
        VideoViewActivity audio = screen.get();
        assertTrue(audio.player.isPlaying());

        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        int position = audio.player.getCurrentPosition();
        assertTrue(position >= 14000);
        // The expected sweep is 360 * position / 60000, which is 90 degrees at 15000 ms. The
        // tolerance of 360 * 2000 / 60000 = 12 degrees allows two seconds of play between the seek
        // bar's last refresh and now.
        assertEquals(360f * position / DURATION, drawnSweep(audio.circularSeekBar), 360f * 2000 / DURATION);

        // The one pause view toggles. After this first tap, its background is the play icon.
        tap(audio, R.id.pause);
        assertFalse(audio.player.isPlaying());
        assertEquals(R.drawable.rsz_play, shadowOf(audio.action.getBackground()).getCreatedFromResId());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // While paused, 10 idled seconds must move the position by no more than 2 seconds.
        assertEquals(position, audio.player.getCurrentPosition(), 2000);
        tap(audio, R.id.pause);
        assertTrue(audio.player.isPlaying());
        assertEquals(R.drawable.rsz_pause, shadowOf(audio.action.getBackground()).getCreatedFromResId());

        // Back must finish the screen and stop the player at once. Destroying it must then remove
        // the seek handler's update runnable and release the player, which leaves it in the END
        // state.
        tap(audio, R.id.back_button);
        assertTrue(audio.isFinishing());
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(audio.player).getState());
        screen.pause().stop().destroy();
        assertFalse(audio.seekHandler.hasCallbacks(audio.run));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(audio.player).getState());
    }
}
