/*
 * Wraps each ads endpoint of AdsApi in a suspend call that returns a Result: fetching live-TV and
 * popup ads, and saving player, popup and live-TV ad logs. Every call builds fresh RequestHeaders
 * and passes toResult's lambda argument to the service as its last parameter.
 */
package app.remote.repository

import app.ad.dao.AdDao
import app.ad.dao.AdLiveTvDao
import app.dao.status.AllStatusDao
import app.data.api.AdsApi
import app.tv.client.data.di.request.AdLogRequest
import app.tv.client.data.di.request.AdsPopupRequest
import app.tv.client.data.di.request.RequestHeaders
import app.tv.client.data.di.request.SaveAdsPlayerLogRequest
import app.remote.toResult
import app.result.Result
import app.tv.client.core.network.request.EmptyRequest

class AdRepository(private val service: AdsApi) {

    /**
     * This endpoint takes no request data, so an EmptyRequest fills the request slot.
     */
    suspend fun getAdLiveTv(): Result<AdLiveTvDao> =
        toResult { service.getAdsLiveTv(EmptyRequest(), RequestHeaders(), it) }

    suspend fun getApPopup(request: AdsPopupRequest): Result<AdDao> =
        toResult { service.getAdsPopup(request, RequestHeaders(), it) }

    suspend fun setLogAdsPlayer(request: SaveAdsPlayerLogRequest): Result<AllStatusDao> =
        toResult { service.saveLogAdsPlayer(request, RequestHeaders(), it) }

    /**
     * This posts to the popup log endpoint; setLogAdLiveTv below sends the same AdLogRequest type
     * to the live-TV endpoint.
     */
    suspend fun setLogAd(request: AdLogRequest): Result<AllStatusDao> =
        toResult { service.saveLogAdsPopup(request, RequestHeaders(), it) }

    suspend fun setLogAdLiveTv(request: AdLogRequest): Result<AllStatusDao> =
        toResult { service.saveLogAdsLiveTv(request, RequestHeaders(), it) }
}
