package premarket.repository

import com.obvevia.premarket.models.serverModels.NewsModel
import kotlinx.coroutines.flow.Flow

/**
 * News: the full list, pages, a product's news and single items. Lists are kept in the local
 * store per bucket (the whole list: none; a page: its number; a product's news: the product id).
 * The change flows emit after a delete or a refresh, so open lists reload.
 */
interface NewsRepository {
    val refreshEvents: Flow<Unit>
    fun observeNews(): Flow<Unit> = refreshEvents
    fun newsUpdates(): Flow<Unit> = refreshEvents

    suspend fun fetchNews(): List<NewsModel>

    /** The news linked to one product. */
    suspend fun fetchNews(productId: Int): List<NewsModel>

    /** A page of PAGE_SIZE items, newest first; page 1 is the first. */
    suspend fun fetchNewsPage(page: Int): List<NewsModel>
    suspend fun fetchPage(page: Int): List<NewsModel> = fetchNewsPage(page)

    /** Reloads the newest `length` items into the store and tells the open lists. */
    suspend fun refreshNews(length: Int)

    /** One item; reading it marks it read on the server. */
    suspend fun getNewsDetail(id: Int): NewsModel

    suspend fun deleteNews(id: Int)

    companion object {
        const val PAGE_SIZE = 20
    }
}
