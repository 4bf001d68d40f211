package app.ui.radio;

import android.view.View;

import androidx.annotation.Nullable;

import app.movie.playback.dao.DefaultResolutionItem;

import kotlin.jvm.functions.Function1;

/**
 * Click listener that passes its DefaultResolutionItem to an optional callback. When the callback
 * is null, clicks do nothing.
 */
public final class ItemClickListener implements View.OnClickListener {

    /**
     * Passed unchanged to the callback on every click.
     */
    public final DefaultResolutionItem item;
    public final Function1 callback;

    public ItemClickListener(DefaultResolutionItem item, RadioPlayerView fragment, Function1 callback) {
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final void onClick(@Nullable View v) {
        if (callback != null) {
            callback.invoke(this.item);
        }
    }
}
