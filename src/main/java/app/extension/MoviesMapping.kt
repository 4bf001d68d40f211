/*
 * Turns one page of a detail tab into a MoviesTabItem. It keeps the title, type, page and next
 * page, and maps each title with MoviesPreviewMappingKt.toItem.
 */
package app.extension

import app.movies.item.EpisodeItem
import app.movies.item.MoviesPreviewMappingKt
import app.movies.item.MoviesTabItem
import app.movies.item.MoviesVerticalItem
import app.movies.item.TrailerItem
import app.tv.client.data.model.movie.EpisodeDto
import app.ui.base.item.ListItem

/**
 * One page of a detail tab as a list tab: "series" titles become episode rows, "trailer" titles
 * trailer rows and any other title a poster.
 */
fun EpisodeDto.toMoviesTabItem(): MoviesTabItem {
    val items = data.map {
        val item = MoviesPreviewMappingKt.toItem(it)
        // type belongs to the page, not to the title, so every row of one page is the same kind.
        when (type) {
            "series" -> EpisodeItem(item)
            "trailer" -> TrailerItem(item)
            else -> MoviesVerticalItem(item)
        } as ListItem
    }
    return MoviesTabItem(title, type, items.toMutableList(), page, nextPage)
}
