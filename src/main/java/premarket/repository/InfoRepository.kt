package premarket.repository

import com.obvevia.premarket.models.serverModels.PromotionInfoModel

/** The promotion, given out once per change. */
interface InfoRepository {
    suspend fun fetchPromotionInfo(): PromotionInfoModel?
    suspend fun fetchInfo() = fetchPromotionInfo()
    suspend fun getPromotion() = fetchPromotionInfo()
}
