/*
 * Plays one video file, given by path or URI, on a SurfaceView, with a play/pause button, a seek
 * bar and a time label. The surface callbacks drive the player. When the surface is created, the
 * player is reset, loaded from fileName, prepared and moved to savedPosition. When the surface is
 * destroyed, the player stops and records that position, so a new surface resumes near the same
 * spot. A PlaybackTicker thread posts to progressHandler about once a second, and the handler
 * copies the player's position into the seek bar and label on the main thread. The paused, seeking
 * and running flags are shared by the listeners, the ticker and the handler.
 */
package com.ValneRel.project.activity.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.farsi.valnerel.R;

public class Fara419VideoPlayActivity extends Fara419WithBackActivity {
    /**
     * Passed to setDataSource each time the surface is created.
     */
    private String fileName;

    /**
     * Shown as the page title in onCreate.
     */
    private String cameraName;

    /**
     * Created in onCreate, so its messages are handled on the main thread and can touch the views.
     */
    private Handler progressHandler;

    private MediaPlayer mediaPlayer;

    private SeekBar seekBar;

    private TextView timeView;

    private SurfaceView surfaceView;

    /**
     * 是否手动点击了暂停
     */
    private boolean paused = false;

    /**
     * True while the user drags the seek bar and until the player reports the seek done; while
     * set, ticks leave the bar alone so the thumb is not pulled from under the finger.
     */
    private boolean seeking = false;

    /**
     * Loop condition for every ticker; cleared when the surface or activity goes away, and checked
     * by togglePlayback to decide whether a new ticker is needed.
     */
    private boolean running = true;

    /**
     * When true, completion rewinds to 0 and plays again instead of showing the play icon.
     */
    private boolean looping = false;

    private ImageButton playButton;

    /**
     * The ticker currently allowed to run; an older ticker ends once it is replaced.
     */
    private volatile PlaybackTicker ticker;

    /**
     * Position in milliseconds, saved in surfaceDestroyed and restored after prepare in
     * surfaceCreated; it starts at 0, so the first playback begins at the start.
     */
    private int savedPosition;

    /**
     * Both are updated by surfaceChanged and passed to updateSurfaceLayout, which sizes the view
     * from videoContainer's measured size instead.
     */
    private int surfaceWidth;// mSurfaveView的宽度；

    private int surfaceHeight;// mSurfaceView的高度；


    /**
     * Its measured size bounds the surface in updateSurfaceLayout.
     */
    public FrameLayout videoContainer;


    @Override
    public int getLayoutResource() {
        return R.layout.bv;
    }

