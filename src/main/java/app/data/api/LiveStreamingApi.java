package app.data.api;

import app.tv.client.core.network.request.EmptyRequest;

import app.tv.client.data.model.live.LiveStream;

import app.tv.client.data.di.request.RequestHeaders;

import s.c0;
import s.k0.i_2;
import s.k0.m_2;

public interface LiveStreamingApi {
    /**
     * Sends an EmptyRequest, so only the headers vary between calls.
     */
    @m_2("live_streaming")
    @s.k0.d_2
    Object getLiveStreaming(
            @s.k0.c EmptyRequest req,
            @i_2 RequestHeaders headers,
            n.t.d_2<? super c0<LiveStream>> cont
    );
}
