/*
 * Keeps the state of the warrant detail screen. Setting a product id drives a detail LiveData that
 * loads the warrant from the repository and falls back to the local database when that fails, with
 * the watchlist flag published alongside. After a load, a socket subscription streams product
 * updates: each is saved to the database, applied in place to the shown model and republished
 * through updatedDetail. Loading reruns when the detail gains an observer and when the network
 * reports true, and realtime updates stop when it loses its last observer. Open and watchlist
 * events are logged only once both a product id and a source type are set.
 */
package warrant.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.connection.SocketEvent
import app.connection.SocketManager
import app.connection.SocketTopic
import errors.isNetworkError
import livedata.ModelsLiveData
import app.connection.NetworkStateManager
import app.connection.checkConnection
import app.connection.model
import app.connection.socketEvents
import app.connection.subscribe
import app.realtime.BaseSocketViewModel
import app.repository.PremarketDao
import app.statistics.StatisticsManager
import analytics.AnalyticsEvent as ProductEvent
import analytics.SourceType
import app.util.getResourceData
import com.obvevia.premarket.models.DetailWarrModel
import com.obvevia.premarket.models.ProductType
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.ProductUpdateModel
import com.obvevia.premarket.models.serverModels.ext.update
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import logging.ErrorLogger
import premarket.repository.LocalStorage
import premarket.repository.WarrantsRepository
import premarket.repository.WatchlistRepository
import java.util.concurrent.CancellationException

