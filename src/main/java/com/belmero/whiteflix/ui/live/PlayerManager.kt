/*
 * Owns an ExoPlayer shown in the given PlayerView, ties its creation and release to lifecycle
 * events, and moves the view between its original parent and the activity content view for
 * fullscreen. setUrl must be called first, or preparePlayer does nothing. preparePlayer creates a
 * player when none is attached and restores the window, position and play-when-ready state that
 * releasePlayer saved, then builds a media source from the URL's inferred type. On API 23 and
 * below the player lives from resume to pause, and above that from start to stop; playbackEnabled
 * gates both paths.
 */
package com.belmero.whiteflix.ui.live

import android.app.Activity
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ui.livetv.PlayerEventListener
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.belmero.whiteflix.R

class PlayerManager(
    private val activity: Activity,
    @JvmField val playerView: PlayerView,
    lifecycle: Lifecycle
) : LifecycleObserver {
    /**
     * Current fullscreen state; toggleFullscreen flips it and applyFullscreen sets it, and both
     * report it to fullscreenListener before moving the view.
     */
    private var fullscreen = false
    private var url: String? = null
    /**
     * Parent at construction time; when it is null, leaving fullscreen keeps the view inside the
     * content view.
     */
    private var originalParent: ViewGroup? = null
    private var fullscreenListener: ((Boolean) -> Unit)? = null
    /**
     * Playback state copied by releasePlayer and restored when the next player is created; the
     * defaults start at the beginning and playing.
     */
    private var savedWindowIndex = 0
    private var savedPosition: Long = 0
    private var savedPlayWhenReady: Boolean = true
    @JvmField var playbackEnabled = true

    init {
        lifecycle.addObserver(this)
        originalParent = playerView.parent as? ViewGroup

    }

    fun preparePlayer() {
        // Without a URL no player is created either.
        if (url.isNullOrEmpty()) {
            return
        }

        // An existing player is reused, so calling this again after setUrl swaps the source on the
        // same player.
        if (playerView.player == null) {
            val exoPlayer = SimpleExoPlayer.Builder(this.activity, DefaultRenderersFactory(this.activity)).build()
            playerView.player = exoPlayer
            playerView.player?.addListener(PlayerEventListener(this))
            playerView.player?.playWhenReady = savedPlayWhenReady
            exoPlayer.seekTo(savedWindowIndex, savedPosition)
        }

        val dataSourceFactory = DefaultDataSourceFactory(
            activity, Util.getUserAgent(
                activity, activity.packageName
            )
        )
        // prepare below passes false for resetPosition and resetState, which keeps the seek done
        // at creation.
        val mUri = Uri.parse(url)
        val cType = Util.inferContentType(mUri)

        // 0 = DASH, 1 = SmoothStreaming, 2 = HLS, anything else is progressive
        val mediaSource = when (cType) {
            0 -> DashMediaSource.Factory(dataSourceFactory).createMediaSource(mUri)
            1 -> SsMediaSource.Factory(dataSourceFactory).createMediaSource(mUri)
            2 -> HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mUri)
            else -> ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mUri)
        }

        (playerView.player as SimpleExoPlayer).prepare(mediaSource, false, false)
    }

    fun releasePlayer() {
        if (playerView.player != null) {
            // Saved before release so a later preparePlayer continues from the same point.
            savedPosition = playerView.player?.currentPosition ?: 0L
            savedWindowIndex = playerView.player?.currentWindowIndex ?: 0
            savedPlayWhenReady =  playerView.player?.playWhenReady ?: true
            (playerView.player as SimpleExoPlayer).release()
            playerView.player = null
        }
    }

    fun toggleFullscreen() {
        fullscreen = !fullscreen
        fullscreenListener?.invoke(fullscreen)

        // Entering fullscreen forces landscape and moves the view onto the content view; leaving
        // forces portrait.
        if (fullscreen) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            val decorView = activity.findViewById<ViewGroup>(android.R.id.content)
            decorView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBackground))
            detachFromParent(playerView)
            decorView.addView(playerView)
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            if (originalParent != null) {
                detachFromParent(this.playerView)
                originalParent?.addView(this.playerView)
            }
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * Same moves as toggleFullscreen, but it takes the target state, leaves orientation alone and
     * adds the view at match-parent size.
     */
    fun applyFullscreen(fullscreen: Boolean) {
        this.fullscreen = fullscreen
        fullscreenListener?.invoke(this.fullscreen)

        if (this.fullscreen) {
            val decorView = activity.findViewById<ViewGroup>(android.R.id.content)
            decorView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBackground))
            detachFromParent(playerView)
            playerView.videoSurfaceView
            decorView.addView(playerView, ViewGroup.LayoutParams(-1, -1))
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            if (originalParent != null) {
                detachFromParent(this.playerView)
                originalParent?.addView(this.playerView)
            }
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * Disabling releases the player and locks portrait; enabling prepares again and clears the
     * forced orientation.
     */
    fun setPlaybackEnabled(enabled: Boolean) {
        playbackEnabled = enabled
        if (enabled) {
            this.preparePlayer()
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        else {
            this.releasePlayer()
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun destroy() {
        this.releasePlayer()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun pause() {
        // On API 24 and above the activity can stay visible while paused, so release waits for
        // ON_STOP there.
        if (Util.SDK_INT <= 23) {
            this.playerView.onPause()
            this.releasePlayer()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun stop() {
        if (Util.SDK_INT > 23) {
            this.playerView.onPause()
            this.releasePlayer()
        }
    }

    /**
     * A view that already has a parent cannot be added elsewhere, so it is removed first.
     */
    fun detachFromParent(view: View?) {
        val parent = view?.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(view)
        }
    }

    fun setUrl(url: String?) {
        this.url = url
    }

    fun setReadyCallback(callback: (() -> Unit)?) {
    }

    fun setFullscreenListener(listener: ((Boolean) -> Unit)?) {
        fullscreenListener = listener
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        // On API 24 and above this only rebuilds a player when none exists, since start normally
        // prepares it.
        if ((Util.SDK_INT <= 23 || playerView.player == null) && playbackEnabled) {
            preparePlayer()
            playerView.onResume()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        if (Util.SDK_INT > 23 && playbackEnabled) {
            preparePlayer()
            playerView.onResume()
        }
    }
}
