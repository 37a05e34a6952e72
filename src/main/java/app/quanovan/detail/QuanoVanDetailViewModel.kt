/*
 * Loads one product's details, keeps them current from socket updates, and tracks whether the
 * product is on the watchlist. openProduct sets productId, whose switchMap exposes
 * productMediator; that mediator loads the product when it gains observers, and a reload also runs
 * on every reconnect. A successful load subscribes to the product's socket topic, and each
 * matching update is applied in place to the current details and re-emitted through
 * updatedProductDetails. Watchlist calls write watchlistState and patch the flag on the loaded
 * model.
 */
package app.quanovan.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.connection.SocketEvent
import app.connection.SocketManager
import app.connection.SocketTopic
import errors.isConnectionError
import livedata.ModelsLiveData
import logging.ErrorLogger
import app.connection.NetworkStateManager
import app.connection.awaitNetworkState
import app.connection.model
import app.connection.socketUpdates
import app.connection.subscribeToTopic
import app.realtime.BaseSocketViewModel
import app.statistics.StatisticsManager
import analytics.AnalyticsEvent as ProductEvent
import analytics.SourceType
import app.util.data
import com.obvevia.premarket.models.QuanoVanDetailsModel
import com.obvevia.premarket.models.ProductType
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.ProductUpdateModel
import com.obvevia.premarket.models.serverModels.ext.update
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import premarket.repository.LocalStorage
import premarket.repository.QuanoVanRepository
import premarket.repository.WatchlistRepository
import app.repository.PremarketDao

