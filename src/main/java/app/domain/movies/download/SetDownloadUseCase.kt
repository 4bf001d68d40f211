package app.domain.movies.download

import app.dao.status.AllStatusDao
import app.remote.repository.MoviesRepository
import app.result.Result
import app.tv.client.data.di.request.SetDownloadRequest
import app.ui.base.UseCase

/**
 * Tells the server that a movie or episode was downloaded ("movie/setDownload").
 */
class SetDownloadUseCase(private val repository: MoviesRepository) : UseCase<SetDownloadRequest, AllStatusDao>() {

    override suspend fun execute(parameters: SetDownloadRequest): Result<AllStatusDao> = repository.setDownload(parameters)
}
