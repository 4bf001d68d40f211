package app.domain.movies.download

import app.extension.toInt
import app.extension.toMoviesTabItem
import app.movies.item.MoviesInfoCoverItem
import app.movies.item.MoviesTabItem
import app.remote.repository.MoviesRepository
import app.remote.request.MovieDetailRequest
import app.result.Result
import app.ui.base.UseCase

class GetMoviesByIdUseCase(private val repository: MoviesRepository) :
    UseCase<MovieDetailRequest, Result<Pair<MoviesInfoCoverItem?, List<MoviesTabItem>?>>>() {

    override suspend fun execute(request: MovieDetailRequest): Result<Pair<MoviesInfoCoverItem?, List<MoviesTabItem>?>> {
        val result = repository.getMoviesById(request)

        return if (result.success) {
            // Without a payload, both halves of the pair are null, yet the result is still
            // Success.
            val info = result.data?.let {
                // Arguments are positional, so their order must match the MoviesInfoCoverItem
                // constructor.
                MoviesInfoCoverItem(
                    it.id,
                    it.slug,
                    it.name,
                    it.kind,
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
                    it.myList.toInt()
                )
            }

            // Each episode group becomes one tab item in source order; a null episode list leaves
            // this null.
            val season = result.data?.episodes?.map {tabItem -> tabItem.toMoviesTabItem() }?.toList()

            Result.Success(Pair(info, season))
        } else {
            Result.Error(result.errorMessage)
        }
    }
}
