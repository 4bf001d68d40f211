/*
 * Fetches a download record from the movies repository and wraps it in a Result. On success it
 * first copies the record's id into its episode's movieId.
 */
package app.domain.movies.download

import app.download.dao.MoviesDownloadDao
import app.remote.repository.MoviesRepository
import app.tv.client.data.di.request.DownloadRequest
import app.result.Result
import app.ui.base.UseCase

class GetDownloadUseCase(private val repository: MoviesRepository) :
    UseCase<DownloadRequest, MoviesDownloadDao?>() {
    override suspend fun execute(request: DownloadRequest): Result<MoviesDownloadDao?> {
        val result = repository.getDownload(request)
        return if (result.success) {
            result.data?.let {
                // This runs only when data is non-null. A null record still returns Success(null).
                it.episode.movieId = it.id
            }
            Result.Success(result.data)
        } else {
            Result.Error(result.errorMessage)
        }
    }
}
