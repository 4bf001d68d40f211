/*
 * Forwards two ExoPlayer events to the callbacks held by a PlayerAdManager.
 */
package com.belmero.whiteflix.ui.ad;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Hands the ad player's end and errors to its PlayerAdManager's callbacks.
 */
public final class PlayerAdListener implements Player.EventListener {
    public final PlayerAdManager manager;

    public PlayerAdListener(PlayerAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // The callbacks are read at each event, so ones set on the manager later still apply. A
        // null callback is skipped.
        Function0<Unit> completion = this.manager.onCompletion;
        // Other states, such as buffering or ready, are ignored.
        if (state == Player.STATE_ENDED && completion != null) {
            completion.invoke();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Function1<? super String, Unit> errorListener = this.manager.onError;
        if (errorListener != null) {
            // An error without a message is passed as the string "null".
            errorListener.invoke(String.valueOf(error.getMessage()));
        }
    }
}
