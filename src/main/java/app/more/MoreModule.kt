/*
 * Registers the More tab's dependencies in a Koin module: view models scoped to their owners, plus
 * the adapter and delete use cases built fresh on each lookup.
 */
package app.more

import app.domain.download.DeleteEpisodeDownloadAllUseCase
import app.domain.download.DeleteMoviesDownloadAllUseCase
import app.ui.more.list.MoreAdapter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * The More tab: its view models, its menu adapter and the use cases of its settings screen (whose
 * view model app.ui.more.setting.ModuleDefinition declares).
 */
object MoreModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel { MoreViewModel(get(), get()) }
        module.viewModel { ProfileViewModel() }
        module.factory { MoreAdapter() }
        // get() supplies the DownloadStore that both delete use cases need.
        module.factory { DeleteMoviesDownloadAllUseCase(get()) }
        module.factory { DeleteEpisodeDownloadAllUseCase(get()) }
    }
}
