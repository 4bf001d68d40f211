package app.domain.download

import app.data.local.dao.DownloadStore
import app.result.Result
import app.ui.base.UseCase
import app.ui.base.model.ListItem
import app.util.fromDownloadEntity
import app.util.fromDownloadEntitySeries

class GetMoviesDownloadByIdUseCase(
        private val repository: DownloadStore
) : UseCase<Long, ListItem>() {

    override suspend fun execute(params: Long): Result<ListItem> {
        val result = repository.getMovieDownload(params)
        return if (result.success) {
            val data = result.data
            Result.Success(if (data != null) {
                // Only the exact type "series" maps to a series item. Any other type value maps as
                // a movie.
                if (data.type == "series") {
                    data.fromDownloadEntitySeries()
                } else {
                    data.fromDownloadEntity()
                }
            } else {
                // A missing download is still a success, with null data.
                null
            })
        } else {
            Result.Error(result.errorMessage)
        }
    }

}
