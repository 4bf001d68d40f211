/*
 * Reads the list from the remote repository and converts it into vertical movie items. When the
 * call fails, it forwards the repository's error message.
 */
package app.domain.mylist

import app.movies.item.MoviesVerticalItem
import app.movies.item.mapToMoviesVerticalItems
import app.remote.repository.MyListRepository
import app.result.Result
import app.ui.base.UseCase

class GetMyListUseCase(private val repository: MyListRepository): UseCase<Unit, List<MoviesVerticalItem>>() {

    override suspend fun execute(parameters: Unit): Result<List<MoviesVerticalItem>> {
        val tmp = repository.getMyList()
        if (tmp.success) {
            return Result.Success(tmp.data?.let { mapToMoviesVerticalItems(it)})
        } else {
            return Result.Error(tmp.errorMessage)
        }
    }

}
