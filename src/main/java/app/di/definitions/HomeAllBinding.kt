/*
 * Fetches the Home tab's feed by delegating straight to the repository and returning its Result
 * unchanged; the Unit parameter carries nothing.
 */
package app.di.definitions

import app.model.home.MoviesHomeDao
import app.remote.repository.HomeRepository
import app.result.Result
import app.ui.base.UseCase

/**
 * The Home tab's feed: banners and genre sections (home, type "index").
 */
class HomeAllBinding(private val repository: HomeRepository) : UseCase<Unit, MoviesHomeDao>() {
    override suspend fun execute(parameters: Unit): Result<MoviesHomeDao> = repository.getHomeAll()
}
