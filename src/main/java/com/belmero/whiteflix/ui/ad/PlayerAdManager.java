/*
 * Plays an ad video in a PlayerView with ExoPlayer and ties the player to the host lifecycle,
 * which the constructor observes. On SDK 24 and above the player is created at start and paused at
 * stop. On 23 and below it is created at resume. Every pause event pauses playback, and destroy
 * releases the player and detaches it. playUrl picks a media source type from the URL, prepares it
 * and starts it, and reports an empty URL through the error listener. The player is held only by
 * the PlayerView, so each method reads it from there.
 */
package com.belmero.whiteflix.ui.ad;

import android.app.Activity;
import android.net.Uri;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.belmero.whiteflix.R;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.DefaultRenderersFactory;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerAdManager implements LifecycleObserver {
    public final Activity activity;
    public Function0<Unit> onCompletion;
    public Function1<? super String, Unit> onError;
    public Function0<Unit> onRetry;
    /**
     * May be null; each method checks it before reading or setting the player.
     */
    public final PlayerView playerView;
    public boolean ready;
    // One listener for every playUrl, so the player reports each end or error once.
    public final PlayerAdListener adListener = new PlayerAdListener(this);

    /**
     * Registering here means the hooks below run from the lifecycle's current state onward, so a
     * host that is already resumed gets start and resume right away.
     */
    public PlayerAdManager(Activity activity, PlayerView playerView, Lifecycle lifecycle) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }
        if (lifecycle == null) {
            Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
            throw null;
        }
        this.activity = activity;
        this.playerView = playerView;
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void start() {
        // On SDK above 23 the player is built here at start; resume repeats this only if no player
        // is attached by then.
        if (Util.SDK_INT > 23) {
            createPlayer();
            PlayerView view = this.playerView;
            if (view != null) {
                view.onResume();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void resume() {
        // On SDK 23 and below the player is always built here. On newer ones it is built only when
        // the view still has no player, and createPlayer itself does nothing if a player is
        // already attached.
        if (Util.SDK_INT <= 23 || (this.playerView != null ? this.playerView.getPlayer() : null) == null) {
            createPlayer();
            PlayerView view = this.playerView;
            if (view != null) {
                view.onResume();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private final void pause() {
        pausePlayback();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private final void stop() {
        if (Util.SDK_INT > 23) {
            pausePlayback();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private final void destroy() {
        // Releases the player and clears it from the view, so a later start or resume builds a new
        // one.
        if ((this.playerView != null ? this.playerView.getPlayer() : null) != null) {
            Player player = this.playerView.getPlayer();
            if (player != null) {
                player.release();
            }
            this.playerView.setPlayer(null);
        }
    }

    public final void createPlayer() {
        // Builds a player only when the view has none, so repeated start and resume calls keep the
        // same player.
        if ((this.playerView != null ? this.playerView.getPlayer() : null) == null) {
            Activity activity = this.activity;
            SimpleExoPlayer player = new SimpleExoPlayer.Builder(activity, new DefaultRenderersFactory(activity)).build();
            Intrinsics.checkNotNullExpressionValue(player, "SimpleExoPlayer.Builder(activity).build()");
            PlayerView view = this.playerView;
            if (view != null) {
                view.setPlayer(player);
            }
        }
    }

    public final void playUrl(String str) {
        // Called first so a player exists even if the lifecycle has not reached start or resume
        // yet.
        createPlayer();
        // null is treated as an empty URL, which goes to the error listener with the
        // all_url_not_found string instead of playing.
        if (str == null) {
            str = "";
        }
        if (str.length() > 0) {
            Activity activity = this.activity;
            // The user agent is built from the app's package name and sent with each request made
            // through the data source factory.
            String userAgent = Util.getUserAgent(activity, activity.getPackageName());
            Intrinsics.checkNotNullExpressionValue(userAgent, "Util.getUserAgent(activity, activity.packageName)");
            DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(this.activity, userAgent);
            Uri parse = Uri.parse(str);
            Intrinsics.checkNotNullExpressionValue(parse, "Uri.parse(url)");
            // The detected type picks the factory: 0 uses DASH, 1 uses SmoothStreaming and 2 uses
            // HLS. Any other value falls to the ProgressiveMediaSource factory.
            int contentType = Util.inferContentType(parse);
            MediaSource mediaSource;
            String message;
            if (contentType != 0) {
                if (contentType != 1) {
                    if (contentType != 2) {
                        mediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(parse);
                        message = "ProgressiveMediaSource.F\u2026y).createMediaSource(uri)";
                    } else {
                        mediaSource = new HlsMediaSource.Factory(defaultDataSourceFactory).createMediaSource(parse);
                        message = "HlsMediaSource.Factory(d\u2026y).createMediaSource(uri)";
                    }
                } else {
                    mediaSource = new SsMediaSource.Factory(defaultDataSourceFactory).createMediaSource(parse);
                    message = "SsMediaSource.Factory(da\u2026y).createMediaSource(uri)";
                }
            } else {
                mediaSource = new DashMediaSource.Factory(defaultDataSourceFactory).createMediaSource(parse);
                message = "DashMediaSource.Factory(\u2026y).createMediaSource(uri)";
            }
            Intrinsics.checkNotNullExpressionValue(mediaSource, message);
            SimpleExoPlayer exoPlayer = getExoPlayer();
            if (exoPlayer != null) {
                // With both flags false, prepare does not reset the position or state.
                // setPlayWhenReady(true) below then starts playback once the source is ready.
                exoPlayer.prepare(mediaSource, false, false);
            }
            SimpleExoPlayer exoPlayer2 = getExoPlayer();
            if (exoPlayer2 != null) {
                exoPlayer2.setPlayWhenReady(true);
            }
            SimpleExoPlayer exoPlayer3 = getExoPlayer();
            if (exoPlayer3 != null) {
                exoPlayer3.addListener(this.adListener);
            }
            return;
        }
        // onError may be unset, and then an empty URL is dropped without any report.
        Function1<? super String, Unit> errorListener = this.onError;
        if (errorListener != null) {
            String string = this.activity.getString(R.string.all_url_not_found);
            Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.all_url_not_found)");
            errorListener.invoke(string);
        }
    }

    /**
     * Only clears playWhenReady, so the player keeps its source and position and continues once
     * the flag is set back to true.
     */
    public final void pausePlayback() {
        if ((this.playerView != null ? this.playerView.getPlayer() : null) != null) {
            Player player = this.playerView.getPlayer();
            if (player != null) {
                player.setPlayWhenReady(false);
            }
            Player player2 = this.playerView.getPlayer();
            if (player2 != null) {
                player2.getPlaybackState();
            }
        }
    }

    public final void setCompletionCallback(Function0<Unit> callback) {
        this.onCompletion = callback;
    }

    public final void setErrorListener(Function1<? super String, Unit> listener) {
        this.onError = listener;
    }

    public final void setRetryCallback(Function0<Unit> callback) {
        this.onRetry = callback;
    }

    /**
     * Returns the view's player only when it is a SimpleExoPlayer. A missing view, a missing
     * player or another Player type all give null, which is why each caller in playUrl checks the
     * result.
     */
    public final SimpleExoPlayer getExoPlayer() {
        Player player;
        PlayerView view = this.playerView;
        if (view != null) {
            player = view.getPlayer();
        } else {
            player = null;
        }
        if (!(player instanceof SimpleExoPlayer)) {
            player = null;
        }
        return (SimpleExoPlayer) player;
    }
}
