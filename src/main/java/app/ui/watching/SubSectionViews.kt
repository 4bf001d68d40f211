/*
 * Three home-section tiles share one layout and differ only in the size of their picture. Each
 * init inflates the layout into the view and sizes imgPhoto from the screen width. bind then fills
 * the tile from the item's preview data, shows the key icon only on premium titles, and hands the
 * whole list item to onClick.
 */
package app.ui.watching

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import app.model.home.item.SubSectionHorizontalItem
import app.model.home.item.SubSectionVerticalItem
import app.model.home.item.SubSectionVerticalLargeItem
import app.movies.item.MoviesPreviewItem
import app.ui.base.item.ListItem
import app.util.ImageLoader
import app.util.inflate
import app.util.loadImage
import app.util.setGone
import com.belmero.whiteflix.R

/**
 * The tiles of a home section (view_home_watching, as WatchingItemView): a poster, a wide picture
 * or a large poster, with the key icon on premium titles.
 */
class SubSectionVerticalView(context: Context) : FrameLayout(context) {
    init {
        // On a 1080-pixel-wide screen this gives 327 by 490 pixels (1080 / 3.3 and 1080 / 2.2,
        // truncated).
        inflateTile(3.3f, 2.2f)
    }

    fun bind(item: SubSectionVerticalItem, onClick: ((ListItem) -> Unit)?) = bindTile(item, item.data, onClick)
}

class SubSectionHorizontalView(context: Context) : FrameLayout(context) {
    init {
        // On the same screen this gives 490 wide by 276 tall.
        inflateTile(2.2f, 3.9f)
    }

    fun bind(item: SubSectionHorizontalItem, onClick: ((ListItem) -> Unit)?) = bindTile(item, item.data, onClick)
}

class SubSectionVerticalLargeView(context: Context) : FrameLayout(context) {
    init {
        inflateTile(2.4f, 1.6f)
    }

    fun bind(item: SubSectionVerticalLargeItem, onClick: ((ListItem) -> Unit)?) = bindTile(item, item.data, onClick)
}

private fun FrameLayout.inflateTile(widthRatio: Float, heightRatio: Float) {
    // The layout must be inflated first, or imgPhoto is not found for sizing.
    inflate(R.layout.view_home_watching, true)
    ImageLoader.load(context, widthRatio, heightRatio, findViewById(R.id.imgPhoto))
}

private fun FrameLayout.bindTile(item: ListItem, data: MoviesPreviewItem, onClick: ((ListItem) -> Unit)?) {
    findViewById<ImageView>(R.id.imgPhoto).loadImage(data.thumbnail, 1)
    findViewById<ImageView>(R.id.imgKey).setGone(!data.moviePremium)
    // A null onClick leaves the tile clickable but doing nothing.
    findViewById<FrameLayout>(R.id.rootViewGroup).setOnClickListener { onClick?.invoke(item) }
}
