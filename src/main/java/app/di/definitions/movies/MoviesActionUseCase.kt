/*
 * Sends a like or unlike for a title by passing the request straight to the repository and
 * returning its status Result unchanged.
 */
package app.di.definitions.movies

import app.dao.status.AllStatusDao
import app.remote.repository.MoviesRepository
import app.result.Result
import app.tv.client.data.di.request.SetLikeRequest
import app.ui.base.UseCase

/**
 * Likes or unlikes a title (movie/setLike).
 */
class MoviesActionUseCase(private val repository: MoviesRepository) : UseCase<SetLikeRequest, AllStatusDao>() {
    override suspend fun execute(parameters: SetLikeRequest): Result<AllStatusDao> = repository.setLike(parameters)
}
