/*
 * Converts home-feed section DAOs into grid sections, turning each title into an item through
 * MoviesPreviewMappingKt.toItem and wrapping it according to the section's image type.
 */
package app.extension

import app.model.home.MoviesSectionDao
import app.model.home.item.MoviesSectionItem
import app.movies.item.MoviesHorizontalItem
import app.movies.item.MoviesPreviewMappingKt
import app.movies.item.MoviesVerticalItem
import app.ui.base.item.ListItem

/**
 * A genre page of the movies / TV programs grid: "horizontal" sections become wide tiles, others
 * posters.
 */
val MoviesSectionDao.toMoviesSectionItem: MoviesSectionItem
    get() = MoviesSectionItem(
        genresId, genresImageType, genresTitle, nextPage, page, imageSize,
        genresData.map {
            // The image type is compared exactly, so "Horizontal" or null gives posters.
            val data = MoviesPreviewMappingKt.toItem(it)
            (if (genresImageType == "horizontal") MoviesHorizontalItem(data) else MoviesVerticalItem(data)) as ListItem
        }.toMutableList()
    )

fun List<MoviesSectionDao>.toMoviesSectionItems(): List<MoviesSectionItem> = map { it.toMoviesSectionItem }

/**
 * Recomputes on every read, building new items each time.
 */
val List<MoviesSectionDao>.toMoviesSectionItems: List<MoviesSectionItem>
    get() = toMoviesSectionItems()
