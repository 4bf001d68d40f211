package app.remote.repository

import app.ad.dao.AdDao
import app.ad.dao.AdLiveTvDao
import app.dao.status.AllStatusDao
import app.data.api.AdsApi
import app.remote.request.AdLogRequest
import app.remote.request.AdsPopupRequest
import app.remote.request.RequestHeaders
import app.remote.request.SaveAdsPlayerLogRequest
import app.remote.toResult
import app.result.Result
import app.ui.base.request.EmptyRequest

/**
 * Every call builds a new RequestHeaders and converts the response with toResult, so callers
 * receive a Result.
 */
class AdRepository(private val service: AdsApi) {

    suspend fun getAdLiveTv(): Result<AdLiveTvDao> =
        service.getAdsLiveTv(EmptyRequest(), RequestHeaders()).toResult()

    suspend fun getApPopup(request: AdsPopupRequest): Result<AdDao> =
        service.getAdsPopup(request, RequestHeaders()).toResult()

    suspend fun setLogAdsPlayer(request: SaveAdsPlayerLogRequest): Result<AllStatusDao> =
        service.saveLogAdsPlayer(request, RequestHeaders()).toResult()

    suspend fun setLogAd(request: AdLogRequest): Result<AllStatusDao> =
        service.saveLogAdsPopup(request, RequestHeaders()).toResult()

    /**
     * This takes the same AdLogRequest as setLogAd but sends it to the live TV log endpoint.
     */
    suspend fun setLogAdLiveTv(request: AdLogRequest): Result<AllStatusDao> =
        service.saveLogAdsLiveTv(request, RequestHeaders()).toResult()
}
