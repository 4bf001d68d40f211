package app.domain.movies.download

import app.domain.download.GetEpisodeDownloadAllUseCase
import app.download.item.EpisodeDownloadItem
import app.movies.item.EpisodeItem
import app.result.Result
import app.ui.base.UseCase
import app.ui.base.item.ListItem

class RefreshEpisodeWithDownloadUseCase(
    val getEpisodeDownloadAllUseCase: GetEpisodeDownloadAllUseCase
) : UseCase<Pair<Long, List<ListItem>>, List<ListItem>>() {

    override suspend fun execute(params: Pair<Long, List<ListItem>>): Result<List<ListItem>> {

        // Each episode takes the first download whose id equals its epID. A null download list
        // or no match leaves the item as it is.
        val response = getEpisodeDownloadAllUseCase.execute(params.first)

        return if (response.success) {
            val newList = attachDownloads(params.second, response.data as List<EpisodeDownloadItem>)
            Result.Success(newList)
        } else Result.Error(response.errorMessage)
    }

    // Copies the download state of the matching downloaded episode onto each episode item
    private fun attachDownloads(
        list: List<ListItem>,
        dataDownload: List<app.download.item.EpisodeDownloadItem>?
    ): List<ListItem> {
        val listResult = arrayListOf<ListItem>()
        for (item in list) {
            if (item is EpisodeItem) {
                val download = dataDownload?.firstOrNull { it.id == item.data.epID }
                if (download != null) {
                    // This changes the caller's item in place, and the returned list holds the
                    // same objects.
                    item.data.download = download.download
                }
            }
            // Items that are not episodes pass through unchanged, in their original order.
            listResult.add(item)
        }
        return listResult.toList()
    }
}
