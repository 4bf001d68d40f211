/*
 * Builds a new HomePageDataSource for the same section each time paging asks, which happens again
 * after every invalidation. It posts each new source so that observers follow the current one's
 * errors.
 */
package app.remote.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.data.api.HomeApi
import app.model.home.item.MoviesSectionItem
import app.ui.base.item.ListItem

/**
 * Makes the data source of one home section; source carries the newest one (for its errors).
 */
class MoviesPageDataSourceFactory(
    private val section: MoviesSectionItem,
    private val service: HomeApi
) : DataSource.Factory<Int, ListItem>() {

    val source = MutableLiveData<HomePageDataSource>()

    override fun create(): DataSource<Int, ListItem> =
        HomePageDataSource(section, service).also { source.postValue(it) }
}
