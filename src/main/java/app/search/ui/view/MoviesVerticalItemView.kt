package app.search.ui.view

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.movies.item.MoviesVerticalItem
import app.util.ImageLoader
import app.util.inflate
import app.util.loadImage
import app.util.setGone
import com.belmero.whiteflix.R

/**
 * A poster of the search grid (view_all_photo, as PhotoItemView), with the key icon on premium
 * titles.
 */
class MoviesVerticalItemView(context: Context) : FrameLayout(context) {
    init {
        inflate(R.layout.view_all_photo, true)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ImageLoader.load(context, 2.04f, findViewById(R.id.rootViewGroup), R.dimen.margin_padding_large)
    }

    fun bind(item: MoviesVerticalItem, onClick: () -> Unit) {
        findViewById<ImageView>(R.id.imgPhoto).loadImage(item.data.thumbnail)
        findViewById<ImageView>(R.id.imgKey).setGone(!item.data.moviePremium)
        findViewById<FrameLayout>(R.id.rootViewGroup).setOnClickListener { onClick() }
    }
}
