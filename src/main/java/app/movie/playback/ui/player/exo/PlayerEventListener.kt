/*
 * Implements only two Player.EventListener callbacks; every state other than STATE_ENDED,
 * buffering and ready included, is ignored.
 */
package app.movie.playback.ui.player.exo

import com.belmero.whiteflix.ui.player.exo.PlayerQualityWithSubtitleManager
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player

/**
 * Hands the end of a video and player errors to the manager.
 */
class PlayerEventListener(private val manager: PlayerQualityWithSubtitleManager) : Player.EventListener {

    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_ENDED) {
            manager.onVideoEnded()
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        // A null message falls back to the exception's toString.
        manager.onVideoError(error.message ?: error.toString())
    }
}
