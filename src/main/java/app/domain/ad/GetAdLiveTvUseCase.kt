/*
 * Fetches the Live TV banner ad by delegating straight to the repository; its Result is returned
 * unchanged.
 */
package app.domain.ad

import app.ad.dao.AdLiveTvDao
import app.remote.repository.AdRepository
import app.result.Result
import app.ui.base.UseCase

/** The Live TV banner ad (adsLiveTv). */
class GetAdLiveTvUseCase(private val repository: AdRepository) : UseCase<Unit, AdLiveTvDao>() {
    override suspend fun execute(parameters: Unit): Result<AdLiveTvDao> = repository.getAdLiveTv()
}
