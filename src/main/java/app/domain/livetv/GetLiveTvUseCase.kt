/*
 * Fetches the live channel's stream by delegating straight to the repository and returning its
 * Result unchanged; the Unit parameter carries nothing.
 */
package app.domain.livetv

import app.remote.repository.LiveTvRepository
import app.result.Result
import app.tv.client.data.model.live.LiveStream
import app.ui.base.UseCase

/** The live channel's stream (live_streaming). */
class GetLiveTvUseCase(private val repository: LiveTvRepository) : UseCase<Unit, LiveStream>() {
    override suspend fun execute(parameters: Unit): Result<LiveStream> = repository.getLiveTv()
}
