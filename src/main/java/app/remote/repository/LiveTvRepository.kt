/*
 * Fetches the live streaming data through the live streaming API with an empty request and fresh
 * headers, and returns it as a Result.
 */
package app.remote.repository

import app.tv.client.core.network.request.EmptyRequest
import app.result.Result
import app.tv.client.data.model.live.LiveStream
import app.data.api.LiveStreamingApi
import app.tv.client.data.di.request.RequestHeaders
import app.remote.toResult

class LiveTvRepository(private val service: LiveStreamingApi) {

    suspend fun getLiveTv(): Result<LiveStream> {
        return toResult { service.getLiveStreaming(EmptyRequest(), RequestHeaders(), it) }
    }
}
