/*
 * Loads one product by id and exposes it, its watchlist flag and product events to the screen.
 * openProduct sets openedProductId, which switchMap maps to the single productData holder. That
 * holder is reloaded when it becomes active and whenever the network collector in init sees a
 * connection. A load runs awaitConnection, fetches from the repository and, on failure, wraps the
 * database copy in a failure. The watchlist methods update watchListState and set the flag on the
 * cached model in place.
 */
package app.productdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.connection.getNetworkState
import androidx.lifecycle.viewModelScope
import app.connection.NetworkStateManager
import app.connection.SocketManager
import app.connection.awaitConnection
import app.realtime.BaseSocketViewModel
import app.repository.PremarketDao
import app.statistics.StatisticsManager
import analytics.AnalyticsEvent as ProductEvent
import analytics.SourceType
import logging.ErrorLogger
import app.util.getResourceData
import com.obvevia.premarket.models.ProductType
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.UnderlyingModel
import kotlinx.coroutines.launch
import premarket.repository.LocalStorage
import premarket.repository.StockMarketRepository
import premarket.repository.WatchlistRepository

internal class ProductDetailViewModel(
        private val stockMarketRepository: StockMarketRepository,
        private val watchlistRepository: WatchlistRepository,
        private val statisticsManager: StatisticsManager,
        private val database: PremarketDao,
        private val storage: LocalStorage,
        socketManager: SocketManager,
        networkStateManager: NetworkStateManager
) : BaseSocketViewModel(socketManager, networkStateManager) {

    private var sourceTypeId: SourceType? = null

    private val watchListState = MutableLiveData<Resource<Boolean>>()
    private val openedProductId = MutableLiveData<Int>()
    /**
     * One shared holder serves every product id, and its onActive reload needs openedProductId to
     * be set already.
     */
    private val productData = object : MutableLiveData<Resource<UnderlyingModel>>() {
        // Reload the opened product whenever the data becomes observed
        override fun onActive() {
            // If no product has been opened yet, nothing is loaded.
            openedProductId.value?.apply { loadProduct(this) }
        }
    }
    private val product: LiveData<Resource<UnderlyingModel>> = openedProductId
            .switchMap { selectProductData(it) }

    init {
        viewModelScope.launch {
            networkStateManager.getNetworkState().collect {
                if (it) {
                    val id = openedProductId.value
                    if (id != null) {
                        loadProduct(id)
                    }
                }
            }
        }
    }

    /**
     * Returns the same productData for any id, including null.
     */
    private fun selectProductData(id: Int?): MutableLiveData<Resource<UnderlyingModel>> = productData

    fun getWatchListStateLiveData() = watchListState as LiveData<Resource<Boolean>>

    fun isStorageAvailable() = storage.isAvailable()

    private fun loadProduct(id: Int) {
        // Loading is posted only when nothing has loaded yet or the last load failed, so a refresh
        // keeps showing the earlier success.
        if (product.value == null || product.value is Resource.Failure)
            productData.value = Resource.Loading

        // awaitConnection runs first, so the repository fetch happens only after it returns.
        viewModelScope.launch {
            productData.value = try {
                awaitConnection(networkStateManager)

                val product: UnderlyingModel = stockMarketRepository.getUnderlying(id)
                // A null isInWatchList is treated as not in the watchlist.
                watchListState.value = Resource.success(product.isInWatchList ?: false)
                Resource.success(product)
            } catch (e: Exception) {
                // Fall back to the locally stored product when loading fails
                try {
                    val indexProduct = database.getIndexById(id)
                    indexProduct?.let {
                        watchListState.value = Resource.success(indexProduct.isInWatchList ?: false)
                    }

                    // The failure carries the stored copy, which may be null, so the screen can
                    // still show older data.
                    Resource.failure(e, indexProduct)
                } catch (e1: Exception) {
                    ErrorLogger.log(e1)
                    // If the database lookup also throws, that error is only logged, and the
                    // network error is the one reported.
                    Resource.failure(e)
                }
            }
        }
    }

    private fun trackEvent(event: ProductEvent) {
        val id = openedProductId.value
        val sourceId = sourceTypeId
        // If the product id or the source type is missing, the event is dropped without being
        // tracked.
        if (id != null && sourceId != null) {
            viewModelScope.launch {
                try {
                    statisticsManager.trackProductEvent(id, event, sourceId)
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
            }
        }
    }

    fun openProduct(id: Int) {
        val openedId = openedProductId.value
        // The id is set only when it changes, but PRODUCT_OPENED is tracked on every call.
        if (openedId == null || openedId != id)
            openedProductId.value = id
        trackEvent(ProductEvent.PRODUCT_OPENED)
    }

    fun setSourceTypeId(sourceTypeId: SourceType) {
        // A new source type tracks PRODUCT_OPENED again for the product that is already open.
        if (this.sourceTypeId != sourceTypeId) {
            this.sourceTypeId = sourceTypeId
            trackEvent(ProductEvent.PRODUCT_OPENED)
        }
    }

    fun addToWatchlist(productType: ProductType, id: Int) {
        trackEvent(ProductEvent.PRODUCT_ADDED_TO_WL)
        viewModelScope.launch {
            watchListState.value = try {
                watchlistRepository.addToWatchlist(id, productType)
                (productData.getResourceData() as? UnderlyingModel)?.isInWatchList = true
                Resource.success(true)
            } catch (e: Exception) {
                // On failure the previous watchlist value is kept as the failure's data.
                Resource.failure(e, watchListState.getResourceData())
            }
        }
    }

    fun removeFromWatchlist(productType: ProductType, id: Int) {
        trackEvent(ProductEvent.PRODUCT_REMOVED_FROM_WL)
        viewModelScope.launch {
            watchListState.value = try {
                watchlistRepository.removeFromWatchlist(id, productType)
                (productData.getResourceData() as? UnderlyingModel)?.isInWatchList = false
                Resource.success(false)
            } catch (e: Exception) {
                Resource.failure(e, watchListState.getResourceData())
            }
        }
    }

    fun getProductLiveData(): LiveData<Resource<UnderlyingModel>> = product
}
