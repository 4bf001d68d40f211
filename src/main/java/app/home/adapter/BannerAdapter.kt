/*
 * Feeds a RecyclerView of banner rows from a mutable list. BannerMoviesItem rows get a
 * BannerMoviesView, BannerItem rows a BannerView, and anything else a TemplateView.
 * getItemViewType picks the kind, onCreateViewHolder builds the matching view, and
 * onBindViewHolder casts the item back and fills that view, wiring in the callback fields.
 */
package app.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belmero.whiteflix.R
import app.model.home.item.BannerItem
import app.model.home.item.BannerMoviesItem
import app.ui.base.ItemType
import app.ui.base.item.ListItem
import app.ui.watching.BannerMoviesView
import app.ui.watching.BannerView
import app.util.loadImage
import app.view.TemplateView

class BannerAdapter : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    var onBannerClick: ((BannerItem) -> Unit)? = null
    var onMovieSelect: ((BannerMoviesItem) -> Unit)? = null
    var onMovieFocus: ((BannerMoviesItem) -> Unit)? = null
    /**
     * Receives the row's item plus the Int that the BannerMoviesView passes to its click handler.
     */
    var onMovieClick: ((BannerMoviesItem, movie: Int) -> Unit)? = null

    var items: MutableList<ListItem> = mutableListOf()

    /**
     * Does nothing for positions past the end or rows that are not BannerMoviesItem. Otherwise it
     * stores the flag, and the null payload makes the row rebind in full.
     */
    fun setItemFocused(isFocused: Boolean, position: Int) {
        if (position < items.size && items[position] is BannerMoviesItem) {
            (items[position] as BannerMoviesItem).isFocused = isFocused
            notifyItemChanged(position, null)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Unknown item kinds get -1, which onCreateViewHolder turns into a TemplateView that
        // onBindViewHolder leaves untouched.
        return when (items[position]) {
            is BannerMoviesItem -> ItemType.PHOTO_VERTICAL.viewType
            is BannerItem -> ItemType.PHOTO_HORIZONTAL.viewType
            else -> -1
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {

        val listItem = items[position]

        val viewParent = holder.itemView

        when (viewParent) {
            is BannerMoviesView -> {

                val bannerListItem = listItem as BannerMoviesItem

                // These lambdas read the callback fields only when they fire, so callbacks
                // assigned after binding still take effect.
                viewParent.bind(
                    item = bannerListItem,
                    onMovieClick = { movie -> onMovieClick?.invoke(bannerListItem, movie) },
                    onMovieFocus = { onMovieFocus?.invoke(bannerListItem) },
                    onMovieSelect = { onMovieSelect?.invoke(bannerListItem) }
                )
            }
            is BannerView -> {
                val bannerItem = listItem as BannerItem
                // Unlike the movie row, this click listener keeps the callback as it stood at bind
                // time. A later change to onBannerClick reaches this row only after it is rebound.
                val onClick = onBannerClick

                val imgPhoto = viewParent.findViewById<AppCompatImageView>(R.id.imgPhoto)
                imgPhoto.loadImage(bannerItem.imageUrl)

                val rootViewGroup = viewParent.findViewById<FrameLayout>(R.id.rootViewGroup)
                rootViewGroup.foreground = null
                rootViewGroup.setOnClickListener { onClick?.invoke(bannerItem) }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {

        val view = when (viewType) {
            ItemType.PHOTO_VERTICAL.viewType -> BannerMoviesView(parent.context)
            ItemType.PHOTO_HORIZONTAL.viewType -> BannerView(parent.context)
            else -> TemplateView(parent.context)
        }

        return BannerViewHolder(view)
    }


    class BannerViewHolder(viewParent: View) : RecyclerView.ViewHolder(viewParent)
}