    @Override
    public boolean readExtras(Intent intent) {
        fileName = intent.getStringExtra("fileName");
        cameraName = intent.getStringExtra("cameraName");
        return super.readExtras(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        running = false;
    }

    /**
     * Ends after its next sleep once running is false or another ticker has replaced it in the
     * ticker field, so it may send one last tick before it exits.
     */
    public class PlaybackTicker extends Thread {

        @Override
        public void run() {
            super.run();
            while (running && ticker == this) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The message content is ignored; each message only triggers a progress refresh.
                progressHandler.sendEmptyMessage(0);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Does nothing while the activity is finishing or a seek is pending; otherwise it shows
        // position and duration, e.g. 65000 of 3725000 ms becomes "01:05/01:02:05".
        progressHandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                if (isFinishing()) {
                    return;
                }
                if (seeking) {
                    return;
                }
                if (seekBar.getProgress() <= seekBar.getMax()) {
                    int current = mediaPlayer.getCurrentPosition();
                    int total = mediaPlayer.getDuration();
                    seekBar.setProgress(current);
                    timeView.setText(formatTime(current) + "/" + formatTime(total));
                }
            }
        };
        TextView titleView = (TextView) findViewById(R.id.a6w);
        titleView.setText(cameraName);
        videoContainer = (FrameLayout) findViewById(R.id.ht);
        playButton = (ImageButton) findViewById(R.id.zr);
        seekBar = (SeekBar) findViewById(R.id.a42);
        surfaceView = (SurfaceView) findViewById(R.id.a4l);
        timeView = (TextView) findViewById(R.id.a7a);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // A pause made by hand survives re-preparing, for example after the surface is
                // recreated.
                if (!paused)
                    mediaPlayer.start();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false means MediaPlayer then calls the completion listener, which
                // resets the button icon.
                return false;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                if (looping) {
                    mediaPlayer.seekTo(0);
                    mediaPlayer.start();
                } else {
                    playButton.setImageResource(android.R.drawable.ic_media_play);
                }

            }
        });
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {

            @Override
            public void onSeekComplete(MediaPlayer mp) {
                // Also fires after the seekTo(savedPosition) in surfaceCreated.
                seeking = false;
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {

            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                String info = "onVideoSizeChanged width:" + width + ",height:" + height;
                // Re-fits the view once the video's real dimensions are known.
                updateSurfaceLayout(surfaceWidth, surfaceHeight);
            }
        });
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        playButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                togglePlayback();
            }
        });
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                surfaceWidth = width;
                surfaceHeight = height;
                String info = " width:" + width + ",height:" + height;
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The display is attached before loading. A player that is still playing is not
                // reset.
                mediaPlayer.setDisplay(surfaceView.getHolder());
                if (!mediaPlayer.isPlaying()) {
                    try {
                        // reset returns the player to the idle state, so setDataSource is accepted
                        // again after an earlier stop.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(fileName);
                        // prepare is synchronous and blocks the main thread until the file is
                        // ready; any failure shows a toast and leaves the seek bar and button
                        // unchanged.
                        mediaPlayer.prepare();
                        mediaPlayer.seekTo(savedPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(Fara419VideoPlayActivity.this, "Unable to play video", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int total = mediaPlayer.getDuration();
                    // Max is the duration in milliseconds, so seek bar progress maps one to one to
                    // player positions.
                    seekBar.setMax(total);
                    if (!paused) {
                        playButton.setImageResource(android.R.drawable.ic_media_pause);
                        running = true;
                        // Replacing the ticker field makes any older ticker exit.
                        ticker = new PlaybackTicker();
                        ticker.start();
                    }
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mediaPlayer != null) {
                    // Stops the ticker and keeps the position so surfaceCreated can resume from
                    // it.
                    running = false;
                    try {
                        mediaPlayer.stop();
                        savedPosition = mediaPlayer.getCurrentPosition();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Seeks only when the finger lifts; seeking stays true until onSeekComplete.
                mediaPlayer.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


        // The 200 ms delay lets the container be laid out in the new orientation before
        // updateSurfaceLayout reads its measured size.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                updateSurfaceLayout(surfaceWidth, surfaceHeight);
            }
        }, 200L);
    }

    /**
     * 根据不同的显示模式，调整surfaceview的宽高，保证不同手机上播放显示效果一致；
     */
    public void updateSurfaceLayout(int parentWidth, int parentHeight) {
        // Portrait fills the container width and scales the height, e.g. width 1080 with 1920x1080
        // video gives 1080/1920*1080 = 607. Landscape fills the height and scales the width. While
        // the video size is still 0x0, 0f/0f is NaN and the cast gives 0.
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        int parentWidth2 = videoContainer.getMeasuredWidth();
        int parentHeight2 = videoContainer.getMeasuredHeight();
        int width;
        int height;
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = parentWidth2;
            height = (int) (((float) videoHeight / (float) videoWidth) * width);
        } else {
            height = parentHeight2;
            width = (int) (((float) videoWidth / (float) videoHeight) * height);
        }
        String info = " videoWidth:" + width + ",videoHeight:" + height + " mSurfaceViewWidth:" + parentWidth2 + ",mSurfaceViewHeight:" + parentHeight2;
        FrameLayout.LayoutParams flayout = new FrameLayout.LayoutParams(width, height);
        // Centered in the container, so unused space is split evenly on both sides.
        flayout.gravity = Gravity.CENTER;
        surfaceView.setLayoutParams(flayout);
    }

    public void togglePlayback() {
        // A pause by hand sets paused but keeps the ticker running. Resuming starts a new ticker
        // only if surfaceDestroyed or onDestroy stopped the old one.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setImageResource(android.R.drawable.ic_media_play);
            paused = true;
        } else {
            if (!running) {
                running = true;
                ticker = new PlaybackTicker();
                ticker.start();
            }
            mediaPlayer.start();
            playButton.setImageResource(android.R.drawable.ic_media_pause);
            paused = false;
        }
    }


    /**
     * Hours are not wrapped and appear only when nonzero, e.g. 3725000 ms gives 3725 s, shown as
     * "01:02:05", while 65000 ms gives "01:05".
     */
    public static String formatTime(long ms) {
        int seconds = (int) (ms / 1000);
        int sec = seconds % 60;
        int minute = seconds / 60 % 60;
        int hour = seconds / 3600;
        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, sec);
        } else {
            return String.format("%02d:%02d", minute, sec);
        }
    }

    /**
     * The extra keys match the ones readExtras reads.
     */
    public static void launch(Context context, String cameraName, String fileName) {
        Intent intent = new Intent(context, Fara419VideoPlayActivity.class);
        intent.putExtra("cameraName", cameraName);
        intent.putExtra("fileName", fileName);
        context.startActivity(intent);
    }

}
