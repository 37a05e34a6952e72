/*
 * Drives a product detail screen. A product id set through openProduct passes through switchMap to
 * a mediator. While the mediator has observers, it fetches the index from the stock market
 * repository and falls back to the local database when that fails. After a load,
 * checkWatchListStatus may start one socket collector whose matching updates are applied to the
 * current model and republished through the mediator, and unsubscribeFromRtUpdates is called when
 * the mediator loses its observers. Watch-list state lives in its own live data, written both by
 * loads and by the add and remove calls. Analytics events go out only once both a product id and a
 * source type are known.
 */
package app.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.connection.SocketEvent
import app.connection.SocketManager
import app.connection.SocketTopic
import app.connection.NetworkStateManager
import app.connection.awaitConnection
import app.connection.data
import app.connection.shouldSubscribe
import app.statistics.StatisticsManager
import analytics.AnalyticsEvent as ProductEvent
import analytics.SourceType
import errors.isNetworkException
import livedata.ModelsLiveData
import logging.ErrorLogger
import app.realtime.BaseSocketViewModel
import app.repository.PremarketDao
import app.util.getResourceData
import com.obvevia.premarket.models.ProductType
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.IndexModel
import com.obvevia.premarket.models.serverModels.ProductUpdateModel
import com.obvevia.premarket.models.serverModels.ext.update
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import premarket.repository.LocalStorage
import premarket.repository.StockMarketRepository
import premarket.repository.WatchlistRepository
import java.util.concurrent.CancellationException