class QuanoVanDetailViewModel(
    private val quanoVanRepository: QuanoVanRepository,
    private val watchlistRepository: WatchlistRepository,
    private val statisticsManager: StatisticsManager,
    private val database: PremarketDao,
    private val storage: LocalStorage,
    socketManager: SocketManager,
    networkStateManager: NetworkStateManager
) : BaseSocketViewModel(socketManager, networkStateManager) {

    private val productId = MutableLiveData<Int>()
    private var sourceTypeId: SourceType? = null

    /**
     * Loads the current id whenever an observer appears, and calls the inherited
     * unsubscribeFromRtUpdates once the last observer leaves.
     */
    private val productMediator = object : MediatorLiveData<Resource<QuanoVanDetailsModel>>() {
        override fun onActive() {
            super.onActive()
            productId.value?.let { loadProductDetails(it) }
        }

        override fun onInactive() {
            super.onInactive()
            unsubscribeFromRtUpdates()
        }
    }
    /**
     * Every id maps to the same mediator instance, so observers always see one stream whatever the
     * id.
     */
    private val productDetailsSource = productId.switchMap { productMediator }
    private val watchlistState = MutableLiveData<Resource<Boolean>>()

    private val productUpdateTrigger = ModelsLiveData<ProductUpdateModel>()
    private val updatedProductDetails = ModelsLiveData<QuanoVanDetailsModel>()


    init {
        // Updates are only mapped and published while the mediator is active, because map and
        // addSource observe their sources only then.
        val productUpdates = productUpdateTrigger.map(::applyProductUpdate)
        productMediator.addSource(productUpdates, ::publishUpdatedDetails)

        viewModelScope.launch {
            // Each true emission reloads the current product if an id has been set.
            networkStateManager.networkState().collect { connected ->
                if (connected) {
                    productId.value?.let { loadProductDetails(it) }
                }
            }
        }
    }

    private fun loadProductDetails(productId: Int) {
        // Loading is shown only when nothing usable is displayed, so refreshing an already loaded
        // product keeps the old success visible until the new result arrives.
        if (productDetailsSource.value == null || productDetailsSource.value is Resource.Failure) {
            productMediator.value = Resource.Loading
        }
        viewModelScope.launch {
            productMediator.value = try {
                // Suspends until the network is available before fetching.
                awaitNetworkState(networkStateManager)
                // A null repository result throws here and is handled like any other failure,
                // which falls back to the cache.
                quanoVanRepository.getQuanoVanDetails(productId)!!.also {
                    subscribeToProductUpdates(it.id)
                    watchlistState.value = Resource.success(it.isInWatchList ?: false)
                }.let { Resource.success(it) }
            } catch (e: Exception) {
                try {
                    // The cache read can itself throw; that case is logged and yields a failure
                    // without data.
                    val cachedDetails = database.getQuanoVanDetailsById(productId)
                    if (cachedDetails != null) {
                        // Live updates are only requested when the failure was not a connection error
                        if (!isConnectionError(e)) {
                            subscribeToProductUpdates(cachedDetails.id)
                        }
                        watchlistState.value = Resource.success(cachedDetails.isInWatchList ?: false)
                    }
                    // The failure carries the cached details when a row was found, or null data
                    // otherwise.
                    Resource.failure(throwable = e, data = cachedDetails)
                } catch (cacheError: Exception) {
                    ErrorLogger.log(cacheError)
                    Resource.failure(e)
                }
            }
        }
    }

    /**
     * Records the event only when both the product id and the source type are set; tracking errors
     * are logged and never reach the UI.
     */
    private fun trackProductEvent(event: ProductEvent) {
        productId.value?.let { id ->
            sourceTypeId?.let { sourceType ->
                viewModelScope.launch {
                    try {
                        statisticsManager.trackEvent(id, event, sourceType)
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                    }
                }
            }
        }
    }

    private fun applyProductUpdate(productUpdate: ProductUpdateModel): QuanoVanDetailsModel? {
        // apply mutates the currently loaded details object and returns that same instance; the
        // result is null when nothing is loaded yet.
        return productDetailsSource.data?.apply { update(productUpdate) }
    }

    private fun publishUpdatedDetails(details: QuanoVanDetailsModel?) {
        // A null result returns early, so updatedProductDetails keeps its last value.
        updatedProductDetails.value = details ?: return
    }

    private suspend fun subscribeToProductUpdates(id: Int) {
        // The collector starts only if the topic subscription succeeds and no collector is already
        // running, so repeated loads on reconnect do not stack collectors.
        if (socketManager.subscribeToTopic(id, SocketTopic.PRODUCT) && rtJob?.isActive != true) {
            rtJob = viewModelScope.launch {
                try {
                    socketManager.socketUpdates().filterIsInstance<SocketEvent.SocketUpdate>()
                        .collect {
                            // Every incoming update is removed from the database whatever its id,
                            // but only updates for this product are forwarded.
                            database.removeProductUpdate(it.model)
                            if (it.model.id == id) productUpdateTrigger.value = it.model
                        }
                } catch (e: Exception) {
                    // Cancellation of rtJob is expected and is not logged.
                    if (e !is CancellationException) ErrorLogger.log(e)
                }
            }
        }
    }

    fun addProductToWatchlist(productId: Int) {
        trackProductEvent(ProductEvent.PRODUCT_ADDED_TO_WL)
        viewModelScope.launch {
            watchlistState.value = try {
                watchlistRepository.addToWatchlist(
                    productId = productId,
                    productType = ProductType.MINI_FUTURES
                )
                // The loaded model's flag is changed in place without emitting a new details
                // value.
                productMediator.data?.isInWatchList = true
                Resource.success(true)
            } catch (e: Exception) {
                // A failed call keeps the last known watchlist value as the failure's data.
                Resource.failure(e, watchlistState.data)
            }
        }
    }

    fun removeProductFromWatchlist(productId: Int) {
        trackProductEvent(ProductEvent.PRODUCT_REMOVED_FROM_WL)
        viewModelScope.launch {
            watchlistState.value = try {
                watchlistRepository.removeFromWatchlist(
                    productId = productId,
                    productType = ProductType.MINI_FUTURES
                )
                // Same in-place flag change as in addProductToWatchlist, here set to false.
                productMediator.data?.isInWatchList = false
                Resource.success(false)
            } catch (e: Exception) {
                Resource.failure(e, watchlistState.data)
            }
        }
    }

    fun getProductDetails(): LiveData<Resource<QuanoVanDetailsModel>> {
        return productDetailsSource
    }

    fun getUpdatedProductDetails(): LiveData<QuanoVanDetailsModel> {
        return updatedProductDetails
    }

    fun getWatchlistState(): LiveData<Resource<Boolean>> {
        return watchlistState
    }

    fun isStorageReady(): Boolean {
        return storage.isReady()
    }

    /**
     * The event is tracked on every call, even for the same id. If setSourceTypeId has not run
     * yet, nothing is recorded.
     */
    fun openProduct(productId: Int) {
        if (this.productId.value != productId) {
            this.productId.value = productId
        }
        trackProductEvent(ProductEvent.PRODUCT_OPENED)
    }

    /**
     * Tracking again here covers the case where openProduct ran first. For example, calling
     * openProduct(5) and then setSourceTypeId(s) records the open only on the second call.
     */
    fun setSourceTypeId(sourceType: SourceType) {
        if (sourceTypeId != sourceType) {
            sourceTypeId = sourceType
            trackProductEvent(ProductEvent.PRODUCT_OPENED)
        }
    }
}
