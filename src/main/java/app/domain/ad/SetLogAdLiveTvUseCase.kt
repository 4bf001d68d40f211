/*
 * Sends the ad-log request straight to the repository and returns its status Result unchanged;
 * what gets logged rests entirely on the request's fields.
 */
package app.domain.ad

import app.dao.status.AllStatusDao
import app.remote.repository.AdRepository
import app.result.Result
import app.tv.client.data.di.request.AdLogRequest
import app.ui.base.UseCase

/** Logs an action on the Live TV banner ad (saveLogAdsLiveTv). */
class SetLogAdLiveTvUseCase(private val repository: AdRepository) : UseCase<AdLogRequest, AllStatusDao>() {
    override suspend fun execute(parameters: AdLogRequest): Result<AllStatusDao> = repository.setLogAdLiveTv(parameters)
}
