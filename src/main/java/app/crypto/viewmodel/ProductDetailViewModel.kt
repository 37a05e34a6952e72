/*
 * Drives the detail screen for one crypto product: it loads the product and its price chart from
 * repositories, falls back to database copies when a request fails, and exposes both as LiveData
 * of Resource. The selected product id and chart interval are held in LiveData. The product and
 * chart streams are switchMaps over them that feed two inner LiveData, whose onActive hooks start
 * the loads. After a product loads, a socket subscription and a single collector job push realtime
 * updates through an event channel that patches the loaded product in place. Reconnection reloads
 * both streams, and watchlist changes and analytics events run as separate coroutines.
 */
package app.crypto.viewmodel

import analytics.AnalyticsEvent
import analytics.SourceType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import chart.ChartInterval
import app.repository.PremarketDao as AppDatabase
import com.obvevia.premarket.models.ChartData as IndexChart
import com.obvevia.premarket.models.ProductType
import event.EventChannel
import errors.isNetworkError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.ErrorLogger as Logger
import com.obvevia.premarket.models.serverModels.ext.update as apply
import app.connection.NetworkStateManager
import app.connection.ensureConnected
import com.obvevia.premarket.models.serverModels.CryptoModel as Product
import com.obvevia.premarket.models.serverModels.ProductUpdateModel as ProductUpdate
import premarket.repository.CryptoRepository
import premarket.repository.LocalStorage
import premarket.repository.StockMarketRepository
import premarket.repository.WatchlistRepository
import com.obvevia.premarket.models.responseModel.Resource
import app.connection.SocketEvent
import app.connection.SocketManager
import app.connection.SocketTopic as SubscriptionType
import app.connection.subscribe
import app.connection.events
import app.statistics.StatisticsManager
import app.util.getResourceData as value
import app.realtime.BaseSocketViewModel

