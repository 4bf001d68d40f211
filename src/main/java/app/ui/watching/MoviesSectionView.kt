/*
 * Home section row. Construction inflates the layout, puts a horizontal list on it that shares
 * viewPool, restores the list's earlier scroll state, and attaches a HomeItemAdapter that lives as
 * long as this view. bind sets the title and item click and hands that adapter to onSubClick so
 * the caller can fill it. getInnerLayoutManagerState lets the caller save the scroll position to
 * pass back as innerState later.
 */
package app.ui.watching

import android.content.Context
import android.os.Parcelable
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.HomeItemAdapter
import app.model.home.item.MoviesSectionItem
import app.ui.base.item.ListItem
import app.util.inflate
import com.belmero.whiteflix.R

/**
 * One home section: its title over a horizontal list of its titles. The list's adapter is handed
 * out at each bind (onSubClick), so that the screen feeds it the section's pages.
 */
class MoviesSectionView(context: Context, viewPool: RecyclerView.RecycledViewPool, innerState: Parcelable?) : FrameLayout(context) {

    private val adapter = HomeItemAdapter()
    private val recyclerView: RecyclerView

    init {
        inflate(R.layout.view_home_section, true)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
            // Restoring before the adapter is attached lets the layout manager apply the saved
            // position once items arrive.
            innerState?.let { onRestoreInstanceState(it) }
        }
        // A pool shared between sections lets their lists reuse each other's item views.
        recyclerView.setRecycledViewPool(viewPool)
        recyclerView.adapter = adapter
    }

    fun bind(item: MoviesSectionItem, onClick: ((ListItem) -> Unit)?, onSubClick: (HomeItemAdapter) -> Unit) {
        findViewById<TextView>(R.id.textTitle).text = item.genresTitle
        adapter.onItemClick = onClick
        // Called at every bind, so the caller refills the same adapter for the section now shown.
        onSubClick(adapter)
    }

    /**
     * Null when no layout manager is set.
     */
    fun getInnerLayoutManagerState(): Parcelable? = recyclerView.layoutManager?.onSaveInstanceState()
}
