/*
 * Runs one search per call. loading is set, then cleared on success or on failure, and both lists
 * are replaced on success.
 */
package app.search.ui

import androidx.lifecycle.MutableLiveData
import app.movies.item.MoviesVerticalItem
import app.tv.client.data.di.request.SearchRequest
import app.ui.base.BaseViewModel
import app.util.collectResult
import app.domain.search.GetSearchUseCase

/**
 * Searches the catalog (searchV2): the matching titles and the suggestions that come with them.
 */
class SearchViewModel(private val searchUseCase: GetSearchUseCase) : BaseViewModel() {

    val loading = MutableLiveData<Boolean>()
    val searchResult = MutableLiveData<List<MoviesVerticalItem>>()
    val suggestions = MutableLiveData<List<String>>()

    fun search(query: String) {
        loading.value = true
        collectResult(searchUseCase, SearchRequest(query), { result ->
            loading.value = false
            // The answer pairs the suggestions (first) with the titles (second), and a null answer
            // clears both lists.
            searchResult.value = result?.second ?: emptyList()
            suggestions.value = result?.first ?: emptyList()
        }, { message, code ->
            loading.value = false
            handleFailure(message, code)
        })
    }
}
