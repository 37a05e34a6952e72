package premarket.repository

import com.obvevia.premarket.models.ProductType
import com.obvevia.premarket.models.serverModels.WatchlistInfoModel

/** The product catalogue and the user's watch list. */
interface WatchlistRepository {
    suspend fun loadProductsList()
    suspend fun loadWatchlistInfo(): WatchlistInfoModel
    suspend fun subscribeProduct(productId: Int, productType: ProductType)
    suspend fun unsubscribeProduct(productId: Int, productType: ProductType)
}
