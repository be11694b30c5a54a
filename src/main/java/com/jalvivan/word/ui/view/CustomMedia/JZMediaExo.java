/*
 * Adapts MediaPlayer to the Jzvd view. prepare starts a dedicated HandlerThread and builds and
 * asynchronously prepares the player there. Later start, pause, seek and volume commands are
 * posted to that thread, so they run in call order after setup. Every player callback is re-posted
 * to a main-thread handler before it reaches jzvd. The view's SurfaceTexture is kept in
 * SAVED_SURFACE: its first arrival triggers prepare, and later arrivals reattach it. release
 * queues teardown on the media thread and clears the fields at once.
 */
package com.jalvivan.word.ui.view.CustomMedia;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * Media engine for Jzvd that plays through android.media.MediaPlayer, in place of ExoPlayer, which is
 * not served here. The player is driven on its own thread and its callbacks are handed to the Jzvd
 * on the main thread.
 */
public class JZMediaExo extends JZMediaInterface implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Written on the media thread and read on the caller's thread by isPlaying,
     * getCurrentPosition, getDuration and setSpeed, hence volatile. It is null before setup
     * finishes and after release.
     */
    private volatile MediaPlayer mediaPlayer;
    /**
     * Surface wrapping SAVED_SURFACE, created here so release can free it.
     */
    private Surface surface;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        // A new thread and handler for each prepare. release quits them, so prepare must run again
        // before any command takes effect.
        mMediaHandlerThread = new HandlerThread("JZMediaExo");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        // Main-thread handler that delivers every player callback, and the setup error, to jzvd.
        handler = new Handler(Looper.getMainLooper());
        mMediaHandler.post(() -> {
            try {
                MediaPlayer player = new MediaPlayer();
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setLooping(jzvd.jzDataSource.looping);
                player.setOnPreparedListener(this);
                player.setOnCompletionListener(this);
                player.setOnBufferingUpdateListener(this);
                player.setOnSeekCompleteListener(this);
                player.setOnErrorListener(this);
                player.setOnInfoListener(this);
                player.setOnVideoSizeChangedListener(this);
                // Uses the current URL and the header map of jzvd's data source. A bad URI or IO
                // failure throws here and lands in the catch below.
                player.setDataSource(jzvd.getContext(), Uri.parse(jzvd.jzDataSource.getCurrentUrl().toString()), jzvd.jzDataSource.headerMap);
                // The surface is set only if the texture is already known.
                if (SAVED_SURFACE != null) {
                    surface = new Surface(SAVED_SURFACE);
                    player.setSurface(surface);
                }
                // Published before prepareAsync so that commands queued behind this task find the
                // player. onPrepared later tells jzvd it can start.
                mediaPlayer = player;
                player.prepareAsync();
            } catch (Exception e) {
                // Any setup exception is reported to jzvd on the main thread with the fixed pair
                // 1000, 1000 instead of MediaPlayer codes.
                handler.post(() -> jzvd.onError(1000, 1000));
            }
        });
    }

    @Override
    public void start() {
        // Before prepare, or after release, mMediaHandler is null and the call is dropped. If the
        // task runs while no player exists, it also does nothing.
        if (mMediaHandler != null) {
            mMediaHandler.post(() -> {
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            });
        }
    }

    @Override
    public void pause() {
        if (mMediaHandler != null) {
            mMediaHandler.post(() -> {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
            });
        }
    }

    @Override
    public boolean isPlaying() {
        try {
            // Queried directly on the calling thread. A player whose current state rejects the
            // query throws IllegalStateException, which is reported as not playing.
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public void seekTo(long time) {
        if (mMediaHandler != null) {
            mMediaHandler.post(() -> {
                if (mediaPlayer != null) {
                    // time is narrowed to int milliseconds, so it must not exceed
                    // Integer.MAX_VALUE, about 596 hours.
                    mediaPlayer.seekTo((int) time);
                }
            });
        }
    }

    @Override
    public void release() {
        if (mMediaHandler != null && mMediaHandlerThread != null) {
            // Copies the references first and then nulls the fields, so calls after release see no
            // player. The queued task frees the old objects on the media thread after any commands
            // already posted.
            MediaPlayer player = mediaPlayer;
            Surface oldSurface = surface;
            HandlerThread thread = mMediaHandlerThread;
            mediaPlayer = null;
            // Clearing SAVED_SURFACE makes the next onSurfaceTextureAvailable run a fresh prepare
            // instead of reattaching.
            SAVED_SURFACE = null;
            mMediaHandler.post(() -> {
                if (player != null) {
                    // Order within the task: detach the surface, release the player, release the
                    // Surface wrapper, and only then quit the thread, ending its queue.
                    player.setSurface(null);
                    player.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                thread.quit();
            });
            // Nulling the handler immediately turns start, pause, seekTo and setVolume into no-ops
            // until the next prepare.
            mMediaHandler = null;
            mMediaHandlerThread = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        try {
            // Returns 0 when there is no player or when it cannot report a position in its current
            // state.
            return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        try {
            // MediaPlayer returns -1 when no duration is available, for example on live streams,
            // and that value passes through unchanged.
            return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mMediaHandler != null) {
            mMediaHandler.post(() -> {
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(leftVolume, rightVolume);
                }
            });
        }
    }

    @Override
    public void setSpeed(float speed) {
        // PlaybackParams exist only from API 23 (M). Below that, or with no player, the speed
        // stays as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mediaPlayer != null) {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
        }
    }

    @Override
    public void setSurface(Surface surface) {
        // Applied directly on the calling thread. It does nothing before the player exists.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // On the first texture, keep it and start preparing. Later textures, such as a recreated
        // view's, are not used; the saved one is put back on the TextureView so the same player's
        // output stays visible.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false stops TextureView from releasing the SurfaceTexture, so SAVED_SURFACE
        // stays usable for reattaching. release only drops the reference.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Listener callbacks arrive on the media thread, whose looper created the player. Each one
        // is re-posted to the main thread before it touches jzvd.
        handler.post(() -> jzvd.onPrepared());
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.post(() -> jzvd.onAutoCompletion());
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // percent is MediaPlayer's 0–100 buffered share of the stream, passed on unchanged.
        handler.post(() -> jzvd.setBufferProgress(percent));
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        handler.post(() -> jzvd.onSeekComplete());
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        handler.post(() -> jzvd.onError(what, extra));
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        handler.post(() -> jzvd.onInfo(what, extra));
        // Returning false: the info is only forwarded to jzvd, not consumed here.
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // New video dimensions in pixels, forwarded to jzvd on the main thread.
        handler.post(() -> jzvd.onVideoSizeChanged(width, height));
    }
}
