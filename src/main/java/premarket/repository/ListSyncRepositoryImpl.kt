/*
 * Syncs the list from the API into the local DAO; every other call forwards straight to the API
 * without storing anything.
 */
package premarket.repository

import app.repository.PremarketDao
import app.api.ApiService

class ListSyncRepositoryImpl(
    private val api: ApiService,
    private val database: PremarketDao
) : ListRepository {
    override suspend fun syncList(): List<*> {
        val list = api.getList()
        database.saveAllUnderlyings(list)
        return list
    }
    /**
     * These return whatever the matching API call returns.
     */
    override suspend fun fetchById(id: Int) = api.fetchById(id)
    override suspend fun refresh()  = api.refresh()
    override suspend fun refreshById(id: Int)  = api.refreshById(id)
    override suspend fun updateBatch(id: Int, list: List<*>) = api.updateBatch(id, list)
}
