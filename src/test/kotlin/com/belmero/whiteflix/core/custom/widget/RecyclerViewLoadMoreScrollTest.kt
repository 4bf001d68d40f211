/*
 * Checks that RecyclerViewLoadMoreScroll ties load-more requests to a lifecycle. A request that is
 * still pending when the owner stops is not delivered, and the next scroll after a restart asks
 * again, exactly once. A bare LifecycleOwner with its own LifecycleRegistry lets the test move the
 * lifecycle by hand.
 */
package com.belmero.whiteflix.core.custom.widget

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmero.whiteflix.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Paging a list: a load that a stop dropped is asked for again by the next scroll. */
@RunWith(RobolectricTestRunner::class)
class RecyclerViewLoadMoreScrollTest {

    @Test
    fun aLoadDroppedByAStopIsAskedForAgainAfterTheRestart() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle() = registry
        }
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val app = RuntimeEnvironment.getApplication()
        val list = RecyclerView(app)
        val layout = GridLayoutManager(app, 2)
        list.layoutManager = layout
        // Four items in two columns; the list is never attached to a window or laid out, so the
        // scroll listener sees only the adapter and the layout manager.
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(app)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 4
        }
        var loads = 0
        val scroll = RecyclerViewLoadMoreScroll(layout, owner.lifecycle)
        scroll.setLoadMoreListener({ loads++ })
        // A downward scroll of 10 px while started; the load it triggers must not have run yet
        // when the stop arrives.
        scroll.onScrolled(list, 0, 10)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        AppDriver.idleUntil(1500)
        // Idling 1.5 seconds covers any delay before the load, so a zero count here means the stop
        // dropped the request.
        assertEquals(0, loads)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        scroll.onScrolled(list, 0, 10)
        AppDriver.idleUntil(1500)
        // Exactly one load: the dropped request is not replayed in addition to the new one.
        assertEquals(1, loads)
    }
}
