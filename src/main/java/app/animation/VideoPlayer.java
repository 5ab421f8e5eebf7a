/*
 * Plays a looping video into one reused TextureView that play moves into the given container. play
 * stops any earlier video, then starts a fresh MediaPlayer at once when the view's surface already
 * exists, or from the surface-available callback. Callbacks from the MediaPlayer are checked
 * against the current player so a released one cannot act, and every event goes to a copy of the
 * listeners list so a listener may add or remove listeners while being called. The texture view
 * stays transparent until the video is prepared.
 */
package app.animation;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays one looping video at a time into a TextureView it puts in the given container; the
 * container's picture stays visible until the video is ready (the placeholder).
 */
public class VideoPlayer {

    public interface PlayerListener {
        void onBuffering(boolean buffering);

        void onEnded();

        void onError();

        void onPaused();

        void onReady();

        void onStart();
    }

    public final Context context;
    public final List<PlayerListener> listeners = new ArrayList<>();
    private String url;
    public float volume = 1f;
    /**
     * Set to null before release, so callbacks still arriving from the old player see a mismatch
     * and are ignored.
     */
    private MediaPlayer mediaPlayer;
    private TextureView textureView;
    private Surface surface;
    /**
     * True only between onPrepared and the next stop; pause and resume act only then, since a
     * MediaPlayer may not be paused or started before it is prepared.
     */
    private boolean prepared;

    public VideoPlayer(Context context) {
        // The application context, so a long-lived player does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public String getUrl() {
        return url;
    }

    /** Plays url (a file path, content: or http(s) address) in container, looping. */
    public void play(ViewGroup container, String url, boolean isLocal) {
        // Frees the previous player and surface before the url changes.
        stop();
        this.url = url;
        if (textureView == null) {
            textureView = new TextureView(container.getContext());
        }
        // Moves the single texture view into this container when it currently lives elsewhere.
        ViewGroup parent = (ViewGroup) textureView.getParent();
        if (parent != container) {
            if (parent != null) {
                parent.removeView(textureView);
            }
            container.addView(textureView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setPlaceholderVisible(true);
        if (textureView.isAvailable()) {
            start(textureView.getSurfaceTexture(), isLocal);
        } else {
            final boolean local = isLocal;
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                    start(texture, local);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                    // Returning true lets the TextureView release its SurfaceTexture; the player
                    // is stopped first so nothing renders into it afterwards.
                    stop();
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                }
            });
        }
    }

    private void start(SurfaceTexture texture, boolean isLocal) {
        // Read once so this start uses the url set by its play; a null url or texture starts
        // nothing.
        final String playing = url;
        if (playing == null || texture == null) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        surface = new Surface(texture);
        player.setSurface(surface);
        player.setLooping(true);
        player.setVolume(volume, volume);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Ignores a player that stop or a later play has already replaced.
                if (mp != mediaPlayer) {
                    return;
                }
                prepared = true;
                for (PlayerListener listener : new ArrayList<>(listeners)) {
                    listener.onReady();
                }
                // onReady goes out before playback starts, onStart after the video has been made
                // visible.
                mp.start();
                setPlaceholderVisible(false);
                for (PlayerListener listener : new ArrayList<>(listeners)) {
                    listener.onStart();
                }
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Buffering start maps to true and end to false; other info codes pass through
                // untouched.
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START || what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    for (PlayerListener listener : new ArrayList<>(listeners)) {
                        listener.onBuffering(what == MediaPlayer.MEDIA_INFO_BUFFERING_START);
                    }
                }
                return false;
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                for (PlayerListener listener : new ArrayList<>(listeners)) {
                    listener.onEnded();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                fail();
                // True marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            // Local content: URIs need the context-based setDataSource; file paths and http(s)
            // addresses go in as strings.
            if (isLocal && playing.startsWith("content:")) {
                player.setDataSource(context, Uri.parse(playing));
            } else {
                player.setDataSource(playing);
            }
            // Prepares in the background; onPrepared continues the start, and a source that cannot
            // be set ends in fail.
            player.prepareAsync();
        } catch (Exception e) {
            fail();
        }
    }

    private void fail() {
        // Frees the player, shows the container's picture again, then tells the listeners.
        stop();
        setPlaceholderVisible(true);
        for (PlayerListener listener : new ArrayList<>(listeners)) {
            listener.onError();
        }
    }

    /** Shows the container's picture (hides the video) or the video. */
    public void setPlaceholderVisible(boolean visible) {
        if (textureView != null) {
            // Alpha 0 keeps the view laid out and its surface alive while the container shows
            // through.
            textureView.setAlpha(visible ? 0f : 1f);
        }
    }

    public void setVolume(float volume) {
        // Kept so a player created later starts at this volume.
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            for (PlayerListener listener : new ArrayList<>(listeners)) {
                listener.onPaused();
            }
        }
    }

    public void resume() {
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            for (PlayerListener listener : new ArrayList<>(listeners)) {
                listener.onStart();
            }
        }
    }

    /** Stops and frees the current video; the texture view stays for the next one. */
    public void stop() {
        prepared = false;
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            player.release();
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    /** Frees everything; the player can still play again afterwards. */
    public void release() {
        stop();
        // With the url cleared and the texture view dropped, the next play builds a new view from
        // scratch.
        url = null;
        if (textureView != null && textureView.getParent() instanceof ViewGroup) {
            ((ViewGroup) textureView.getParent()).removeView(textureView);
        }
        textureView = null;
    }
}
