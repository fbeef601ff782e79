/*
 * Plays either a sound bundled with the app or a remote video, chosen by the KEY_VIDEO_TYPE extra
 * read in onCreate. "AUDIO" starts a MediaPlayer on a raw resource and refreshes a circular seek
 * bar every 2000 ms through seekHandler and run. Any other value loads the video layout, checks
 * for a cached copy or a network connection, and then runs VideoAsyncTask, which gets a proxy URL
 * from the video cache server and hands it to the VideoView. A single play/pause button toggles
 * playback in both modes, and onDestroy stops the seek loop before releasing the player.
 */
package com.drasarel.completemindfulness.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.danikula.videocache.HttpProxyCacheServer;
import com.drasarel.completemindfulness.R;
import com.drasarel.completemindfulness.utils.AppGlobal;
import com.drasarel.completemindfulness.utils.Utils;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class VideoViewActivity extends Activity {
    Button action;
    /**
     * True while the user has paused the audio; the button handler flips it and either starts or
     * pauses the player to match.
     */
    Boolean status = false;
    String checkVideo = "", checkVideoUrl = "";
    MediaPlayer player;
    Handler seekHandler = new Handler();
    ImageView backButton;
    LinearLayout navbar_back;
    CircularSeekBar circularSeekBar;
    CircularSeekBar circularSeekBar1;
    DisplayMetrics dm;
    MediaController mediaController;
    int width, height;
    public MediaPlayer mp;
    /**
     * Video position in ms, saved when the user pauses and handed to seekTo on the next tap, then
     * reset to 0.
     */
    int playbackPosition;
    /**
     * Expected cache path of the current video, checked in onCreate to allow offline playback and
     * in onPreExecute to decide whether a loading dialog is needed.
     */
    File file;
    ProgressBar progressBar;
    private AnimationDrawable animationDrawable;
    /**
     * Created only when the video is not yet cached, so it can be null, which is why the listeners
     * null-check it.
     */
    ProgressDialog dialog;

    private static final float mPointerRadius = 7.0f;
    private static final float mPointerHaloBorderWidth = 2.0f;
    private static final float mCircleStrokeWidth = 5.0f;

    private final VideoProgressUpdater updater = new VideoProgressUpdater();
    private VideoView mVideoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before any layout is set, because the type string alone picks
        // between the audio and video layouts; the comparison ignores case.
        checkVideo=getIntent().getExtras().getString("KEY_VIDEO_TYPE");
        checkVideoUrl=getIntent().getExtras().getString("KEY_VIDEO_URL");
        if (checkVideo.equalsIgnoreCase("AUDIO")) {
            setContentView(R.layout.audio_view);
            circularSeekBar= findViewById(R.id.circularSeekBar1);
            circularSeekBar.setBackground(getResources().getDrawable(R.drawable.circular_seekbar));
            action= findViewById(R.id.pause);
            backButton= findViewById(R.id.back_button);
            navbar_back= findViewById(R.id.webviewtop_back);

            // Builds an android.resource URI from the package name and the integer resource id in
            // KEY_VIDEO_URI; MediaPlayer.create returns an already prepared player, so start can
            // follow at once.
            player = MediaPlayer.create(this, Uri.parse("android.resource://" + getPackageName() + "/"
                    + getIntent().getExtras().getInt("KEY_VIDEO_URI")));
            player.start();

            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(status)
                    {
                        status=false;
                        player.start();
                        action.setBackgroundResource(R.drawable.rsz_pause);
                    }
                    else
                    {
                        status=true;
                        player.pause();
                        action.setBackgroundResource(R.drawable.rsz_play);
                    }
                }
            });

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    finish();
                    // finish only schedules the activity to close, so stop still runs in this
                    // handler.
                    player.stop();
                    overridePendingTransition(R.anim.tabs_activity_fade_in, R.anim.tabs_activity_fade_out);
                }
            });

            navbar_back.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    finish();
                    player.stop();
                }
            });

            // The maximum is the duration in ms, so positions from getCurrentPosition land on the
            // same scale; seekUpdation then starts the 2000 ms refresh loop.
            circularSeekBar.setMax(player.getDuration());
            seekUpdation();

        } else {
            setContentView(R.layout.video_view);
            action= findViewById(R.id.pause);
            mVideoView = findViewById(R.id.html_video_view);
            backButton= findViewById(R.id.back_button);
            animationDrawable = new AnimationDrawable();

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    finish();
                    overridePendingTransition(R.anim.tabs_activity_fade_in, R.anim.tabs_activity_fade_out);
                }
            });

            mVideoView.setKeepScreenOn(true);
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pausing stores the current position so that the next tap can seek back to it
                    // before starting.
                    if (mVideoView.isPlaying()){
                        playbackPosition = mVideoView.getCurrentPosition();
                        mVideoView.pause();
                        action.setBackgroundResource(R.drawable.rsz_play);
                    }
                    else{
                        // Seeking to the saved position and then zeroing it means a stale position
                        // is not reused after a later resume.
                        mVideoView.seekTo(playbackPosition);
                        playbackPosition = 0;
                        mVideoView.start();
                        action.setBackgroundResource(R.drawable.rsz_pause);
                    }
                }
            });

            // Location where the video cache proxy stores the downloaded video
            String fileName = computeMD5(checkVideoUrl);
            // The file name is the MD5 of the URL as 32 hex digits, so the same URL always maps to
            // the same cache file under external storage.
            File reqDestinationDirectory1 = new File(Environment.getExternalStorageDirectory(), "Android");
            File reqDestinationDirectory2 = new File(reqDestinationDirectory1, "data");
            File reqDestinationDirectory3 = new File(reqDestinationDirectory2, getPackageName());
            file = new File(reqDestinationDirectory3, "cache/video-cache/" + fileName + ".m4v");

            // Blocks playback only when there is no connection and no cached file; with a cached
            // file the video can play offline, and dismissing the error dialog closes the
            // activity.
            if (!Utils.hasInternetConnection(this)
                    && !file.exists()) {
                final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
                pDialog
                        .setTitleText("Oops!")
                        .setContentText("You need an internet connection to run this video for the first time")
                        .show();
                pDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
            } else {
                new VideoAsyncTask().execute();
            }
            // On completion only the icon returns to play; the next tap seeks to whatever
            // playbackPosition holds and starts again.
            mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    action.setBackgroundResource(R.drawable.rsz_play);
                }
            });
        }
    }

    /**
     * Shows a loading dialog on the UI thread if needed, resolves the proxy URL on a background
     * thread, then configures the VideoView back on the UI thread.
     */
    public class VideoAsyncTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (!file.exists()) {
                dialog = new ProgressDialog(VideoViewActivity.this);
                // The no-title feature has to be requested before the dialog's content is set,
                // which happens after show.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.show();
                dialog.setContentView(R.layout.dialog_loading);
                ImageView imageView_loading = dialog.findViewById(R.id.imageView_loading);
                // Plays the frame animation from AppGlobal.img_id on the dialog's image while the
                // video loads.
                setAnimation(animationDrawable, imageView_loading);
            }
        }


        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected String doInBackground(Void... voids) {

            HttpProxyCacheServer proxy = App.getProxy(VideoViewActivity.this);
            // The cache library's getProxyUrl returns a URL that playback can open so the stream
            // is saved to the cache as it plays.
            return proxy.getProxyUrl(checkVideoUrl);
        }

        @Override
        protected void onPostExecute(final String s) {
            super.onPostExecute(s);
            mVideoView.setVideoPath(s);
            mVideoView.requestFocus();
            // Preparation is asynchronous, so the listeners can still be attached after
            // setVideoPath and fire later on the main thread.
            mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {

                    // Once prepared, the placeholder is hidden, the loading dialog is closed and
                    // playback starts; the starting position is stored for the button.
                    findViewById(R.id.placeholder).setVisibility(View.GONE);
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    mVideoView.start();
                    playbackPosition = mVideoView.getCurrentPosition();
                }
            });
            mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Errors also close the loading dialog so it cannot stay on screen after a
                    // failed load.
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    // false lets the video view show its own error message.
                    return false;
                }
            });
        }
    }

    /**
     * Updates the seek bar, then schedules itself again through run every 2000 ms. The loop keeps
     * going while the handler holds the callback, until onDestroy removes it.
     */
    public void seekUpdation() {
        // Both values are in ms, matching the maximum set in onCreate.
        circularSeekBar.setProgress(player.getCurrentPosition());
        seekHandler.postDelayed(run, 2000);
    }

    Runnable run = new Runnable() {
        @Override
        public void run() {
            seekUpdation();
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // player is only created in audio mode, so it is null for videos.
        if(player!=null)
        {
            player.stop();
        }
        finish();
        overridePendingTransition(R.anim.tabs_activity_fade_in, R.anim.tabs_activity_fade_out);
    }

    void seekVideo() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // The progress updater starts only for the VIDEO type. Each message reposts itself, so it
        // repeats every 500 ms until onPause stops it.
        if (checkVideo.equalsIgnoreCase("VIDEO")) {
            updater.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        updater.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing run ends the 2000 ms loop before release, so the loop never reads a released
        // player.
        seekHandler.removeCallbacks(run);
        if (player != null) {
            player.release();
        }
    }

    private void updateVideoProgress() {
    }

    /**
     * "%02x" gives two lowercase hex digits per byte, negative bytes included, so a 16-byte MD5
     * digest becomes 32 characters.
     */
    private static String bytesToHexString(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * getBytes uses the platform's default charset; a missing MD5 algorithm is rethrown as an
     * unchecked exception.
     */
    public static String computeMD5(String data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(data.getBytes());
            return bytesToHexString(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Appends one frame per id in AppGlobal.img_id, each lasting 100 ms, and loops; with 10 ids
     * one cycle takes 1 second.
     */
    public void setAnimation(AnimationDrawable frameAnimation, ImageView imgCapture) {
        for (int i = 0; i < AppGlobal.img_id.length; i++) {
            BitmapDrawable frame = (BitmapDrawable) getResources().getDrawable(AppGlobal.img_id[i]);
            frameAnimation.addFrame(frame, 100);
        }
        frameAnimation.setOneShot(false);
        imgCapture.setImageDrawable(frameAnimation);
        frameAnimation.start();
    }

    /**
     * start posts message 0, and each handled message posts another after 500 ms, so one call
     * keeps a chain running until stop removes the pending message; a second start without stop
     * would run two chains.
     */
    private final class VideoProgressUpdater extends Handler {
        public void start() {
            sendEmptyMessage(0);
        }

        public void stop() {
            removeMessages(0);
        }

        @Override
        public void handleMessage(Message msg) {
            updateVideoProgress();
            sendEmptyMessageDelayed(0, 500);
        }
    }

    public class MyMediaController extends MediaController {

        public MyMediaController(Context context, boolean useFastForward) {
            super(context, useFastForward);
        }

        @Override
        public void hide() {
            // Instead of hiding, the activity's mediaController field is shown with timeout 0,
            // which keeps it on screen until it is explicitly hidden.
            mediaController.show(0);
        }
    }

}
