/*
 * Loads a movie's detail cover and tabs together with its saved download records, and copies the
 * download status onto the cover and the episode items. Three use cases start concurrently and are
 * awaited in turn. If all three succeed, the cover's status comes from the movie or series
 * download record, and each episode on a "series" tab takes its status from the matching
 * downloaded episode. Otherwise one Error is returned that joins the three error messages with
 * spaces. Items are changed in place, so the returned Pair holds the same objects that the detail
 * use case produced.
 */
package app.domain.movies.download

import app.tv.client.data.di.request.MovieDetailRequest
import app.domain.download.GetEpisodeDownloadAllUseCase
import app.domain.download.GetMoviesDownloadByIdUseCase
import app.download.item.EpisodeDownloadItem
import app.download.item.MoviesDownloadItem
import app.download.item.SeriesDownloadItem
import app.movies.item.EpisodeItem
import app.movies.item.MoviesInfoCoverItem
import app.movies.item.MoviesTabItem
import app.result.Result
import app.ui.base.UseCase
import app.ui.base.item.ListItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class GetMoviesByIdWithDownloadUseCase constructor(
  private val getMoviesByIdUseCase: GetMoviesByIdUseCase,
  private val getMoviesDownloadByIdUseCase: GetMoviesDownloadByIdUseCase,
  private val getEpisodeDownloadAllUseCase: GetEpisodeDownloadAllUseCase
) : UseCase<MovieDetailRequest, Pair<MoviesInfoCoverItem?, List<MoviesTabItem>?>?>() {
  override suspend fun execute(param: MovieDetailRequest): Result<Pair<MoviesInfoCoverItem?, List<MoviesTabItem>?>?> {

    // All three jobs are started before the first await, so they run at the same time. They are
    // launched in GlobalScope, so they are not children of the calling coroutine.
    val getMoviesInfo =
      GlobalScope.async { getMoviesByIdUseCase.execute(param) }
    val getMoviesDownload =
      GlobalScope.async { getMoviesDownloadByIdUseCase.execute(param.movieId.toLong()) }
    val getEpisodeDownload = GlobalScope.async { getEpisodeDownloadAllUseCase.execute(param.movieId.toLong()) }

    val res1 = getMoviesInfo.await()
    val res2 = getMoviesDownload.await()
    val res3 = getEpisodeDownload.await()
    // A single failure discards the other results, even when those results succeeded.
    return if (res1.success && res2.success && res3.success) {
      val moviesInfo = res1.data?.first
      val tabList = res1.data?.second
      val moviesDownloadItem = res2.data
      val seriesDownloadList = res3.data
      // The return value is ignored because the cover is changed in place. The cover placed in the
      // Pair therefore already carries the status.
      applyDownloadStatus(moviesInfo, moviesDownloadItem, seriesDownloadList)
      // Copy the download state of each downloaded episode onto the series tab's episodes
      val listTab = tabList?.map { tab ->
        if (tab.type == "series") {
          val listData = tab.data.map {
            if (it is EpisodeItem) {
              // A downloaded episode matches when its id equals the episode's epID. Non-episode
              // items and unmatched episodes pass through unchanged.
              val dEp = seriesDownloadList
                ?.find { ep -> ep.id == it.data.epID }
              if (dEp != null) {
                it.data.download = dEp.download
              }
            }
            it
          }
          // The tab's list is replaced by a new list that holds the same item objects.
          tab.data = listData.toMutableList()
        }
        tab
      }?.toMutableList()

      Result.Success(Pair(moviesInfo, listTab))
    } else
      Result.Error(
        "${res1.errorMessage} " +
          "${res2.errorMessage} " +
          res3.errorMessage
      )
  }


  /**
   * Picks the status source by the kind of download record. A movie record is used when its id
   * equals the cover's movieID. For a series record with a matching id, the status comes from the
   * downloaded episode whose id equals the cover's epID. For example, a cover with movieID 5 and
   * epID 12, a series record with id 5, and episodes 11 and 12 gives the status of episode 12.
   */
  private fun applyDownloadStatus(
    moviesInfo: MoviesInfoCoverItem?,
    moviesDownloadItem: ListItem?,
    episodesDownload: List<EpisodeDownloadItem>?
  ): MoviesInfoCoverItem? {
    val download = when (moviesDownloadItem) {
      is MoviesDownloadItem -> {
        if (moviesInfo?.movieID != moviesDownloadItem.data.id) return moviesInfo
        moviesDownloadItem.data.download
      }
      is SeriesDownloadItem -> {
        if (moviesInfo?.movieID != moviesDownloadItem.data.id) {
          return moviesInfo
        }
        else {
          // If no downloaded episode matches, the cover is returned unchanged.
          val dmovieEp = episodesDownload?.find { it.id == moviesInfo?.epID } ?: return moviesInfo
          dmovieEp.download
        }

      }
      else -> return moviesInfo
    }
    // This line is reached only when a status was found; every other case returns earlier.
    moviesInfo?.download = download
    return moviesInfo
  }
}
