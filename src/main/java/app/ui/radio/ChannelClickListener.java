/*
 * Click listener that passes its ChannelItem to an optional callback. When the callback is null,
 * clicks do nothing.
 */
package app.ui.radio;

import android.view.View;

import androidx.annotation.Nullable;

import app.movie.playback.dao.ChannelItem;

import kotlin.jvm.functions.Function1;

public final class ChannelClickListener implements View.OnClickListener {

    /**
     * Passed unchanged to the callback on every click.
     */
    public final ChannelItem channel;
    public final Function1 callback;

    public ChannelClickListener(ChannelItem channel, PlayerRadioView fragment, Function1 callback) {
        this.channel = channel;
        this.callback = callback;
    }

    @Override
    public final void onClick(@Nullable View v) {
        if (callback != null) {
            callback.invoke(this.channel);
        }
    }
}