class ProductDetailViewModel(
    private val stockMarketRepository: StockMarketRepository,
    private val watchlistRepository: WatchlistRepository,
    private val statisticsManager: StatisticsManager,
    private val database: PremarketDao,
    private val storage: LocalStorage,
    socketManager: SocketManager,
    networkStateManager: NetworkStateManager
) : BaseSocketViewModel(socketManager, networkStateManager) {

    /**
     * Stays null until setSourceTypeId is called, and while it is null trackEvent sends nothing.
     */
    private var _groupId: SourceType? = null
    private val openedProductId = MutableLiveData<Int>()
    /**
     * Reloads the opened product each time an observer appears, so coming back to the screen
     * refreshes the data.
     */
    private val productMediator = object : MediatorLiveData<Resource<IndexModel>>() {
        override fun onActive() {
            super.onActive()
            openedProductId.value?.let { loadProduct(it) }
        }

        override fun onInactive() {
            super.onInactive()
            unsubscribeFromRtUpdates()
        }
    }

    // live data that emits product updates received over the socket
    private val productUpdates = ModelsLiveData<ProductUpdateModel>()

    // live data that displays the fetched product information
    val productLiveData = openedProductId.switchMap { productMediator }

    // mutable live data that contains information saying whether the displayed product is in the user watch list
    private val _watchListState = MutableLiveData<Resource<Boolean>>()
    val watchListState: LiveData<Resource<Boolean>>
        get() = _watchListState

    init {
        // mapping product update events to updating the displayed product
        val productUpdateLiveData: LiveData<Resource<IndexModel>?> =
            productUpdates.map { productUpdate ->
                productLiveData.getResourceData()
                    ?.apply { update(productUpdate) }
                    ?.let(Resource.Companion::success)
            }
        // The mapping yields null when productLiveData holds no data yet, so updates that arrive
        // before the first load are dropped here.
        productMediator.addSource(productUpdateLiveData) { resource ->
            resource?.let { productMediator.value = it }
        }
        viewModelScope.launch {
            // Each true emission reloads the opened product, and nothing is loaded before
            // openProduct has set an id.
            networkStateManager.observeNetworkState().collect {
                if (it) openedProductId.value?.let(::loadProduct)
            }
        }
    }

    private fun loadProduct(productId: Int) {
        // Loading is only shown when there is nothing or a failure on screen, so a reload keeps
        // the old data visible.
        if (productLiveData.value == null || productLiveData.value is Resource.Failure) productMediator.value =
            Resource.Loading
        viewModelScope.launch {
            productMediator.value = try {
                networkStateManager.awaitConnection()
                stockMarketRepository.fetchIndex(productId).also {
                    checkWatchListStatus(it.id)
                    // A null isInWatchList is treated as not in the watch list.
                    _watchListState.value = Resource.success(it.isInWatchList ?: false)
                }.let(Resource.Companion::success)
            } catch (e: Exception) {
                // On failure the cached database entity, if any, is attached to the failure so the
                // screen can still show it, and the socket subscription is only attempted for
                // errors that are not network errors.
                try {
                    val productEntity = database.getPriceById(productId)
                    productEntity?.let {
                        if (!e.isNetworkException) checkWatchListStatus(it.id)
                        _watchListState.value = Resource.success(it.isInWatchList ?: false)
                    }
                    Resource.failure(e, productEntity)
                } catch (e2: Exception) {
                    ErrorLogger.log(e2)
                    Resource.failure(e)
                }
            }
        }
    }

    // subscribes to real-time updates of the product and starts collecting them unless a collector is already running
    private suspend fun checkWatchListStatus(productId: Int) {
        if (socketManager.shouldSubscribe(productId, SocketTopic.PRODUCT)) {
            // An active collector makes this return early, so a view model never runs more than
            // one collector at a time.
            if (rtJob?.isActive == true) return
            rtJob = viewModelScope.launch {
                try {
                    socketManager.observeUpdates()
                        .filterIsInstance<SocketEvent.SocketUpdate>()
                        .collect { if (it.data.id == productId) productUpdates.value = it.data }
                } catch (e: Exception) {
                    // Cancellation is how the collector normally stops, so it is not logged.
                    if (e !is CancellationException) ErrorLogger.log(e)
                }
            }
        }
    }

    private fun trackEvent(event: ProductEvent) {
        val pId = openedProductId.value
        val gId = _groupId
        // For example, calling openProduct before setSourceTypeId sends no event, and the later
        // setSourceTypeId call then sends PRODUCT_OPENED.
        if (pId == null || gId == null) return
        viewModelScope.launch {
            try {
                statisticsManager.trackProductEvent(pId, event, gId)
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    fun addToWatchList(productId: Int) {
        trackEvent(ProductEvent.PRODUCT_ADDED_TO_WL)
        viewModelScope.launch {
            _watchListState.value = try {
                watchlistRepository.addToWatchlist(productId, ProductType.INDEX)
                // The cached model is changed in place without re-emitting the mediator, so the
                // flag stays on the object that later socket updates modify.
                productMediator.getResourceData()?.isInWatchList = true
                Resource.success(true)
            } catch (e: Exception) {
                // The failure carries the previous watch-list value, so the UI can keep showing
                // the old state.
                Resource.failure(e, watchListState.getResourceData())
            }
        }
    }

    fun removeFromWatchList(productId: Int) {
        trackEvent(ProductEvent.PRODUCT_REMOVED_FROM_WL)
        viewModelScope.launch {
            _watchListState.value = try {
                watchlistRepository.removeFromWatchlist(productId, ProductType.INDEX)
                productMediator.getResourceData()?.isInWatchList = false
                Resource.success(false)
            } catch (e: Exception) {
                Resource.failure(e, watchListState.getResourceData())
            }
        }
    }

    fun hasCachedProducts(): Boolean {
        return storage.hasProducts()
    }

    fun openProduct(productId: Int) {
        val open = openedProductId.value
        // Reopening the same id does not set the value again, which keeps switchMap from firing,
        // but the open event is still tracked on every call.
        if (open == null || open != productId) openedProductId.value = productId
        trackEvent(ProductEvent.PRODUCT_OPENED)
    }

    fun setSourceTypeId(sourceTypeId: SourceType) {
        // Tracking happens only when the source type actually changes.
        if (_groupId != sourceTypeId) {
            _groupId = sourceTypeId
            trackEvent(ProductEvent.PRODUCT_OPENED)
        }
    }

}