class ProductDetailViewModel(
    private val stockMarketRepository: StockMarketRepository,
    private val watchlistRepository: WatchlistRepository,
    private val cryptoRepository: CryptoRepository,
    private val statisticsManager: StatisticsManager,
    private val database: AppDatabase,
    private val storage: LocalStorage,
    socketManager: SocketManager,
    networkStateManager: NetworkStateManager
) : BaseSocketViewModel(
    socketManager, networkStateManager
) {
    /**
     * Set by setSourceType, and logStatEvent skips logging while it is null.
     */
    private var sourceType: SourceType? = null
    private val productId = MutableLiveData<Int>()
    private val chartInterval = MutableLiveData<ChartInterval>()
    private val chartRequest = ChartRequestLiveData()
    /**
     * Emits chartRequest's values only after both a product id and an interval have been set; both
     * switchMaps return the same chartRequest instance.
     */
    private val chartData = productId.switchMap {
        chartInterval.switchMap {
            chartRequest
        }
    }
    private val productMediator = ProductMediator()
    /**
     * Same pattern for the product: nothing is emitted until openProduct sets an id, after which
     * productMediator's values pass through.
     */
    private val productLiveData =
        productId.switchMap { productMediator }
    /**
     * Kept apart from the product resource so watchlist toggles can report success or failure
     * without reloading the product.
     */
    private val watchlistStatus = MutableLiveData<Resource<Boolean>>()

    private val productUpdates = EventChannel<ProductUpdate>()

    init {
        // Applies each realtime update to the currently loaded product
        val productUpdateStatusLive = productUpdates.map {
            // The update mutates the loaded product object in place and re-emits it as a new
            // success; with no product loaded it yields null, which the observer below ignores.
            val product = productLiveData.value()
            if (product != null) {
                product.apply(it)
                Resource.success(product)
            } else {
                null
            }
        }
        // Because this source belongs to the mediator, updates are only applied while the product
        // stream has active observers.
        productMediator.addSource(productUpdateStatusLive, Observer {
            if (it != null) {
                productMediator.value = it
            }
        })
        viewModelScope.launch {
            // Each time the state reports true, the product and chart for the current id are
            // requested again; the chart reload also needs an interval to have been chosen.
            networkStateManager.observeState().collect {
                if (it) {
                    productId.value?.let { id ->
                        loadCryptoModel(id)
                        chartInterval.value?.let { interval -> loadChartData(id, interval) }
                    }
                }
            }
        }
    }

    private fun loadChartData(productId: Int, interval: ChartInterval) {
        // Loading is shown only when there is nothing or a failure to display, so a refresh keeps
        // the current chart on screen instead of blanking it.
        if (chartData.value == null || chartData.value is Resource.Failure) {
            chartRequest.value = Resource.Loading
        }
        viewModelScope.launch {
            val result = try {
                networkStateManager.ensureConnected()
                val indexChart = stockMarketRepository.getChart(productId, interval)
                Resource.success(Pair(indexChart, interval))
            } catch (e: Exception) {
                // If the network path throws, including ensureConnected, the error carries any
                // chart stored for that id and interval key, or null data when none is stored.
                try {
                    val indexChart = database.getChart(productId, interval.key)
                    Resource.error(e, indexChart?.let { Pair(it, interval) })
                } catch (dbError: Exception) {
                    Logger.error(dbError)
                    Resource.error(e)
                }
            }
            // A response for an interval the user has since left is dropped: if interval A is
            // requested and the user switches to B before it returns, A's result never replaces
            // B's chart.
            if (chartInterval.value == interval) {
                chartRequest.value = result
            }
        }
    }

    private fun loadCryptoModel(productId: Int) {
        if (productLiveData.value == null || productLiveData.value is Resource.Failure) {
            productMediator.value = Resource.Loading
        }
        viewModelScope.launch {
            try {
                // The socket subscription and the watchlist flag are set from the fresh product
                // before the product itself is published.
                networkStateManager.ensureConnected()
                val product = cryptoRepository.getProduct(productId)
                subscribeToRtUpdates(product.id)
                watchlistStatus.value = Resource.success(product.isWatched ?: false)
                productMediator.value = Resource.success(product)
            } catch (e: Exception) {
                try {
                    // A missing stored product still produces an error resource, just with null
                    // data and no watchlist update.
                    val product = database.getProduct(productId)
                    if (product != null) {
                        // Fall back to the stored product; realtime updates only when the failure was not a network one
                        if (!isNetworkError(e)) {
                            subscribeToRtUpdates(product.id)
                        }
                        watchlistStatus.value = Resource.success(product.isWatched ?: false)
                    }
                    productMediator.value = Resource.error(e, product)
                } catch (dbError: Exception) {
                    Logger.error(dbError)
                    productMediator.value = Resource.error(e)
                }
            }
        }
    }

    private fun logStatEvent(event: AnalyticsEvent) {
        // Copying the mutable sourceType to a local lets the null check smart-cast it; failures
        // while logging are only written to the error log.
        val id = productId.value
        val sourceType = sourceType
        if (id != null && sourceType != null) {
            viewModelScope.launch {
                try {
                    statisticsManager.log(id, event, sourceType)
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }
        }
    }

    private suspend fun subscribeToRtUpdates(productId: Int) {
        // A collector is started only when the subscribe call returns true and no earlier
        // collector job is still active, so repeated loads don't stack collectors.
        if (socketManager.subscribe(productId, SubscriptionType.PRODUCT)) {
            val job = rtJob
            if (job?.isActive != true) {
                rtJob = viewModelScope.launch { RtUpdatesSubscriber().run() }
            }
        }
    }

    fun addToWatchlist(productId: Int) {
        logStatEvent(AnalyticsEvent.PRODUCT_ADDED_TO_WL)
        viewModelScope.launch {
            try {
                watchlistRepository.add(productId, ProductType.CRYPTO)
                // Also marks the in-memory product as watched, so later realtime re-emissions of
                // that object carry the new flag.
                productMediator.value()?.isWatched = true
                watchlistStatus.value = Resource.success(true)
            } catch (e: Exception) {
                // On failure the previous watched value is kept as the error's data, so the UI can
                // restore the toggle.
                watchlistStatus.value = Resource.error(e, watchlistStatus.value())
            }
        }
    }

    fun removeFromWatchlist(productId: Int) {
        logStatEvent(AnalyticsEvent.PRODUCT_REMOVED_FROM_WL)
        viewModelScope.launch {
            try {
                watchlistRepository.remove(productId, ProductType.CRYPTO)
                productMediator.value()?.isWatched = false
                watchlistStatus.value = Resource.success(false)
            } catch (e: Exception) {
                watchlistStatus.value = Resource.error(e, watchlistStatus.value())
            }
        }
    }

    fun getChartData() = chartData

    fun getCryptoModelLiveData(): LiveData<Resource<Product>> {
        return productLiveData
    }

    fun getProductUpdates(): LiveData<ProductUpdate> = productUpdates

    fun getWatchlistStatus(): LiveData<Resource<Boolean>> {
        return watchlistStatus
    }

    fun hasStoredData() = storage.isEnabled

    fun setChartInterval(chartInterval: ChartInterval, force: Boolean = false) {
        // Setting the same interval again does nothing, even with force; without force only the
        // interval is stored and no request starts here.
        if (this.chartInterval.value != chartInterval) {
            this.chartInterval.value = chartInterval
            val id = productId.value
            if (force && id != null) {
                loadChartData(id, chartInterval)
            }
        }
    }

    fun openProduct(productId: Int) {
        val currentId = this.productId.value
        // The same id is not set again, so re-opening the same product pushes no new value through
        // the switchMaps; the open event is still logged on each call.
        if (currentId == null || currentId != productId) {
            this.productId.value = productId
        }
        logStatEvent(AnalyticsEvent.PRODUCT_OPENED)
    }

    fun setSourceType(sourceType: SourceType) {
        // Logs an open event when the source changes, which covers the case where the id was set
        // before the source type was known.
        if (this.sourceType != sourceType) {
            this.sourceType = sourceType
            logStatEvent(AnalyticsEvent.PRODUCT_OPENED)
        }
    }

    private inner class ChartRequestLiveData :
        MutableLiveData<Resource<Pair<IndexChart, ChartInterval>>>() {
        /**
         * Loads the chart when the chart stream becomes active, provided both an id and an
         * interval are already set.
         */
        override fun onActive() {
            val id = productId.value
            val interval = chartInterval.value
            if (id != null && interval != null) {
                loadChartData(id, interval)
            }
        }
    }

    private inner class ProductMediator : MediatorLiveData<Resource<Product>>() {
        /**
         * Reloads the product on activation and drops the realtime subscription on deactivation,
         * so updates only flow while something observes the product.
         */
        override fun onActive() {
            super.onActive()
            productId.value?.let { loadCryptoModel(it) }
        }

        override fun onInactive() {
            super.onInactive()
            unsubscribeFromRtUpdates()
        }
    }

    private inner class RtUpdatesSubscriber {
        suspend fun run() {
            try {
                // Every update is saved to the database, but only those for the currently open id
                // are forwarded to productUpdates.
                socketManager.events().collect {
                    if (it is SocketEvent.SocketUpdate) {
                        database.saveProduct(it.productUpdate)
                        if (it.productUpdate.id == productId.value) productUpdates.value = it.productUpdate
                    }
                }
            } catch (e: CancellationException) {
                //cancelled
            } catch (e: Exception) {
                // Any other failure is logged and ends the collector; cancellation ends it without
                // logging.
                Logger.error(e)
            }
        }
    }

}
