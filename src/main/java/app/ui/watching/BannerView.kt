/*
 * Inflates the banner layout and sets up its image once; it has no bind of its own.
 */
package app.ui.watching

import android.content.Context
import android.widget.FrameLayout
import app.util.ImageLoader
import app.util.inflate
import com.belmero.whiteflix.R

/**
 * A banner that is no movie: its picture (imgPhoto) in a clickable frame (rootViewGroup).
 * BannerAdapter binds it.
 */
class BannerView(context: Context) : FrameLayout(context) {
    init {
        inflate(R.layout.view_home_banner, true)
        // Runs at construction, so each BannerView is set up once, however often it is rebound.
        ImageLoader.load(context, 1.1f, 1.9f, findViewById(R.id.imgPhoto))
    }
}
