/*
 * Runs a search request through the repository and returns its auto-suggest strings paired with
 * the matched movies, mapped to vertical items.
 */
package app.domain.search

import app.movies.item.MoviesVerticalItem
import app.movies.item.mapToMoviesVerticalItems
import app.remote.repository.SearchRepository
import app.tv.client.data.di.request.SearchRequest
import app.result.Result
import app.ui.base.UseCase

class GetSearchUseCase(private val repository: SearchRepository): UseCase<SearchRequest, Pair<List<String>?, List<MoviesVerticalItem>?>>() {

    override suspend fun execute(params: SearchRequest): Result<Pair<List<String>?, List<MoviesVerticalItem>?>> {

        val tmp = repository.getSearch(params)
        if (tmp.success) {
            // Each half of the pair can be null on its own. A missing autoSuggest or movies field
            // leaves that slot null rather than empty.
            return Result.Success(
                Pair(
                    tmp.data?.autoSuggest,
                    tmp.data?.movies?.let { mapToMoviesVerticalItems(it)}
                )
            )
        } else {
            return Result.Error(tmp.errorMessage)
        }
    }

}