class WarrantDetailViewModel(
    private val warrantsRepository: WarrantsRepository,
    private val watchlistRepository: WatchlistRepository,
    private val statisticsManager: StatisticsManager,
    private val database: PremarketDao,
    private val storage: LocalStorage,
    socketManager: SocketManager,
    networkStateManager: NetworkStateManager
) : BaseSocketViewModel(socketManager, networkStateManager) {

    /**
     * Read by logProductEvent, which logs nothing while this is still null.
     */
    private var sourceTypeId: SourceType? = null
    private val productId = MutableLiveData<Int>()

    /**
     * Gaining an observer reloads the current id, so the screen refreshes each time it returns to
     * view. Losing the last observer ends the socket subscription.
     */
    private val detailLiveData = object : MediatorLiveData<Resource<DetailWarrModel>>() {
        override fun onActive() {
            super.onActive()
            productId.value?.let { id ->
                loadWarrantDetail(id)
            }
        }

        override fun onInactive() {
            super.onInactive()
            unsubscribeFromRtUpdates()
        }
    }
    /**
     * The switchMap always returns the same detailLiveData, so currentDetail stays silent until
     * the first id is set and then mirrors it.
     */
    val currentDetail: LiveData<Resource<DetailWarrModel>> =
        productId.switchMap { detailLiveData }

    private val _watchlistState = MutableLiveData<Resource<Boolean>>()
    val watchlistState: LiveData<Resource<Boolean>>
        get() = _watchlistState

    private val productUpdates = ModelsLiveData<ProductUpdateModel>()
    private val _updatedDetail = ModelsLiveData<DetailWarrModel>()
    val updatedDetail: LiveData<DetailWarrModel>
        get() = _updatedDetail

    init {
        // Updates for other products map to null, and publishUpdatedDetail drops those. The source
        // is only observed while detailLiveData is active.
        val updatedDetailSource = productUpdates.map { applyProductUpdate(it) }
        detailLiveData.addSource(updatedDetailSource) { publishUpdatedDetail(it) }

        // Each true emission, meaning the network is available, reloads the open product.
        viewModelScope.launch {
            networkStateManager.networkState.collect {
                if (it) {
                    productId.value?.let { id ->
                        loadWarrantDetail(id)
                    }
                }
            }
        }
    }

    /**
     * Mutates the shown model in place and returns it, or null when no data is loaded yet or the
     * update is another product's (the socket is shared).
     */
    private fun applyProductUpdate(
        model: ProductUpdateModel
    ): DetailWarrModel? = currentDetail.getResourceData<DetailWarrModel>()?.takeIf { it.id == model.id }?.also { it.update(model) }

    private fun publishUpdatedDetail(detail: DetailWarrModel?) {
        detail?.let { _updatedDetail.value = it }
    }

    private fun loadWarrantDetail(productId: Int) {
        // Loading replaces the value only when nothing is shown yet or the last attempt failed. A
        // refresh of good data keeps showing that data until the new result arrives.
        if (currentDetail.value == null ||
            currentDetail.value is Resource.Failure
        ) {
            detailLiveData.value = Resource.Loading
        }
        viewModelScope.launch {
            detailLiveData.value = try {
                networkStateManager.checkConnection()
                warrantsRepository.loadWarrant(productId).let {
                    checkSocketAndRefresh(it.id)
                    _watchlistState.value = Resource.success(it.isInWatchList ?: false)
                    Resource.success(it)
                }
            } catch (e: Exception) {
                // The fallback result is still a failure, carrying the cached model or null when
                // none is stored. If the database read throws too, the failure carries no data but
                // keeps the original error e.
                try {
                    database.getProductById(productId).let {
                        if (it != null) {
                            // cached data: realtime updates only when the failure was no network error
                            if (!e.isNetworkError) {
                                checkSocketAndRefresh(it.id)
                            }
                            _watchlistState.value = Resource.success(it.isInWatchList ?: false)
                        }
                        Resource.failure(e, it)
                    }
                } catch (dbError: Exception) {
                    ErrorLogger.logError(dbError)
                    Resource.failure<DetailWarrModel>(e)
                }
            }
        }
    }

    private fun logProductEvent(event: ProductEvent) {
        val id = productId.value
        val source = sourceTypeId
        if (id != null && source != null) {
            viewModelScope.launch {
                try {
                    statisticsManager.logEvent(id, event, source)
                } catch (e: Exception) {
                    ErrorLogger.logError(e)
                }
            }
        }
    }

    /**
     * A collector starts only when subscribe returns true, and the rtJob check keeps a single
     * collector even across repeated loads.
     */
    private suspend fun checkSocketAndRefresh(productId: Int) {
        if (socketManager.subscribe(productId, SocketTopic.PRODUCT)) {
            if (rtJob?.isActive != true) {
                // if already collecting from socket, no need to
                // create a new collector
                rtJob = viewModelScope.launch {
                    try {
                        socketManager.socketEvents.filterIsInstance<SocketEvent.SocketUpdate>()
                            .collect { event ->
                                database.saveProductUpdate(event.model)
                                productUpdates.value = event.model
                            }
                    } catch (e: Exception) {
                        // Cancelling rtJob is the normal way collection ends, so cancellation is
                        // not logged.
                        if (e !is CancellationException) {
                            ErrorLogger.logError(e)
                        }
                    }
                }
            }
        }
    }

    /**
     * On success the loaded model's flag is set in place, so later socket updates keep it. On
     * failure the previous watchlist value rides along as the failure's data, so the UI can keep
     * showing it.
     */
    fun addToWatchlist(productId: Int) {
        logProductEvent(ProductEvent.PRODUCT_ADDED_TO_WL)
        viewModelScope.launch {
            _watchlistState.value = try {
                watchlistRepository.addToWatchlist(productId, ProductType.WARRANT)
                detailLiveData.getResourceData<DetailWarrModel>()
                    ?.let { it.isInWatchList = true }
                Resource.success(true)
            } catch (e: Exception) {
                Resource.failure(e, watchlistState.getResourceData())
            }
        }
    }

    /**
     * Mirrors addToWatchlist, clearing the flag in place on success.
     */
    fun removeFromWatchlist(productId: Int) {
        logProductEvent(ProductEvent.PRODUCT_REMOVED_FROM_WL)
        viewModelScope.launch {
            _watchlistState.value = try {
                watchlistRepository.removeFromWatchlist(productId, ProductType.WARRANT)
                detailLiveData.getResourceData<DetailWarrModel>()
                    ?.let { it.isInWatchList = false }
                Resource.success(false)
            } catch (e: Exception) {
                Resource.failure(e, watchlistState.getResourceData())
            }
        }
    }

    fun isInStorage() = storage.hasStoredData()

    fun openProduct(productId: Int) {
        // Setting the same id again is skipped, so the switchMap does not re-emit for a product
        // that is already open.
        if (this.productId.value != productId) {
            this.productId.value = productId
        }
        // Logged on every call, but dropped while the source type is still unset.
        logProductEvent(ProductEvent.PRODUCT_OPENED)
    }

    fun setSourceTypeId(sourceTypeId: SourceType) {
        // Logs the open event only when the value changes. Together with openProduct, this means
        // the event is logged by whichever call completes both the id and the source.
        if (this.sourceTypeId != sourceTypeId) {
            this.sourceTypeId = sourceTypeId
            logProductEvent(ProductEvent.PRODUCT_OPENED)
        }
    }
}
