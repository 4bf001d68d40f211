/*
 * Movie banner row. The layout and image settings are set up once at construction, and bind fills
 * picture, title, my-list state and focus state from the item and wires three callbacks. The
 * my-list button reports the banner's adapter position, read at tap time so it stays right after
 * the list moves. The root frame opens the movie on click and reports focus when it gains it.
 */
package app.ui.watching

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.home.item.BannerMoviesItem
import app.util.ImageLoader
import app.util.inflate
import app.util.loadImage
import com.belmero.whiteflix.R

/**
 * A movie banner: picture and title open the movie (onMovieSelect); the my-list button reports
 * this banner's position (onMovieClick) to toggle it.
 */
class BannerMoviesView(context: Context) : FrameLayout(context) {
    init {
        inflate(R.layout.view_home_banner_movies, true)
        // Sets up imgPhoto through ImageLoader once, before any bind.
        ImageLoader.load(context, 1.1f, 1.9f, findViewById(R.id.imgPhoto))
    }

    fun bind(item: BannerMoviesItem, onMovieClick: (Int) -> Unit, onMovieFocus: () -> Unit, onMovieSelect: () -> Unit) {
        findViewById<ImageView>(R.id.imgPhoto).loadImage(item.thumbnail)
        findViewById<TextView>(R.id.textTitle).text = item.title
        val myList = findViewById<TextView>(R.id.buttonMyList)
        // Selected state and label both follow item.myList, so they change only when the row is
        // bound again.
        myList.isSelected = item.myList
        myList.setText(if (item.myList) R.string.home_my_list_added else R.string.home_my_list_add)
        // NO_POSITION is passed when the view is not a direct child of a RecyclerView or has no
        // adapter position yet.
        myList.setOnClickListener { onMovieClick((parent as? RecyclerView)?.getChildAdapterPosition(this) ?: RecyclerView.NO_POSITION) }
        val root = findViewById<FrameLayout>(R.id.rootViewGroup)
        // Activated shows the item's stored focus flag, apart from actual view focus.
        root.isActivated = item.isFocused
        root.setOnClickListener { onMovieSelect() }
        // Only gaining focus is reported; losing it is ignored.
        root.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) onMovieFocus() }
    }
}
