/*
 * Maps home-feed titles to list rows, and reads string arguments from fragments.
 */
package app.util

import androidx.fragment.app.Fragment
import app.model.home.item.SubSectionHorizontalItem
import app.model.home.item.SubSectionVerticalItem
import app.model.home.item.SubSectionVerticalLargeItem
import app.model.home.item.SubSectionWatchingItem
import app.movies.Movie
import app.movies.item.MoviesPreviewMappingKt
import app.ui.base.item.ListItem

/**
 * The titles of a home section as the rows of its list; the section's image type (and size) picks
 * the tile: "horizontal", "watching", or a vertical poster that is large for "vertical_large" or
 * a "large" size.
 */
fun List<Movie>.mapGenresData(imageType: String, imageSize: String): List<ListItem> = map {
    val data = MoviesPreviewMappingKt.toItem(it)
    // The first matching branch wins. Type "horizontal" with size "large" gives a horizontal tile,
    // type "vertical" with size "large" gives a large vertical one, and any unknown type gives a
    // plain vertical one.
    when {
        imageType == "horizontal" -> SubSectionHorizontalItem(data)
        imageType == "watching" -> SubSectionWatchingItem(data)
        imageType == "vertical_large" || imageSize == "large" -> SubSectionVerticalLargeItem(data)
        else -> SubSectionVerticalItem(data)
    }
}

/**
 * Null when the fragment has no arguments.
 */
fun Fragment.getStringArg(key: String): String? = arguments?.getString(key)
