package premarket.repository

import app.api.ApiService
import app.repository.PremarketDao
import com.obvevia.premarket.models.serverModels.NewsModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * News from the server, each list stored in its bucket before it is returned, so a failed save
 * fails the call.
 */
class NewsRepositoryImpl(
    private val api: ApiService,
    private val database: PremarketDao
) : NewsRepository {

    private val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override val refreshEvents: Flow<Unit> = changes.asSharedFlow()

    override suspend fun fetchNews(): List<NewsModel> {
        return api.getNews().also { database.saveNews(it, null) }
    }

    override suspend fun fetchNews(productId: Int): List<NewsModel> {
        return api.getNews(productId = productId).also { database.saveNews(it, productId) }
    }

    override suspend fun fetchNewsPage(page: Int): List<NewsModel> {
        return api.getNews(page = page, pageSize = NewsRepository.PAGE_SIZE).also { database.saveNews(it, page) }
    }

    override suspend fun refreshNews(length: Int) {
        database.saveNews(api.getNews(page = 1, pageSize = length), null)
        changes.emit(Unit)
    }

    override suspend fun getNewsDetail(id: Int): NewsModel = api.getNewsDetail(id)

    override suspend fun deleteNews(id: Int) {
        api.deleteNews(id)
        // The store's getUnderlyingById deletes the stored news item with this id.
        database.getUnderlyingById(id)
        changes.emit(Unit)
    }
}
