/*
 * Combines an episode page with the download entries fetched for a Long key. Both fetches run at
 * the same time, and each EpisodeItem on the page then takes its download state from the matching
 * entry. The result succeeds only when both fetches succeed; otherwise the two error messages are
 * joined with a space.
 */
package app.domain.movies.download

import app.domain.download.GetEpisodeDownloadAllUseCase
import app.download.item.EpisodeDownloadItem
import app.movies.item.EpisodeItem
import app.movies.item.MoviesTabItem
import app.tv.client.data.di.request.EpisodePageRequest
import app.result.Result
import app.ui.base.UseCase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class GetEpisodePageWithDownloadUseCase(
    private val getEpisodePageUseCase: GetEpisodePageUseCase,
    private val getEpisodeDownloadAllUseCase: GetEpisodeDownloadAllUseCase
) : UseCase<Pair<EpisodePageRequest, Long>, MoviesTabItem?>() {
    override suspend fun execute(request: Pair<EpisodePageRequest, Long>): Result<MoviesTabItem?> {
        // Both requests are started before either is awaited
        val episodeAll =
            GlobalScope.async { getEpisodePageUseCase.execute(request.first) }
        val downloadAll =
            GlobalScope.async { getEpisodeDownloadAllUseCase.execute(request.second) }

        // Awaiting the page first does not make the fetches run one after another, because both
        // are already running. An exception thrown inside either block is rethrown here.
        val data = Pair(episodeAll.await(), downloadAll.await())

        return if (data.first.success && data.second.success) {
            val rs = mergeDownloadStatus(data)
            Result.Success(rs)
        } else {
            Result.Error(data.first.errorMessage + " " + data.second.errorMessage)
        }
    }

    /**
     * This changes the page's tab item in place and returns that same object. For example, an
     * episode with epID 7 takes the download value of the entry with id 7.
     */
    fun mergeDownloadStatus(detailView: Pair<Result<MoviesTabItem?>, Result<List<EpisodeDownloadItem>>>): MoviesTabItem? {
        val tabItem = detailView.first.data
        // An EpisodeItem whose epID equals a download's id takes that download's value as
        // its download state; other items pass unchanged. A null list becomes empty.
        tabItem?.data = tabItem?.data?.map {
            if (it is EpisodeItem) {
                val epDown =
                    detailView.second.data?.firstOrNull { down -> it.data.epID == down.id }
                epDown?.let { down -> it.data.download = down.download }
            }
            it
        }?.toList() ?: mutableListOf()
        // This is null when the page payload was null.
        return tabItem
    }
}
