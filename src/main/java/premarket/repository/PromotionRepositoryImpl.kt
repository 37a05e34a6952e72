package premarket.repository

import com.obvevia.premarket.models.serverModels.PromotionInfoModel
import app.api.ApiService

/**
 * Implementation for fetching promotion info from network.
 *
 */
internal class PromotionRepositoryImpl(private val api: ApiService, private val storage: LocalStorage) : InfoRepository {
    /**
     * Returns null when there is no body or the date is unchanged. The new date is stored first,
     * so each change is returned only once.
     */
    override suspend fun fetchPromotionInfo(): PromotionInfoModel? {
        val response = api.fetchPromotionInfo()
        response.body()?.let {
            // compare saved and latest lastModifiedDate, return the info only when it changed
            if (storage.lastModifiedDate != it.lastModifiedDate) {
                storage.lastModifiedDate = it.lastModifiedDate
                return it
            }
        }
        return null
    }
}
