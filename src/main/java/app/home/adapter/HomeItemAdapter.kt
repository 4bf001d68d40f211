/*
 * Renders paged home-screen sections using five view kinds, a progress row and four sub-section
 * layouts, chosen by the item's class. getItemViewType maps each item to an ItemType view type,
 * onCreateViewHolder builds the view for that type, and onBindViewHolder casts the item back and
 * binds it with the shared onItemClick callback. DiffCallback lets the paged list decide which
 * rows stay, change, appear or disappear when a new list arrives.
 */
package app.home.adapter

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.home.item.SubSectionHorizontalItem
import app.model.home.item.SubSectionVerticalItem
import app.model.home.item.SubSectionVerticalLargeItem
import app.model.home.item.SubSectionWatchingItem
import app.ui.base.ItemType
import app.ui.base.item.ListItem
import app.ui.base.item.ProgressItem
import app.ui.watching.SubSectionHorizontalView
import app.ui.watching.SubSectionVerticalLargeView
import app.ui.watching.SubSectionVerticalView
import app.ui.watching.WatchingItemView
import app.view.ProgressView
import app.view.TemplateView

class HomeItemAdapter : PagedListAdapter<ListItem, HomeItemAdapter.ItemViewHolder>(DiffCallback) {

    /**
     * Handed to each of the four sub-section views at bind time; progress rows do not receive it.
     */
    var onItemClick: ((ListItem) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // getItem can return null for a placeholder that is not loaded yet. Null, like any
        // unlisted class, maps to -1 and ends up as a blank TemplateView.
        return when (getItem(position)) {
            is ProgressItem -> ItemType.PROGRESS.viewType
            is SubSectionVerticalItem -> ItemType.PHOTO_VERTICAL.viewType
            is SubSectionHorizontalItem -> ItemType.PHOTO_HORIZONTAL.viewType
            is SubSectionVerticalLargeItem -> ItemType.PHOTO_VERTICAL_LARGE.viewType
            is SubSectionWatchingItem -> ItemType.VIDEO.viewType
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        val item = getItem(position)

        // The view's class decides the cast, and the cast holds only because the view was created
        // from the type getItemViewType gave this position. A TemplateView matches no branch and
        // stays unbound.
        when (val viewParent = holder.itemView) {

            is SubSectionVerticalView -> {
                viewParent.bind(item as SubSectionVerticalItem, onItemClick)
            }
            is SubSectionVerticalLargeView -> {
                viewParent.bind(item as SubSectionVerticalLargeItem, onItemClick)
            }
            is SubSectionHorizontalView -> {
                viewParent.bind(item as SubSectionHorizontalItem, onItemClick)
            }
            is WatchingItemView -> {
                viewParent.bind(item as SubSectionWatchingItem, onItemClick)
            }
            is ProgressView -> {
                viewParent.setupView(item as ProgressItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

        val view = when (viewType) {
            ItemType.PROGRESS.viewType -> {
                ProgressView(parent.context)
            }
            ItemType.PHOTO_VERTICAL.viewType -> {
                SubSectionVerticalView(parent.context)
            }
            ItemType.PHOTO_HORIZONTAL.viewType -> {
                SubSectionHorizontalView(parent.context)
            }
            ItemType.PHOTO_VERTICAL_LARGE.viewType -> {
                SubSectionVerticalLargeView(parent.context)
            }
            ItemType.VIDEO.viewType -> {
                WatchingItemView(parent.context)
            }
            else -> {
                // Reached for -1, that is, for placeholder or unrecognised rows.
                TemplateView(parent.context)
            }
        }

        return ItemViewHolder(view)
    }

    /**
     * Identity is the title alone, so two sections with the same title count as the same item.
     * Pairs of different types fall through to false and are reported as a
     * removal plus an insertion.
     */
    object DiffCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            // Any two progress rows match each other, so a progress row present in both lists is
            // kept rather than removed and re-inserted.
            return if (oldItem is ProgressItem && newItem is ProgressItem)
                true
            else if (oldItem is SubSectionVerticalItem && newItem is SubSectionVerticalItem)
                oldItem.data.title == newItem.data.title
            else if (oldItem is SubSectionHorizontalItem && newItem is SubSectionHorizontalItem)
                oldItem.data.title == newItem.data.title
            else if (oldItem is SubSectionVerticalLargeItem && newItem is SubSectionVerticalLargeItem)
                oldItem.data.title == newItem.data.title
            else if (oldItem is SubSectionWatchingItem && newItem is SubSectionWatchingItem)
                oldItem.data.title == newItem.data.title
            else false
        }

        /**
         * Contents are compared by genresID only, so a section whose other data changes but whose
         * genresID stays equal is not rebound. For example, two vertical sections with the same
         * title and genresID are left as they are. DiffUtil calls this only for pairs that
         * areItemsTheSame accepted, so the final true is not reached through DiffUtil.
         */
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return if (oldItem is ProgressItem && newItem is ProgressItem)
                true
            else if (oldItem is SubSectionVerticalItem && newItem is SubSectionVerticalItem)
                oldItem.data.genresID == newItem.data.genresID
            else if (oldItem is SubSectionHorizontalItem && newItem is SubSectionHorizontalItem)
                oldItem.data.genresID == newItem.data.genresID
            else if (oldItem is SubSectionVerticalLargeItem && newItem is SubSectionVerticalLargeItem)
                oldItem.data.genresID == newItem.data.genresID
            else if (oldItem is SubSectionWatchingItem && newItem is SubSectionWatchingItem)
                oldItem.data.genresID == newItem.data.genresID
            else true
        }
    }

    /**
     * A plain holder; all per-row state lives in the custom view it wraps.
     */
    class ItemViewHolder(viewParent: View) : RecyclerView.ViewHolder(viewParent)
}
