package premarket.repository

/** The full underlyings list kept in the local store, and its single items. */
interface ListRepository {
    suspend fun syncList(): List<*>
    suspend fun fetchById(id: Int): Any?
    suspend fun refresh(): Any?
    suspend fun refreshById(id: Int): Any?
    suspend fun updateBatch(id: Int, list: List<*>): Any?
}
