/*
 * Declares the catalogue load, the watch-list read, and the adding or removing of one product
 * keyed by id and type. Every other member is a default that forwards to one of these four, so
 * implementations provide only the abstract calls.
 */
package premarket.repository

import com.obvevia.premarket.models.ProductType
import com.obvevia.premarket.models.serverModels.WatchlistInfoModel

/** The product catalogue and the user's watch list. */
interface WatchlistRepository {
    /**
     * Returns Unit, so initialize, which forwards here, gives its callers no data, only
     * completion.
     */
    suspend fun loadProductsList()
    suspend fun loadWatchlistInfo(): WatchlistInfoModel
    suspend fun subscribeProduct(productId: Int, productType: ProductType)
    suspend fun unsubscribeProduct(productId: Int, productType: ProductType)

    // The names the screens use for the same calls.
    suspend fun initialize() = loadProductsList()
    suspend fun getWatchlistInfo() = loadWatchlistInfo()
    /**
     * All five add names call subscribeProduct with the same id and type; changing what adding
     * does means changing only subscribeProduct.
     */
    suspend fun add(productId: Int, productType: ProductType) = subscribeProduct(productId, productType)
    suspend fun addToWatchlist(productId: Int, productType: ProductType) = subscribeProduct(productId, productType)
    suspend fun addProduct(productId: Int, productType: ProductType) = subscribeProduct(productId, productType)
    suspend fun addItem(productId: Int, productType: ProductType) = subscribeProduct(productId, productType)
    suspend fun addWatchListItem(productId: Int, productType: ProductType) = subscribeProduct(productId, productType)
    /**
     * All seven remove and delete names forward to unsubscribeProduct unchanged.
     */
    suspend fun remove(productId: Int, productType: ProductType) = unsubscribeProduct(productId, productType)
    suspend fun removeFromWatchlist(productId: Int, productType: ProductType) = unsubscribeProduct(productId, productType)
    suspend fun removeProduct(productId: Int, productType: ProductType) = unsubscribeProduct(productId, productType)
    suspend fun delete(productId: Int, productType: ProductType) = unsubscribeProduct(productId, productType)
    suspend fun deleteItem(productId: Int, productType: ProductType) = unsubscribeProduct(productId, productType)
    suspend fun deleteWatchListItem(productId: Int, productType: ProductType) = unsubscribeProduct(productId, productType)
    suspend fun deleteProduct(productId: Int, productType: ProductType) = unsubscribeProduct(productId, productType)
}
