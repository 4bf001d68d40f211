/*
 * Scroll listener that asks for the next page when a downward scroll brings the last visible item
 * within a threshold of the list end. It posts a LoadMoreRunnable on a Handler after a
 * configurable delay and sets loading, so later scrolls post nothing until setLoading(false) or
 * ON_STOP clears it. Both stop and destroy remove any pending post.
 */
package com.belmero.whiteflix.core.custom.widget

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.recycler.scroll.LoadMoreRunnable

class RecyclerViewLoadMoreScroll(
    gridLayoutManager: GridLayoutManager,
    lifecycle: Lifecycle
) : RecyclerView.OnScrollListener(), LifecycleObserver {

    private val layoutManager: RecyclerView.LayoutManager
    private lateinit var handle: Handler
    private var loading = false
    private lateinit var runnable: Runnable
    /**
     * Set together with the post delay through setLoadMoreListener.
     */
    @JvmField var onLoadMore: (() -> Unit)? = null
    private var lastVisiblePosition = 0
    private var totalItemCount = 0
    private var delayMillis: Long = 0
    private var threshold = 5

    init {
        this.layoutManager = gridLayoutManager
        // The base of 5 items is multiplied by the grid's span count.
        this.threshold = this.threshold * gridLayoutManager.spanCount
        lifecycle.addObserver(this)
        // The no-argument Handler binds to the looper of the constructing thread, so the runnable
        // runs on that thread.
        this.handle = Handler()
        this.runnable = LoadMoreRunnable(this)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Upward scrolls and purely horizontal scrolls never trigger a load.
        if (dy <= 0) return
        this.totalItemCount = this.layoutManager.itemCount
        val vlm = layoutManager
        if (vlm is StaggeredGridLayoutManager) {
            // Staggered grids report one last position per span; the largest one is kept.
            val lastVisibleItemPositions = vlm.findLastVisibleItemPositions(null)
            lastVisiblePosition = 0
            for (i in lastVisibleItemPositions.indices) {
                if (i == 0) lastVisiblePosition = lastVisibleItemPositions[i]
                else if (lastVisibleItemPositions[i] > lastVisiblePosition) lastVisiblePosition =
                    lastVisibleItemPositions[i]
            }
        } else if (vlm is GridLayoutManager) {
            this.lastVisiblePosition = vlm.findLastVisibleItemPosition()
        } else if (vlm is LinearLayoutManager) {
            this.lastVisiblePosition = vlm.findLastVisibleItemPosition()
        }
        // Example: span count 3 gives threshold 15; with 40 items and last visible position 25, 40
        // <= 40 holds, so a load is posted.
        if (!loading && totalItemCount <= lastVisiblePosition + threshold) {
            handle.postDelayed(runnable, delayMillis)
            loading = true
        }
    }

    fun setLoadMoreListener(onLoadMore: (() -> Unit)?, delayMillis: Long = 1000) {
        this.onLoadMore = onLoadMore
        this.delayMillis = delayMillis
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        handle.removeCallbacks(runnable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        // The pending callback is dropped and loading cleared, so the next scroll after the restart
        // posts it again.
        handle.removeCallbacks(runnable)
        loading = false
    }

    /**
     * Setting false lets the next qualifying scroll post again; true blocks posting.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }
}
