/*
 * Drives an ExoPlayer inside a PlayerView. It wires the controller's subtitle, quality, next and
 * back buttons, builds and releases the player as lifecycle events arrive, and picks which video
 * URL to play. An item arrives through setMoviesSource, which calls selectQualityByBandwidth; that
 * method picks a VideoInfoDao from the Wi-Fi state or the downstream bandwidth and passes its URL
 * to playUrl, which merges it with any subtitle tracks and prepares it. The player must already
 * exist, because getExoPlayer returns null otherwise and the prepare calls are skipped. Errors,
 * quality lists, subtitle requests and next or end-of-video events go out through the lambdas that
 * callers set.
 */
package com.belmero.whiteflix.ui.player.exo

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.google.android.material.button.MaterialButton
import com.belmero.whiteflix.R
import app.movie.playback.dao.DefaultResolutionItem
import app.movie.playback.dao.MoviesPlayDao
import app.movie.playback.dao.VideoInfoDao
import app.ui.player.common.EventBus
import app.movie.playback.ui.player.exo.PlayerEventListener
import app.movie.playback.ui.player.exo.quality.QualityPresets
import app.util.setGone
import app.util.setVisible
import java.util.ArrayList

/**
 * The init block registers this instance as a lifecycle observer, so the annotated callbacks below
 * create, pause and release the player without any caller help.
 */
