/*
 * Watches player state changes for a PlayerManager and releases that manager's player when it
 * starts playing while its playback flag is off. Each state change is also logged at debug level,
 * tagged with the PlayerManager class name.
 */
package app.ui.livetv;

import android.util.Log;

import com.belmero.whiteflix.ui.live.PlayerManager;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Only the (playWhenReady, playbackState) callback has logic of its own. Every other callback
 * does nothing.
 */
public final class PlayerEventListener
implements Player.EventListener {
    /**
     * Gives access to the player view, the playback flag and releasePlayer.
     */
    public final PlayerManager manager;

    public PlayerEventListener(PlayerManager playerManager) {
        this.manager = playerManager;
    }

    /**
     * A deprecated callback, left empty like the others.
     */
    @Override
    @Deprecated
    public void onSeekProcessed() {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // For playWhenReady true and state 3 this logs "true 3".
        String message = playWhenReady + " " + playbackState;
        Log.d(PlayerManager.class.getSimpleName(), message);
        // Only state value 3 is checked; every other state is logged and then ignored.
        if (playbackState == 3) {
            // The player comes from the manager's view, which may hold none; a null player skips
            // the release.
            Player player = this.manager.playerView.getPlayer();
            // The player is released once it plays while the manager has playback disabled.
            if (player != null && player.isPlaying()) {
                if (!this.manager.playbackEnabled) {
                    this.manager.releasePlayer();
                }
            }
        }
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int value) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }

    @Override
    public void onIsLoadingChanged(boolean value) {
    }

    @Override
    public void onRepeatModeChanged(int value) {
    }

    @Override
    public void onIsPlayingChanged(boolean value) {
    }

    @Override
    public void onPositionDiscontinuity(int value) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean value) {
    }
}
