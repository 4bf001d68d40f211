/*
 * Shows a list of movie sections, each in a MoviesSectionView that holds its own inner list. All
 * section views share one RecycledViewPool. The inner layout state of the last recycled section is
 * handed to the next section view that gets created.
 */
package app.home.adapter

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.home.item.MoviesSectionItem
import app.ui.base.item.ListItem
import app.ui.watching.MoviesSectionView

class MoviesSectionAdapter : RecyclerView.Adapter<MoviesSectionAdapter.SectionViewHolder>() {

    var items: MutableList<MoviesSectionItem> = mutableListOf()

    /**
     * Passed to every MoviesSectionView at creation, so their inner lists draw on one pool of
     * views.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    /**
     * Receives the section and the inner HomeItemAdapter that its view passes to onSubClick.
     */
    var onSubItemClick: ((MoviesSectionItem, HomeItemAdapter) -> Unit)? = null

    var onItemClick: ((ListItem) -> Unit)? = null

    // save inner recyclerview state onRecycled
    private var innerLayoutState: Parcelable? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {

        val listItem = items[position]

        when (val viewParent = holder.itemView) {
            is MoviesSectionView -> {
                viewParent.bind(
                    item = listItem,
                    onClick = onItemClick,
                    onSubClick = { adapter -> onSubItemClick?.invoke(listItem, adapter) }
                )
            }
        }
    }

    override fun onViewRecycled(holder: SectionViewHolder) {
        val viewParent = holder.itemView
        when (viewParent) {
            is MoviesSectionView -> {
                // Overwrites the single stored value, so only the most recently recycled section's
                // layout state is kept.
                innerLayoutState = viewParent.getInnerLayoutManagerState()
            }
        }
        super.onViewRecycled(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {

        // The saved state is applied only here, when a new view is built; rebinding a recycled
        // view does not receive it.
        val view = MoviesSectionView(
            context = parent.context,
            viewPool = viewPool,
            innerState = innerLayoutState
        )

        return SectionViewHolder(view)
    }


    class SectionViewHolder(viewParent: View) : RecyclerView.ViewHolder(viewParent)
}
