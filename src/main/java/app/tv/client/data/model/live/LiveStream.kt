package app.tv.client.data.model.live

/** The answer of live_streaming: the channel's stream. */
class LiveStream(val url: String?)
