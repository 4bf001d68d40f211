/*
 * Backs a RecyclerView that mixes progress placeholders with vertical and horizontal movie items.
 * getItemViewType maps each item's class to an ItemType value, onCreateViewHolder turns that value
 * into a matching custom view, and onBindViewHolder checks the view's class and casts the item to
 * the type paired with it.
 */
package app.ui.list.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.movies.item.MoviesHorizontalItem
import app.movies.item.MoviesVerticalItem
import app.ui.base.ItemType
import app.ui.base.item.ListItem
import app.ui.base.item.ProgressItem
import app.ui.grid.BannerItemView
import app.ui.grid.PhotoItemView
import app.view.ProgressView
import app.view.TemplateView

class MixedItemAdapter : RecyclerView.Adapter<MixedItemAdapter.ItemViewHolder>() {

    var items: MutableList<ListItem> = ArrayList()
    /**
     * Handed to each photo or banner view when it is bound, so the value current at bind time is
     * what each row receives.
     */
    var onItemClick: ((item: ListItem) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // Any other item yields -1, which onCreateViewHolder maps to TemplateView and
        // onBindViewHolder leaves unbound.
        return when (items[position]) {
            is ProgressItem -> ItemType.PROGRESS.value
            is MoviesVerticalItem -> ItemType.PHOTO_VERTICAL.value
            is MoviesHorizontalItem -> ItemType.PHOTO_HORIZONTAL.value
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = when (viewType) {
            ItemType.PROGRESS.value -> ProgressView(parent.context)
            ItemType.PHOTO_VERTICAL.value -> PhotoItemView(parent.context)
            ItemType.PHOTO_HORIZONTAL.value -> BannerItemView(parent.context)
            else -> TemplateView(parent.context)
        }
        return ItemViewHolder(itemView)
    }

    override fun getItemCount(): Int = items.size


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]

        holder.itemView.run {
            // The cast on each branch relies on the view having been created for this position's
            // view type, so each view class only ever meets its paired item class.
            when (this) {
                is ProgressView -> setupView(item as ProgressItem)
                is PhotoItemView -> bind(item as MoviesVerticalItem, onItemClick)
                is BannerItemView -> bind(item as MoviesHorizontalItem, onItemClick)
                else -> {

                }
            }
        }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
