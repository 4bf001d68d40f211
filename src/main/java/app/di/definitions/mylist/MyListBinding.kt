/*
 * Passes the list change to the repository and returns its status Result unchanged; the request's
 * fields decide whether the title is added or removed.
 */
package app.di.definitions.mylist

import app.dao.status.AllStatusDao
import app.remote.repository.MyListRepository
import app.result.Result
import app.tv.client.data.di.request.SetMyListRequest
import app.ui.base.UseCase

/**
 * Adds a title to the signed-in user's list or takes it off (user/setMyList).
 */
class MyListBinding(private val repository: MyListRepository) : UseCase<SetMyListRequest, AllStatusDao>() {
    override suspend fun execute(parameters: SetMyListRequest): Result<AllStatusDao> = repository.setMyList(parameters)
}
