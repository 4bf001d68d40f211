/*
 * Loads the stored downloads into a LiveData list through collectResult, and on delete removes the
 * file, then the record, then reloads; failures go to handleFailure.
 */
package movies.download

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.domain.download.DeleteMovieDownloadUseCase
import app.domain.download.GetMoviesDownloadAllWithEpisodeUseCase
import app.download.item.MoviesDownloadItem
import app.movies.item.mapToMoviesDownloadEntity
import app.ui.base.BaseViewModel
import app.ui.base.item.ListItem
import app.util.collectResult
import java.io.File

/**
 * The Downloads tab: the stored movies and series (each series with its stored episodes), and the
 * deletion of a downloaded movie.
 */
class MoviesViewModel(
    private val getMoviesDownloadAllWithEpisodeUseCase: GetMoviesDownloadAllWithEpisodeUseCase,
    private val deleteMovieDownloadUseCase: DeleteMovieDownloadUseCase
) : BaseViewModel() {

    private val movies = MutableLiveData<List<ListItem>>()

    fun movies(): LiveData<List<ListItem>> = movies

    fun reload() {
        // A null result becomes an empty list, so observers always get a list.
        collectResult(getMoviesDownloadAllWithEpisodeUseCase, Unit, { movies.value = it ?: emptyList() }, ::handleFailure)
    }

    /** Deletes the movie's file and its record, then lists the downloads again. */
    fun updateMovie(movie: MoviesDownloadItem) {
        // File.delete returns false rather than throwing for an absent path or a non-empty
        // directory, and the record is deleted either way.
        File(movie.data.filePath).delete()
        collectResult(deleteMovieDownloadUseCase, mapToMoviesDownloadEntity(movie.data), { reload() }, ::handleFailure)
    }
}
