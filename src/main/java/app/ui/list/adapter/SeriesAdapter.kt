/*
 * Backs a RecyclerView listing series episodes, with progress placeholders mixed in. Each item's
 * class picks an ItemType value, that value picks the view created, and binding checks the view's
 * class to decide how to cast and bind the item. Episode rows get the click, download and
 * long-click callbacks that are set on the adapter when they are bound.
 */
package app.ui.list.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.movies.item.EpisodeItem
import app.ui.base.ItemType
import app.ui.base.item.ListItem
import app.ui.base.item.ProgressItem
import app.ui.grid.MovieEpisodeView
import app.view.ProgressView
import app.view.TemplateView

class SeriesAdapter : RecyclerView.Adapter<SeriesAdapter.SeriesViewHolder>() {

    var items: MutableList<ListItem> = ArrayList()
    var onSeriesClick: ((item: EpisodeItem) -> Unit)? = null
    var onSeriesLongClick: ((item: EpisodeItem) -> Unit)? = null
    var onSeriesFocus: ((item: EpisodeItem) -> Unit)? = null
    var onDownload: ((item: EpisodeItem) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // Items that are neither progress nor episode fall to -1, so they get a TemplateView and
        // are left unbound.
        return when (items[position]) {
            is ProgressItem -> ItemType.PROGRESS.value
            is EpisodeItem -> ItemType.SERIES.value
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesViewHolder {
        val view = when (viewType) {
            ItemType.PROGRESS.value -> ProgressView(parent.context)
            ItemType.SERIES.value -> MovieEpisodeView(parent.context)
            else -> TemplateView(parent.context)
        }

        return SeriesViewHolder(view)
    }

    override fun getItemCount(): Int = items.size


    override fun onBindViewHolder(holder: SeriesViewHolder, position: Int) {
        val item = items[position]

        holder.itemView.run {
            // MovieEpisodeView.bind takes its callbacks in the order click, download, long click,
            // which is not the order they are declared in above.
            when (this) {
                is ProgressView -> setupView(item as ProgressItem)
                is MovieEpisodeView -> bind(
                    item as EpisodeItem,
                    onSeriesClick,
                    onDownload,
                    onSeriesLongClick
                )
                else -> {

                }
            }
        }

    }

    class SeriesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
