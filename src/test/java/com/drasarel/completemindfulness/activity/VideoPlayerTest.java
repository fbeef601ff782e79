/*
 * Tests VideoViewActivity against a loopback HttpServer that serves a fixed byte payload. Each
 * test launches the activity with the clip's URL and polls until a background task sets the
 * VideoView's path. The tests check four things: the first play caches the clip to a file that
 * later plays offline; a failed load closes the loading dialog; the private updater handler's loop
 * stops on pause and destroy; and going offline with no cached copy shows an alert and closes the
 * screen. The server starts before each test and is stopped after it, and some tests also stop it
 * early.
 */
package com.drasarel.completemindfulness.activity;

import static com.drasarel.completemindfulness.activity.Screens.follow;
import static com.drasarel.completemindfulness.activity.Screens.intent;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.VideoView;

import com.drasarel.completemindfulness.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    /**
     * Arbitrary payload; the cached file is compared with it byte for byte.
     */
    private static final byte[] VIDEO = "a short video".getBytes(StandardCharsets.UTF_8);

    private HttpServer server;

    @Before
    public void serveTheVideo() throws Exception {
        // Port 0 lets the system choose a free port, which clipUrl reads back from the bound
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/clip.m4v", exchange -> {
            // The exact length is declared before the body is written, so the response has a fixed
            // length.
            exchange.sendResponseHeaders(200, VIDEO.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(VIDEO);
            }
        });
        server.start();
    }

    @After
    public void stopServing() {
        server.stop(0);
    }

    private static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the connectivity manager reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    private String clipUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/clip.m4v";
    }

    private static VideoViewActivity play(String url) {
        return follow(intent(VideoViewActivity.class).putExtra("KEY_VIDEO_TYPE", "VIDEO").putExtra("KEY_VIDEO_URL", url));
    }

    /** Waits for the background task to hand the player its video, and returns that. */
    private static String videoPathOf(VideoViewActivity video) throws InterruptedException {
        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.html_video_view));
        // Polls up to 500 times at 10 ms, about 5 seconds. Each pass idles the main looper so that
        // results the background task posts get delivered. The method returns null if no path was
        // ever set.
        for (int i = 0; i < 500 && player.getVideoPath() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return player.getVideoPath();
    }

    @Test
    public void theFirstPlayCachesTheVideoAndTheCopyPlaysOffline() throws Exception {
        String url = clipUrl();
        VideoViewActivity first = play(url);
        // Captured right after launch, before the path is set, so this is the loading dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // A path equal to the cached file's URI shows the player was given the local copy, not the
        // network URL.
        assertEquals(Uri.fromFile(first.file).toString(), videoPathOf(first));
        assertArrayEquals(VIDEO, Files.readAllBytes(first.file.toPath()));

        ShadowVideoView player = shadowOf((VideoView) first.findViewById(R.id.html_video_view));
        // Robolectric does not play media, so the prepared callback is invoked by hand with a null
        // player.
        player.getOnPreparedListener().onPrepared(null);
        assertFalse(loading.isShowing());
        assertEquals(View.GONE, first.findViewById(R.id.placeholder).getVisibility());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        // With the server gone and no network, the second play can only succeed by finding the
        // file the first play cached.
        server.stop(0);
        goOffline();
        VideoViewActivity again = play(url);
        assertEquals(Uri.fromFile(first.file).toString(), videoPathOf(again));
        // No alert dialog appears, because a cached copy exists.
        assertFalse(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
    }

    @Test
    public void aVideoThatFailsToLoadClosesTheLoadingDialog() throws Exception {
        // The port is still read from the stopped server, so the URL is well formed but nothing
        // answers it.
        server.stop(0);
        String url = clipUrl();
        VideoViewActivity video = play(url);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The cache fetch failed, so the player is handed the URL itself to stream.
        assertEquals(url, videoPathOf(video));

        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.html_video_view));
        player.getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertFalse(loading.isShowing());
    }

    @Test
    public void theProgressLoopStopsWhileTheScreenIsPausedAndOnClose() throws Exception {
        // setup runs the activity through create, start and resume, and the controller keeps
        // driving the later lifecycle steps.
        ActivityController<VideoViewActivity> screen = Robolectric.buildActivity(VideoViewActivity.class,
                intent(VideoViewActivity.class).putExtra("KEY_VIDEO_TYPE", "VIDEO")
                        .putExtra("KEY_VIDEO_URL", clipUrl())).setup();
        // updater is private and read by reflection, so renaming that field breaks this test.
        Field field = VideoViewActivity.class.getDeclaredField("updater");
        field.setAccessible(true);
        Handler updater = (Handler) field.get(screen.get());
        // A pending message with what = 0 means the progress loop is scheduled.
        assertTrue(updater.hasMessages(0));
        screen.pause();
        assertFalse(updater.hasMessages(0));
        screen.resume();
        assertTrue(updater.hasMessages(0));
        screen.pause().stop().destroy();
        assertFalse(updater.hasMessages(0));
    }

    @Test
    public void withNoConnectionAndNoCopyAnErrorShowsAndClosesTheScreen() {
        goOffline();
        VideoViewActivity video = play(clipUrl());
        // The cast throws if the latest dialog is of another kind, so it also checks the alert's
        // type.
        SweetAlertDialog error = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(error);
        assertTrue(error.isShowing());
        assertEquals("Oops!", error.getTitleText());
        // The screen stays open while the alert is showing.
        assertFalse(video.isFinishing());

        error.dismiss();
        // Advancing the looper by 2 seconds lets any delayed work posted on dismissal run before
        // finishing is checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(video.isFinishing());
    }
}
