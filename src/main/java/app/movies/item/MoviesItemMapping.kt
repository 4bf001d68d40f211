package app.movies.item

import app.movies.Movie

/**
 * Titles as posters.
 */
fun mapToMoviesVerticalItems(movies: List<Movie>): List<MoviesVerticalItem> =
    movies.map { MoviesVerticalItem(MoviesPreviewMappingKt.toItem(it)) }
