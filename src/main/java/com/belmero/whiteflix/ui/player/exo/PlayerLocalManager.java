/*
 * Wraps an ExoPlayer around a given PlayerView and ties its creation, pausing and release to a
 * host lifecycle that it observes. The constructor hides the subtitle, quality and next buttons in
 * the controller, wires button clicks and styles subtitles. The lifecycle callbacks then create
 * the player on start or resume, and pause or release it later. playMovie needs that player to
 * exist: it picks a media source by content type, prepares and starts it, and registers the shared
 * event listener. That listener forwards end-of-file and errors to the listeners set by
 * setCompletionListener and setErrorListener. The player lives only in playerView, and getPlayer
 * reads it back from there.
 */
package com.belmero.whiteflix.ui.player.exo;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.button.MaterialButton;
import com.belmero.whiteflix.R;
import app.movie.playback.dao.MoviesPlayLocalTempDao;

import app.util.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlayerLocalManager implements LifecycleObserver {
    public final Activity activity;
    /**
     * Receives a user-facing message; playMovie invokes it for an empty path, and the event
     * listener invokes it for player errors. While it is null, errors are dropped.
     */
    public Function1<? super String, Unit> errorListener;
    /**
     * Run when playback reaches the ended state; while it is null, the end is ignored.
     */
    public Function0<Unit> completionListener;
    public final PlayerView playerView;
    /**
     * Title text in the controller layout; null when the view or the layout lacks it, and
     * playMovie then skips setting the title.
     */
    public AppCompatTextView titleView;
    /**
     * Both factory and selector are set by each initPlayer call that builds a player, and stay
     * null until then.
     */
    public DefaultRenderersFactory renderersFactory;
    public DefaultTrackSelector trackSelector;
    // One listener for every playMovie, so the player reports each end or error once.
    public final PlaybackEventListener playbackListener = new PlaybackEventListener(this);

    /**
     * Registers itself with the lifecycle first, so the lifecycle callbacks drive the player from
     * here on. A null playerView is tolerated: every view lookup below then yields null and its
     * step is skipped.
     */
    public PlayerLocalManager(Activity activity, PlayerView playerView, Lifecycle lifecycle) {
        this.activity = activity;
        this.playerView = playerView;
        lifecycle.addObserver(this);
        FrameLayout exoController;
        if (this.playerView != null) {
            exoController = this.playerView.findViewById(R.id.exo_controller);
        } else {
            exoController = null;
        }

        // Each control is looked up only inside the controller layout, and a missing one stays
        // null.
        MaterialButton buttonSubtitle = exoController != null
                ? (MaterialButton) exoController.findViewById(R.id.buttonSubtitle) : null;
        MaterialButton buttonQuality = exoController != null
                ? (MaterialButton) exoController.findViewById(R.id.buttonQuality) : null;
        MaterialButton buttonNext = exoController != null
                ? (MaterialButton) exoController.findViewById(R.id.buttonNext) : null;
        AppCompatImageView buttonBack = exoController != null
                ? (AppCompatImageView) exoController.findViewById(R.id.buttonBack) : null;
        this.titleView = exoController != null
                ? (AppCompatTextView) exoController.findViewById(R.id.textTitle) : null;

        // The subtitle, quality and next buttons start hidden, and nothing in this class shows
        // them again.
        if (buttonSubtitle != null) {
            ViewExtensionsKt.setGone(buttonSubtitle, true);
        }

        if (buttonQuality != null) {
            ViewExtensionsKt.setGone(buttonQuality, true);
        }

        if (buttonNext != null) {
            ViewExtensionsKt.setGone(buttonNext, true);
        }

        // Subtitle and quality clicks go through BackClickAction subclasses to onBackClicked,
        // which finishes only for the back button's id, so these clicks lead to no action.
        if (buttonSubtitle != null) {
            buttonSubtitle.setOnClickListener(new OnClickAdapter(new SubtitleClickAction(this)));
        }

        if (buttonQuality != null) {
            buttonQuality.setOnClickListener(new OnClickAdapter(new QualityClickAction(this)));
        }

        if (buttonBack != null) {
            buttonBack.setOnClickListener(new OnClickAdapter(new BackClickAction(this)));
        }

        // Video and audio renderers are both left enabled, and tunneling is turned on only from
        // API 21.
        DefaultTrackSelector.ParametersBuilder baseBuilder = new DefaultTrackSelector.ParametersBuilder(this.activity);
        baseBuilder.setRendererDisabled(C.TRACK_TYPE_VIDEO, false);
        baseBuilder.setRendererDisabled(C.TRACK_TYPE_AUDIO, false);
        if (Util.SDK_INT >= 21) {
            baseBuilder.setTunnelingEnabled(true);
        }
        baseBuilder.build();

        if (this.playerView != null) {
            SubtitleView subtitleView = this.playerView.getSubtitleView();
            if (subtitleView != null) {
                // White subtitles with a black drop shadow on a transparent background
                subtitleView.setStyle(new CaptionStyleCompat(-1, 0, 0, 2, -16777216, null));
            }
        }
    }

    /**
     * Above API 23 the player is created in start, so resume returns early when one is already
     * attached. At API 23 and below, this is where the player gets created and the view resumed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void resume() {
        if (Util.SDK_INT > 23) {
            if ((this.playerView != null ? this.playerView.getPlayer() : null) != null) {
                return;
            }
        }
        this.initPlayer();
        if (this.playerView != null) {
            this.playerView.onResume();
        }
    }

    /**
     * Only above API 23 is the player created here, as the host becomes visible; on older levels
     * resume does it instead.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void start() {
        if (Util.SDK_INT > 23) {
            this.initPlayer();
            if (this.playerView != null) {
                this.playerView.onResume();
            }
        }
    }

    /**
     * Pauses on every pause event but keeps the player, so a later resume can reuse it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private final void pause() {
        this.pausePlayback();
    }

    /**
     * Above API 23 playback is also paused on stop, which mirrors creating the player in start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private final void stop() {
        if (Util.SDK_INT > 23) {
            this.pausePlayback();
        }
    }

    /**
     * Releases the player and detaches it from the view, so a later initPlayer call builds a fresh
     * one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private final void destroy() {
        if ((this.playerView != null ? this.playerView.getPlayer() : null) != null) {
            Player player = this.playerView.getPlayer();
            if (player != null) {
                player.release();
            }

            this.playerView.setPlayer(null);
        }
    }

    /**
     * Builds a player only when the view has none, so repeated start and resume calls reuse the
     * existing one. The renderers factory prefers extension renderers over the built-in ones, and
     * the player runs on the calling thread's looper, falling back to the main looper.
     */
    public final void initPlayer() {
        if ((this.playerView != null ? this.playerView.getPlayer() : null) == null) {
            DefaultRenderersFactory factory = new DefaultRenderersFactory(this.activity);
            factory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
            this.renderersFactory = factory;
            this.trackSelector = new DefaultTrackSelector(this.activity);
            Activity context = this.activity;
            DefaultRenderersFactory unifiedRenderersFactory = this.renderersFactory;
            new DefaultTrackSelector(context);
            DefaultLoadControl loadControl = new DefaultLoadControl();
            DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context);
            Looper currentLooper = Looper.myLooper();
            Looper playbackLooper = currentLooper == null ? Looper.getMainLooper() : currentLooper;
            AnalyticsCollector analyticsCollector = new AnalyticsCollector(Clock.DEFAULT);
            Clock clock = Clock.DEFAULT;
            DefaultTrackSelector selector = this.trackSelector;
            SimpleExoPlayer player = new SimpleExoPlayer.Builder(context, unifiedRenderersFactory).setTrackSelector(selector)
                    .setLoadControl(loadControl).setBandwidthMeter(bandwidthMeter).setAnalyticsCollector(analyticsCollector).setClock(clock).setLooper(playbackLooper).build();

            if (this.playerView != null) {
                this.playerView.setPlayer(player);
            }
        }
    }

    /**
     * Requires a non-null source whose filePath is non-null. The title is updated first, even when
     * the path turns out to be empty. If no player is attached yet, each player step below is
     * skipped silently, so initPlayer must have run before this.
     */
    public final void playMovie(MoviesPlayLocalTempDao moviesSource) {
        TextView title = this.titleView;
        if (title != null) {
            title.setText(moviesSource.title);
        }

        String filePath = moviesSource.filePath;
        if (filePath.length() > 0) {
            String userAgent = Util.getUserAgent(this.activity, this.activity.getPackageName());
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this.activity, userAgent);
            Uri uri = Uri.parse(filePath);
            MediaSource mediaSource;
            // Pick the media source from the inferred content type of the URI
            switch (Util.inferContentType(uri)) {
                case 0:
                    mediaSource = new DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                    break;
                case 1:
                    mediaSource = new SsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                    break;
                case 2:
                    mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                    break;
                // A local path ending in .mp4 infers no streaming type and lands here, while a
                // path ending in .m3u8 takes the HLS branch.
                default:
                    mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            }

            SimpleExoPlayer player = this.getPlayer();
            if (player != null) {
                // Neither the position nor the state is reset before the new source is prepared.
                player.prepare(mediaSource, false, false);
            }

            player = this.getPlayer();
            if (player != null) {
                // Playback starts as soon as the player has buffered enough.
                player.setPlayWhenReady(true);
            }

            player = this.getPlayer();
            if (player != null) {
                // Registers the listener on the player's listener list
                player.addListener(this.playbackListener);
            }
        } else {
            // An empty path is reported through the error listener with a not-found string instead
            // of starting playback.
            Function1<? super String, Unit> listener = this.errorListener;
            if (listener != null) {
                listener.invoke(this.activity.getString(R.string.all_url_not_found));
            }
        }
    }

    public final void setErrorListener(Function1<? super String, Unit> listener) {
        this.errorListener = listener;
    }

    public final void setCompletionListener(Function0<Unit> listener) {
        this.completionListener = listener;
    }

    public final void setPlaybackListener(Function0<Unit> listener) {
    }

    /**
     * Only clears playWhenReady, so the player keeps its source and position for a later resume.
     */
    public final void pausePlayback() {
        if ((this.playerView != null ? this.playerView.getPlayer() : null) != null) {
            Player player = this.playerView.getPlayer();
            if (player != null) {
                player.setPlayWhenReady(false);
            }

            player = this.playerView.getPlayer();
            if (player != null) {
                player.getPlaybackState();
            }
        }
    }

    /**
     * Returns null when there is no view, no attached player, or an attached player that is not a
     * SimpleExoPlayer.
     */
    public final SimpleExoPlayer getPlayer() {
        Player player;
        if (this.playerView != null) {
            player = this.playerView.getPlayer();
        } else {
            player = null;
        }

        return (SimpleExoPlayer) (!(player instanceof SimpleExoPlayer) ? null : player);
    }

    /**
     * Finishes the activity only when the clicked view has the back button's id; any other view is
     * ignored.
     */
    public final void onBackClicked(View view) {
        if (view.getId() == R.id.buttonBack) {
            this.activity.finish();
        }
    }

    /** Hands a view click to the manager action it wraps. */
    static final class OnClickAdapter implements View.OnClickListener {
        /**
         * The action to run on each click; its Unit result is discarded.
         */
        final Function1<View, Unit> action;

        OnClickAdapter(Function1<View, Unit> action) {
            this.action = action;
        }

        @Override
        public void onClick(View view) {
            action.invoke(view);
        }
    }

    /** Passes a click to onBackClicked; the subtitle and quality actions extend it, so their clicks go there too. */
    static class BackClickAction implements Function1<View, Unit> {
        final PlayerLocalManager manager;

        BackClickAction(PlayerLocalManager manager) {
            this.manager = manager;
        }

        @Override
        public Unit invoke(View view) {
            manager.onBackClicked(view);
            return Unit.INSTANCE;
        }
    }

    static final class SubtitleClickAction extends BackClickAction {
        SubtitleClickAction(PlayerLocalManager manager) {
            super(manager);
        }
    }

    static final class QualityClickAction extends BackClickAction {
        QualityClickAction(PlayerLocalManager manager) {
            super(manager);
        }
    }

    /** The end of the file goes to the completion listener, a player error to the error listener. */
    static final class PlaybackEventListener implements Player.EventListener {
        /**
         * Reads the manager's listener fields on each event, so listeners set after playMovie
         * still take effect.
         */
        final PlayerLocalManager manager;

        PlaybackEventListener(PlayerLocalManager manager) {
            this.manager = manager;
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            // Only the ended state is forwarded; buffering, ready and idle changes are ignored.
            if (state == Player.STATE_ENDED && manager.completionListener != null) {
                manager.completionListener.invoke();
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            if (manager.errorListener != null) {
                // String.valueOf turns a null message into the text "null" rather than passing
                // null on.
                manager.errorListener.invoke(String.valueOf(error.getMessage()));
            }
        }
    }
}
