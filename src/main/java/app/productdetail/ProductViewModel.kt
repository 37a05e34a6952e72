/*
 * Loads one underlying product for a detail screen and exposes it, with its watch-list state, as
 * LiveData. openProduct sets the id, and loads start when productResultData gains an observer or
 * when the connection comes back. Each load tries the server first and falls back to the local
 * database. watchListResult is written both by loads and by the add and remove calls. Analytics
 * events go out only once both a product id and a source type are known.
 */
package app.productdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.connection.NetworkStateManager
import app.connection.SocketManager
import app.connection.requireConnection
import logging.ErrorLogger
import app.realtime.BaseSocketViewModel
import app.repository.PremarketDao
import app.statistics.StatisticsManager
import analytics.AnalyticsEvent as ProductEvent
import analytics.SourceType
import app.util.getResourceData
import com.obvevia.premarket.models.ProductType
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.UnderlyingModel
import kotlinx.coroutines.launch
import premarket.repository.LocalStorage
import premarket.repository.StockMarketRepository
import premarket.repository.WatchlistRepository

class ProductViewModel(
    private val stockMarketRepository: StockMarketRepository,
    private val watchlistRepository: WatchlistRepository,
    private val statisticsManager: StatisticsManager,
    private val database: PremarketDao,
    private val storage: LocalStorage,
    socketManager: SocketManager,
    networkStateManager: NetworkStateManager
) : BaseSocketViewModel(socketManager, networkStateManager) {

    /**
     * Null until setSourceTypeId is called, and while null trackEvent sends nothing.
     */
    private var sourceTypeId: SourceType? = null

    private val watchListResult = MutableLiveData<Resource<Boolean>>()
    private val productIdData = MutableLiveData<Int>()
    /**
     * Each time this gains an active observer it reloads the current id, so coming back to the
     * screen refreshes the data; with no id set it does nothing.
     */
    private val productResultData = object : MutableLiveData<Resource<UnderlyingModel>>() {
        override fun onActive() {
            productIdData.value?.let { underlyingId ->
                reloadProductFor(underlyingId)
            }
        }
    }
    /**
     * The function always returns the same productResultData, so a new id does not start a load by
     * itself; loads come from onActive and from reconnects.
     */
    val productLiveData: LiveData<Resource<UnderlyingModel>> = productIdData.switchMap { productResultData }

    init {
        viewModelScope.launch {
            // Each true emission reloads the current product, and false emissions are ignored.
            networkStateManager.connectionStatus().collect { isConnected ->
                if (isConnected) {
                    productIdData.value?.let {
                        reloadProductFor(it)
                    }
                }
            }
        }
    }

    fun getWatchListData(): LiveData<Resource<Boolean>> {
        return watchListResult
    }

    fun hasStoredItems(): Boolean {
        return storage.hasItems()
    }

    private fun reloadProductFor(underlyingId: Int) {
        val product = productLiveData.value
        // Loading is shown only when there is no value or only a failure, so a refresh keeps an
        // earlier success on screen until the new result arrives.
        if (product is Resource.Failure || product == null) {
            productResultData.value = Resource.Loading
        }
        viewModelScope.launch {
            var errorDuringServerRequest: Exception? = null
            productResultData.value = try {
                // Throws when offline, which sends control to the database fallback.
                networkStateManager.requireConnection()
                val requestResult = stockMarketRepository.getUnderlying(underlyingId)
                // A null flag in the response counts as not in the watch list.
                watchListResult.value = Resource.success(requestResult.isInWatchList  ?: false)
                Resource.success(requestResult)
            } catch (e: Exception) {
                errorDuringServerRequest = e
                try {
                    // The stored row, possibly null, travels inside the failure so the screen can
                    // still show cached data next to the server error.
                    database.getIndexById(underlyingId).let { storedResult ->
                        if (storedResult != null) watchListResult.value = Resource.success(storedResult.isInWatchList ?: false)
                        Resource.failure(errorDuringServerRequest, storedResult)
                    }
                } catch (e: Exception) {
                    ErrorLogger.logError(e)
                    Resource.failure(errorDuringServerRequest)
                }
            }
        }
    }

    private fun trackEvent(event: ProductEvent) {
        val productId = productIdData.value
        val sourceType = sourceTypeId
        // For example, openProduct(5) before any source type returns here, and a later
        // setSourceTypeId then sends PRODUCT_OPENED for 5.
        if (productId == null || sourceType == null) return
        viewModelScope.launch {
            try {
                statisticsManager.trackProductEvent(productId, event, sourceType)
            } catch (e: Exception) {
                ErrorLogger.logError(e)
            }
        }
    }

    fun openProduct(underlyingId: Int) {
        if (productIdData.value == null || productIdData.value != underlyingId) {
            productIdData.value = underlyingId
        }
        // Tracked on every call, including repeated opens of the same id.
        trackEvent(ProductEvent.PRODUCT_OPENED)
    }

    fun setSourceTypeId(sourceType: SourceType) {
        if (sourceTypeId != sourceType) {
            sourceTypeId = sourceType
            trackEvent(ProductEvent.PRODUCT_OPENED)
        }
    }

    fun addToWatchList(productType: ProductType, productId: Int) {
        trackEvent(ProductEvent.PRODUCT_ADDED_TO_WL)
        viewModelScope.launch {
            watchListResult.value = try {
                watchlistRepository.add(productId, productType)
                // The loaded model is changed in place, so later reads see the new flag without a
                // refetch, but productResultData emits nothing.
                val production = this@ProductViewModel.productResultData.getResourceData()
                production?.isInWatchList = true
                Resource.success(true)
            } catch (e: Exception) {
                // On failure the previous watch-list value is kept as the failure's data.
                Resource.failure(e, watchListResult.getResourceData())
            }
        }
    }

    fun removeFromWatchList(productType: ProductType, productId: Int) {
        trackEvent(ProductEvent.PRODUCT_REMOVED_FROM_WL)
        viewModelScope.launch {
            watchListResult.value = try {
                watchlistRepository.remove(productId, productType)
                val production = this@ProductViewModel.productResultData.getResourceData()
                production?.isInWatchList = false
                Resource.success(false)
            } catch (e: Exception) {
                Resource.failure(e, watchListResult.getResourceData())
            }
        }
    }

}