class PlayerQualityWithSubtitleManager(private val activity: Activity, private val playerView: PlayerView?, lifecycle: Lifecycle) :
  LifecycleObserver {

  /**
   * Assigned only in initPlayer and passed to the subtitle listener on a click, so it stays null
   * until a player has been built here.
   */
  private var trackSelector: DefaultTrackSelector? = null
  private var onMovieSelected: ((MoviesPlayDao) -> Unit)? = null
  private var subtitleListener: ((DefaultTrackSelector?) -> Unit)? = null
  private var qualityListener: ((List<VideoInfoDao>) -> Unit)? = null
  /**
   * The current item. selectQuality sorts its videos list in place, so anyone holding that list
   * sees its order change after each bandwidth-based pick.
   */
  private var moviesSource: MoviesPlayDao? = null
  private var isReady: Boolean = false
  private lateinit var rendersFactory: DefaultRenderersFactory
  private var errorListener: ((String) -> Unit)? = null
  private var nextListener: ((MoviesPlayDao) -> Unit)? = null

  /**
   * The last URL handed to playUrl, which changeUrl compares against to avoid restarting the same
   * stream.
   */
  private var playingUrl = ""
  // One listener for every playUrl, so the player reports each end or error once.
  private val eventListener = PlayerEventListener(this)

  private var nextButton: MaterialButton? = null
  private var subtitleButton: MaterialButton? = null
  private var qualityButton: MaterialButton? = null
  private var titleText: AppCompatTextView? = null

  init {
    lifecycle.addObserver(this)

    // Every lookup is nullable, so a layout without one of these ids leaves that view null and it
    // gets no click listener.
    val controller = playerView?.findViewById<PlayerControlView>(R.id.exo_controller)
    val buttonBack = controller?.findViewById<AppCompatImageView>(R.id.buttonBack)
    subtitleButton = controller?.findViewById(R.id.buttonSubtitle)
    qualityButton = controller?.findViewById(R.id.buttonQuality)
    nextButton = controller?.findViewById(R.id.buttonNext)
    titleText = controller?.findViewById(R.id.textTitle)

    subtitleButton?.setOnClickListener(this::onClick)
    qualityButton?.setOnClickListener(this::onClick)
    nextButton?.setOnClickListener(this::onClick)
    nextButton?.setGone(true)
    buttonBack?.setOnClickListener(this::onClick)

    // built but not applied to the track selector
    val trackSelectorParameter = DefaultTrackSelector.ParametersBuilder(activity)
      .setRendererDisabled(C.TRACK_TYPE_VIDEO, false)
      .setRendererDisabled(C.TRACK_TYPE_AUDIO, false)
      .apply { if (Util.SDK_INT >= 21) setTunnelingEnabled(true) }
      .build()

    // White text with a transparent background and window, a black drop-shadow edge and the
    // default typeface.
    playerView?.subtitleView
      ?.setStyle(CaptionStyleCompat(Color.WHITE, 0, 0, CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW, Color.BLACK, null))
  }

  private fun buildMediaSource(dataSourceFactory: DataSource.Factory, uri: Uri): MediaSource {

    // The type is inferred from the URI, and anything not recognised as DASH, SmoothStreaming or
    // HLS gets the progressive source, the same as TYPE_OTHER.
    when(Util.inferContentType(uri)) {
      C.TYPE_DASH -> return DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
      C.TYPE_SS -> return SsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
      C.TYPE_HLS -> return HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
      C.TYPE_OTHER -> return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
      else -> return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
    }

  }

  fun playUrl(url : String) {
    if (url.isNotEmpty()) {
      val dataSourceFactory = buildDataSourceFactory()
      val uri = Uri.parse(url)
      val mediaSource = buildMediaSource(dataSourceFactory, uri)

      // Each subtitle becomes a SubRip sample source tagged with its language, marked as a default
      // selection and given an unset duration; with no item or no subtitles the array is empty.
      val subtitleMedia = moviesSource?.subtitles?.map {
          val subtitleFormat = Format.createTextSampleFormat(
            null,
            MimeTypes.APPLICATION_SUBRIP,
            C.SELECTION_FLAG_DEFAULT,
            it.lang)
          SingleSampleMediaSource.Factory(buildDataSourceFactory())
            .createMediaSource(Uri.parse(it.url), subtitleFormat, C.TIME_UNSET)
        }?.toTypedArray() ?: arrayOf()

      val player = getExoPlayer()
      // Recorded before preparation, so it changes even when no player is attached and nothing
      // gets prepared.
      playingUrl = url

      // Without subtitles the bare source is prepared; otherwise the video and subtitle sources
      // are merged so they play together. The two false flags tell prepare not to reset the
      // position or the state.
      if (subtitleMedia.isEmpty()) {
        player?.prepare(mediaSource, false, false)
        player?.playWhenReady = true
        getExoPlayer()?.addListener(eventListener)
      } else {
        // The 2 is only the initial capacity, and the list grows when more than one subtitle is
        // added.
        val list = ArrayList<MediaSource>(2).apply {
          add(mediaSource)
          addAll(subtitleMedia)
        }

        val mergeMediaSource = MergingMediaSource(*list.toTypedArray())
        player?.prepare(mergeMediaSource, false, false)
        player?.playWhenReady = true
        getExoPlayer()?.addListener(eventListener)
      }
    } else {
      // An empty URL reports the not-found string instead of starting playback.
      errorListener?.invoke(activity.getString(R.string.all_url_not_found))
    }
  }

  fun changeUrl(playURL : String) {
    // The URL is published even when it equals the current one, but only a different URL restarts
    // playback. The position is read before the new source is prepared; for example, switching
    // quality at 90000 ms resumes at 90000 ms in window 0, and 0 is used when there was no player.
    EventBus.publish(playURL)
    if (playURL != playingUrl) {
      val currentPos = playerView?.player?.currentPosition
      playUrl(playURL)
      playerView?.player?.seekTo(0,currentPos ?: 0)
    }
  }

  fun initPlayer() {
    // Builds a player only when none is attached, so repeated start and resume callbacks never
    // stack a second one.
    if (playerView?.player == null) {
      rendersFactory = (DefaultRenderersFactory(activity)).apply { this.setExtensionRendererMode(2) }
      trackSelector = DefaultTrackSelector(activity)

      // trackSelector was assigned on the line above, so this block runs, and the player it builds
      // is attached to the view, where getExoPlayer reads it back.
      trackSelector?.let {
        SimpleExoPlayer.Builder(activity, rendersFactory)
          .setTrackSelector(trackSelector!!)
          .build()
          .also { p ->
            playerView?.player = p
          }
      }
    }
  }

  private fun selectQualityByBandwidth() {
    // A null or empty video list produces the not-found error and no playback.
    if (moviesSource?.videos.isNullOrEmpty()) {
      errorListener?.invoke(activity.getString(R.string.all_url_not_found))
    } else {
      val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

      // From M on, the active network's transport decides Wi-Fi; before M, the Wi-Fi network
      // info's connected flag does.
      val connected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
      } else {
        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected ?: false
      }

      if (connected) {
        // always play the highest quality when connected to wifi
        playUrl(moviesSource?.videos?.maxByOrNull { it.quality }?.url ?: "")
      } else {
        // Off Wi-Fi, code before M takes the first network that reports a positive downstream rate
        // in kbps, while M and later read only the active network.
        val bandwidth : Int? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
          connectivityManager.allNetworks.map {
            val capabilities = connectivityManager.getNetworkCapabilities(it)
            capabilities.linkDownstreamBandwidthKbps
          }.firstOrNull { it > 0 }
        } else {
          connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.let {
            it.linkDownstreamBandwidthKbps
          }
        }
        // Null with no active network, or pre-M when none reports a positive value; the lowest quality
        // is then played. A 0 on the M+ path matches no range and gets the highest preset.
        if (bandwidth != null) {
          // The rate in kbps maps to a preset range; for example, 1500 falls in 1001..2000 and
          // gives mediumQualityRange, while 7000 matches no range and gives highestQualityRange.
          val preset = when {
            bandwidth in 1..700 -> QualityPresets.lowestQualityRange()
            bandwidth in 701..1000 -> QualityPresets.lowQualityRange()
            bandwidth in 1001..2000 -> QualityPresets.mediumQualityRange()
            bandwidth in 2001..4000 -> QualityPresets.highQualityRange()
            bandwidth in 4001..6000 -> QualityPresets.higherQualityRange()
            else -> QualityPresets.highestQualityRange()
          }
          playItem(selectQuality(preset))
        } else {
          playItem(moviesSource?.videos?.minByOrNull { it.quality })
        }
      }
    }
  }

  fun setSubtitleListener(listen : (DefaultTrackSelector?) -> Unit) {
    subtitleListener = listen
  }

  fun playItem(item: VideoInfoDao?) {
    if (item != null) {
      playUrl(item.url)
    } else {
      errorListener?.invoke(activity.getString(R.string.all_url_not_found))
    }
  }

  /**
   * Example: with qualities 360, 720 and 1080 and a preset of 400..800, the descending pass
   * returns 720. With a preset of 100..300, every quality is above 300, so the ascending pass
   * returns 360. A null result makes playItem report the not-found error.
   */
  private fun selectQuality(presets: LongRange): VideoInfoDao? {
    //sort desc by quality level
    moviesSource?.videos?.sortByDescending { it.quality }

    //try finding the highest quality not above the preset's upper bound
    return moviesSource?.videos?.find { it.quality <= presets.last }
      ?: run {
        //sort asc by quality level
        moviesSource?.videos?.sortBy { it.quality }
        //try finding the lowest quality from the preset's lower bound
        moviesSource?.videos?.find { it.quality >= presets.first }
      }
  }


  /**
   * The quality branch returns early when there are no videos. The next branch needs an item and
   * publishes DefaultResolutionItem(true) before calling nextListener. The back branch finishes
   * the activity.
   */
  fun onClick(view: View) {
    when(view.id) {
      R.id.buttonSubtitle -> subtitleListener?.invoke(trackSelector)
      R.id.buttonQuality -> qualityListener?.invoke(moviesSource?.videos ?: return)
      R.id.buttonNext -> {
        val movie = moviesSource ?: return
        EventBus.publish(DefaultResolutionItem(true))
        nextListener?.invoke(movie)
      }
      R.id.buttonBack -> activity.finish()
      else -> return
    }
  }


  fun setQualityListener(listen : (List<VideoInfoDao>) -> Unit) {
    qualityListener = listen
  }

  /**
   * The next button is hidden for the last item, and selection starts playback at once, so the
   * player should already be built.
   */
  fun setMoviesSource(moviesSource: MoviesPlayDao) {
    this.moviesSource = moviesSource
    nextButton?.setVisible(!moviesSource.isLast)
    titleText?.text = moviesSource.title
    selectQualityByBandwidth()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  private fun destroy() {
    releasePlayer()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  private fun pause() {
    pausePlayer()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  private fun resume() {
    // Above API 23, start and stop handle setup, so resume acts only when the player is missing;
    // at 23 and below it is the only place a player is created.
    if (Util.SDK_INT > 23 && playerView?.player != null) return

    initPlayer()
    playerView?.onResume()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  private fun start() {
    // Above API 23 the player is built in onStart, which matches the pause in onStop below.
    if (Util.SDK_INT > 23) {
      initPlayer()
      playerView?.onResume()
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  private fun stop() {
    if (Util.SDK_INT > 23) {
      pausePlayer()
    }
  }

  /**
   * A new factory is made on each call, with a user agent built from the package name.
   */
  fun buildDataSourceFactory(): DataSource.Factory {
    return DefaultDataSourceFactory(activity, Util.getUserAgent(activity, activity.packageName))
  }

  fun getExoPlayer() : SimpleExoPlayer?{
    // The as? cast yields null when there is no player or it is not a SimpleExoPlayer.
    return playerView?.player as? SimpleExoPlayer
  }

  fun setOnMovieSelected(listen : ((MoviesPlayDao) -> Unit)?) {
    onMovieSelected = listen
  }

  fun pausePlayer() {
    if (playerView?.player != null) {
      playerView.player?.playWhenReady = false
    }
  }

  fun setErrorListener(listen: ((String) -> Unit)?) {
    errorListener = listen
  }

  /**
   * Clearing the view's reference after release is what lets initPlayer's null check build a fresh
   * player.
   */
  fun releasePlayer() {
    if (playerView?.player != null) {
      playerView.player?.release()
      playerView.player = null
    }
  }

  fun setNextListener(listen: ((MoviesPlayDao) -> Unit)?) {
    nextListener = listen
  }

  fun reload() {
    // The position is captured before reselection, because selection may prepare a new source,
    // which is then sought back to this point.
    val currentPos = playerView?.player?.currentPosition
    selectQualityByBandwidth()
    playerView?.player?.seekTo(0,currentPos ?: 0)
  }

  /** Stops and drops the current player; initPlayer builds the next one. */
  fun closePlayer() {
    releasePlayer()
  }

  /**
   * This overload replaces the current item and reruns the quality selection, while the
   * VideoInfoDao overload plays one URL directly.
   */
  fun playItem(item: MoviesPlayDao) {
    setMoviesSource(item)
  }

  /** Back to the quality that the network picks, from the current position. */
  fun useDefaultResolution() {
    EventBus.publish(DefaultResolutionItem(true))
    reload()
  }

  /** The video ended: its play info goes to onMovieSelected. */
  fun onVideoEnded() {
    moviesSource?.let { onMovieSelected?.invoke(it) }
  }

  fun onVideoError(message: String) {
    // Messages reported during playback reach the error listener unchanged; nothing happens when
    // no listener is set.
    errorListener?.invoke(message)
  }
}
