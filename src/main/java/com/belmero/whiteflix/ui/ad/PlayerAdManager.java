package com.belmero.whiteflix.ui.ad;

import android.app.Activity;
import android.net.Uri;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.belmero.whiteflix.R;

import g.f.a.b.k1.b0;
import g.f.a.b.o1.r_2;
import g.f.a.b.p0;
import g.f.a.b.p1.d0;
import g.f.a.b.x0;
import g.f.a.b.y;

import j.o.i_2;
import j.o.m_2;
import j.o.v;

import n.p_2;
import n.w.b.a;
import n.w.b.l_2;

/**
 * Plays one ad video in playerView, driven by lifecycle events. The player is created, paused and
 * released by those events.
 */
public final class PlayerAdManager implements m_2 {
    public final Activity activity;
    public a<p_2> onCompletion;
    public l_2<? super String, p_2> onError;
    public a<p_2> onRetry;
    public final PlayerView playerView;
    public boolean ready;

    public PlayerAdManager(Activity activity, PlayerView playerView, i_2 lifecycle) {
        if (activity == null) {
            n.w.c.i_2.a("activity");
            throw null;
        }
        if (lifecycle == null) {
            n.w.c.i_2.a("lifecycle");
            throw null;
        }
        this.activity = activity;
        this.playerView = playerView;
        lifecycle.a(this);
    }

    @v(i_2.a.ON_START)
    public final void start() {
        // start and resume split on the same threshold, so exactly one of them creates the player
        // per visible cycle. stop pauses only when start created the player.
        if (d0.a_4 > 23) {
            createPlayer();
            PlayerView view = this.playerView;
            if (view != null) {
                view.f();
            }
        }
    }

    @v(i_2.a.ON_RESUME)
    public final void resume() {
        // This also rebuilds the player when the view has none, for example after destroy detached
        // it.
        if (d0.a_4 <= 23 || (this.playerView != null ? this.playerView.getPlayer() : null) == null) {
            createPlayer();
            PlayerView view = this.playerView;
            if (view != null) {
                view.f();
            }
        }
    }

    @v(i_2.a.ON_PAUSE)
    private final void pause() {
        pausePlayback();
    }

    @v(i_2.a.ON_STOP)
    private final void stop() {
        if (d0.a_4 > 23) {
            pausePlayback();
        }
    }

    @v(i_2.a.ON_DESTROY)
    private final void destroy() {
        // Releases the player and detaches it, so a later createPlayer builds a new one.
        if ((this.playerView != null ? this.playerView.getPlayer() : null) != null) {
            p0 player = this.playerView.getPlayer();
            if (player != null) {
                player.a();
            }
            this.playerView.setPlayer(null);
        }
    }

    public final void createPlayer() {
        // Does nothing if the view already holds a player.
        if ((this.playerView != null ? this.playerView.getPlayer() : null) == null) {
            Activity activity = this.activity;
            x0 player = new x0.b(activity, new y(activity)).a();
            n.w.c.i_2.a(player, "SimpleExoPlayer.Builder(activity).build()");
            PlayerView view = this.playerView;
            if (view != null) {
                view.setPlayer(player);
            }
        }
    }

    public final void playUrl(String str) {
        createPlayer();
        // A null url is treated as empty. An empty url reports all_url_not_found through onError,
        // and nothing plays.
        if (str == null) {
            str = "";
        }
        if (str.length() > 0) {
            Activity activity = this.activity;
            String userAgent = d0.a(activity, activity.getPackageName());
            n.w.c.i_2.a(userAgent, "Util.getUserAgent(activity, activity.packageName)");
            r_2 defaultDataSourceFactory = new r_2(this.activity, userAgent);
            Uri parse = Uri.parse(str);
            n.w.c.i_2.a(parse, "Uri.parse(url)");
            // The detected type picks the factory: 0 uses DASH, 1 uses SmoothStreaming and 2 uses
            // HLS. Any other value falls to the b0.a factory.
            int contentType = d0.a(parse);
            g.f.a.b.k1.m_2 mediaSource;
            String message;
            if (contentType != 0) {
                if (contentType != 1) {
                    if (contentType != 2) {
                        mediaSource = new b0.a(defaultDataSourceFactory).a(parse);
                        message = "ProgressiveMediaSource.F\u2026y).createMediaSource(uri)";
                    } else {
                        mediaSource = new HlsMediaSource.Factory(defaultDataSourceFactory).a(parse);
                        message = "HlsMediaSource.Factory(d\u2026y).createMediaSource(uri)";
                    }
                } else {
                    mediaSource = new SsMediaSource.Factory(defaultDataSourceFactory).a(parse);
                    message = "SsMediaSource.Factory(da\u2026y).createMediaSource(uri)";
                }
            } else {
                mediaSource = new DashMediaSource.Factory(defaultDataSourceFactory).a(parse);
                message = "DashMediaSource.Factory(\u2026y).createMediaSource(uri)";
            }
            n.w.c.i_2.a(mediaSource, message);
            x0 exoPlayer = getExoPlayer();
            if (exoPlayer != null) {
                // The source is set first, then playback is started, and only then is the listener
                // attached.
                exoPlayer.a(mediaSource, false, false);
            }
            x0 exoPlayer2 = getExoPlayer();
            if (exoPlayer2 != null) {
                exoPlayer2.a(true);
            }
            x0 exoPlayer3 = getExoPlayer();
            if (exoPlayer3 != null) {
                PlayerAdListener listener = new PlayerAdListener(this);
                exoPlayer3.D();
                exoPlayer3.c.h.addIfAbsent(new g.f.a.b.r_2.a(listener));
            }
            return;
        }
        l_2<? super String, p_2> errorListener = this.onError;
        if (errorListener != null) {
            String string = this.activity.getString(R.string.all_url_not_found);
            n.w.c.i_2.a(string, "activity.getString(R.string.all_url_not_found)");
            errorListener.a(string);
        }
    }

    public final void pausePlayback() {
        if ((this.playerView != null ? this.playerView.getPlayer() : null) != null) {
            p0 player = this.playerView.getPlayer();
            if (player != null) {
                player.a(false);
            }
            p0 player2 = this.playerView.getPlayer();
            if (player2 != null) {
                player2.n();
            }
        }
    }

    public final void setCompletionCallback(a<p_2> callback) {
        this.onCompletion = callback;
    }

    public final void setErrorListener(l_2<? super String, p_2> listener) {
        this.onError = listener;
    }

    public final void setRetryCallback(a<p_2> callback) {
        this.onRetry = callback;
    }

    /**
     * Returns null when there is no view, no player, or a player that is not an x0.
     */
    public final x0 getExoPlayer() {
        p0 player;
        PlayerView view = this.playerView;
        if (view != null) {
            player = view.getPlayer();
        } else {
            player = null;
        }
        if (!(player instanceof x0)) {
            player = null;
        }
        return (x0) player;
    }
}
