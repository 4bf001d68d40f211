/*
 * Shows trailer and poster rows. The view type is chosen from the item's class, onCreateViewHolder
 * builds the matching view, and onBindViewHolder binds it by the view's class, so the casts in
 * binding hold because both come from the same item. setData only swaps the list;
 * changeNotifier.refresh must follow before the grid shows it. Clicks go to onTrailerClick or
 * onItemClick, and a null callback makes a tap do nothing.
 */
package app.ui.list.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.movies.item.MoviesVerticalItem
import app.movies.item.TrailerItem
import app.ui.base.ItemType
import app.ui.base.item.ListItem
import app.ui.grid.PhotoItemView
import app.ui.grid.VideoItemView
import app.ui.list.BaseList
import app.view.TemplateView

/**
 * A grid of trailers (a whole row each) and posters.
 */
class MoviesAdapter : RecyclerView.Adapter<MoviesAdapter.MoviesViewHolder>() {

    /**
     * Replaced wholesale by setData and never copied, so later changes to the passed list reach
     * the adapter.
     */
    private var items: List<ListItem> = emptyList()
    var onItemClick: ((item: MoviesVerticalItem) -> Unit)? = null
    var onTrailerClick: ((item: TrailerItem) -> Unit)? = null
    val changeNotifier = ChangeNotifier()

    fun setData(data: List<ListItem>) {
        items = data
    }

    override fun getItemViewType(position: Int): Int {
        // Any other item class yields -1, which onCreateViewHolder turns into a TemplateView that
        // binding leaves empty.
        return when (items[position]) {
            is TrailerItem -> BaseList.TYPE_TRAILER
            is MoviesVerticalItem -> ItemType.PHOTO_VERTICAL.viewType
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoviesViewHolder {
        val view = when (viewType) {
            // TYPE_TRAILER is VIDEO's 4 and PHOTO_VERTICAL is 1, so these branches never overlap.
            BaseList.TYPE_TRAILER -> VideoItemView(parent.context)
            ItemType.PHOTO_VERTICAL.viewType -> PhotoItemView(parent.context)
            else -> TemplateView(parent.context)
        }
        return MoviesViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MoviesViewHolder, position: Int) {
        val item = items[position]
        // A TemplateView matches neither branch and stays unbound.
        when (val view = holder.itemView) {
            is VideoItemView -> view.bind(item as TrailerItem) { onTrailerClick?.invoke(it as TrailerItem) }
            is PhotoItemView -> view.bind(item as MoviesVerticalItem) { onItemClick?.invoke(it as MoviesVerticalItem) }
        }
    }

    /** Redraws the grid after setData. */
    inner class ChangeNotifier {
        /**
         * notifyDataSetChanged rebinds every row, since no finer change information is tracked.
         */
        fun refresh() {
            notifyDataSetChanged()
        }
    }

    class MoviesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
