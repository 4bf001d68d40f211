/*
 * Binds a list of MoviesVerticalItem to MoviesVerticalItemView cells and forwards each cell's tap
 * to onItemClick with that item. The owner replaces items and calls notifyDataSetChanged itself.
 */
package app.search.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.movies.item.MoviesVerticalItem
import app.search.ui.view.MoviesVerticalItemView
import app.ui.base.item.ListItem
import java.util.ArrayList

class SearchAdapter : RecyclerView.Adapter<SearchAdapter.SearchViewHolder>() {

    /**
     * Assigning this list does not notify the adapter; the caller has to trigger a redraw.
     */
    var items: List<MoviesVerticalItem> = ArrayList()
    /**
     * While this is null, taps on cells do nothing.
     */
    var onItemClick: ((MoviesVerticalItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        // There is a single view type, so every holder wraps a new MoviesVerticalItemView.
        return SearchViewHolder(MoviesVerticalItemView(parent.context))
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        // The item is typed as ListItem here and cast back to MoviesVerticalItem when bound.
        val item: ListItem? = items[position]
        val view = holder.itemView
        if (view is MoviesVerticalItemView) {
            view.bind(item as MoviesVerticalItem) { onItemClick?.invoke(item) }
        }
    }

    override fun getItemCount() = items.size

    class SearchViewHolder(
            view: View
    ) : RecyclerView.ViewHolder(view)
}
