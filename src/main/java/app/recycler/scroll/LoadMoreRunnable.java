/*
 * Runnable that fires the load-more callback of a RecyclerViewLoadMoreScroll, so the call can be
 * posted and run later.
 */
package app.recycler.scroll;

import com.belmero.whiteflix.core.custom.widget.RecyclerViewLoadMoreScroll;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadMoreRunnable implements Runnable {
    public final RecyclerViewLoadMoreScroll scroll;

    public LoadMoreRunnable(RecyclerViewLoadMoreScroll scroll) {
        this.scroll = scroll;
    }

    @Override
    public final void run() {
        // Read at run time, so a callback changed after posting is the one used; if it is null,
        // nothing happens.
        Function0<Unit> onLoadMore = scroll.onLoadMore;
        if (onLoadMore != null) {
            onLoadMore.invoke();
        }
    }
}
