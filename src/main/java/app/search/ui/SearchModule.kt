/*
 * Adds the search screen's view model, its use case and a new SearchAdapter per request to the
 * Koin module it is handed.
 */
package app.search.ui

import app.search.ui.adapter.SearchAdapter
import app.domain.search.GetSearchUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * The Search tab: its view model, use case and result adapter.
 */
object SearchModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel { SearchViewModel(get()) }
        module.factory { GetSearchUseCase(get()) }
        module.factory { SearchAdapter() }
    }
}
