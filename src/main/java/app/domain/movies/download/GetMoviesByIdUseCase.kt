/*
 * Loads one movie's details from the movies repository and splits them into two parts: a cover
 * item, and a list of tab items made from the payload's episodes. Both parts are returned as a
 * Pair; on failure it returns Result.Error with the repository's message.
 */
package app.domain.movies.download

import app.extension.toMoviesTabItem
import app.movies.item.MoviesInfoCoverItem
import app.movies.item.MoviesTabItem
import app.remote.repository.MoviesRepository
import app.tv.client.data.di.request.MovieDetailRequest
import app.result.Result
import app.ui.base.UseCase
import app.util.toDownloadState

class GetMoviesByIdUseCase(private val repository: MoviesRepository) :
    UseCase<MovieDetailRequest, Pair<MoviesInfoCoverItem?, List<MoviesTabItem>?>>() {

    override suspend fun execute(request: MovieDetailRequest): Result<Pair<MoviesInfoCoverItem?, List<MoviesTabItem>?>> {
        val result = repository.getMoviesById(request)

        return if (result.success) {
            val info = result.data?.let {
                MoviesInfoCoverItem(
                    it.type,
                    it.movieId,
                    it.epId,
                    it.title,
                    it.detail,
                    it.thumbnail,
                    it.imagePreview,
                    it.publishYear,
                    it.maturityRating,
                    it.timeVod,
                    it.actors,
                    it.genres,
                    it.myList,
                    it.like,
                    it.likeCount,
                    it.shareUrl,
                    it.download.toDownloadState()
                )
            }

            // This is null when the payload or its episodes list is null. Each episode entry
            // becomes one MoviesTabItem, in the same order.
            val season = result.data?.episodes?.map {tabItem -> tabItem.toMoviesTabItem() }?.toList()

            // Either half of the pair can be null on success, so callers must check both.
            Result.Success(Pair(info, season))
        } else {
            Result.Error(result.errorMessage)
        }
    }
}
