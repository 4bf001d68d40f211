package app.remote.repository

import app.video.client.common.base.request.EmptyRequest
import app.result.Result
import app.video.client.source.model.live.LiveStream
import app.data.api.LiveStreamingApi
import app.video.client.source.remote.request.RequestHeaders
import g.f.a.b.p1.c0

/**
 * Each call builds a fresh RequestHeaders for the request.
 */
class LiveTvRepository(private val service: LiveStreamingApi) {

    suspend fun getLiveTv(): Result<LiveStream> {
        // The live stream request carries no parameters of its own.
        return c0.a(service.getLiveStreaming(EmptyRequest(), RequestHeaders()))
    }
}
