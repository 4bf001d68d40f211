/*
 * Passes the DownloadRequest2 straight to the repository and returns its status Result unchanged;
 * the request's fields alone decide what the server records.
 */
package app.domain.movies.download

import app.dao.status.AllStatusDao
import app.remote.repository.MoviesRepository
import app.result.Result
import app.tv.client.data.di.request.DownloadRequest2
import app.ui.base.UseCase

/**
 * Tells the server that a movie or episode was downloaded ("movie/setDownload").
 */
class SetDownloadUseCase(private val repository: MoviesRepository) : UseCase<DownloadRequest2, AllStatusDao>() {

    override suspend fun execute(parameters: DownloadRequest2): Result<AllStatusDao> = repository.setDownload(parameters)
}
