/*
 * Backs a detail screen for one currency or metal product: it loads the product model and its
 * price chart and merges live socket updates into the loaded model. Callers pick the product with
 * openProduct and the chart range with setChartInterval; those two values drive chartData and
 * fxData through switchMap. Loading starts when the screen observes a source and again after each
 * reconnect. A failed request falls back to the database, and the cached copy is returned inside a
 * failure. Watchlist actions update watchlistState and the watchlist flag on the loaded model.
 */
package app.market.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent as ProductEvent
import analytics.SourceType
import chart.ChartInterval
import com.obvevia.premarket.models.ChartData
import com.obvevia.premarket.models.ProductType
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.FxModel
import com.obvevia.premarket.models.serverModels.FxType
import com.obvevia.premarket.models.serverModels.ProductUpdateModel
import com.obvevia.premarket.models.serverModels.ext.update
import errors.isNetworkError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import livedata.ModelsLiveData
import logging.ErrorLogger
import app.connection.NetworkStateManager
import app.connection.checkConnection
import app.connection.events
import app.connection.model
import app.connection.subscribe
import app.repository.applyProductUpdate
import app.repository.getCachedChartData
import app.repository.getFxModel
import app.repository.PremarketDao
import premarket.repository.FxRepository
import premarket.repository.LocalStorage
import premarket.repository.StockMarketRepository
import premarket.repository.WatchlistRepository
import app.connection.SocketEvent
import app.connection.SocketManager
import app.connection.SocketTopic
import app.statistics.StatisticsManager
import app.util.getResourceData
import app.realtime.BaseSocketViewModel

class ProductDetailViewModel(
    private val stockMarketRepository: StockMarketRepository,
    private val watchlistRepository: WatchlistRepository,
    private val fxRepository: FxRepository,
    private val statisticsManager: StatisticsManager,
    private val database: PremarketDao,
    private val storage: LocalStorage,
    socketManager: SocketManager,
    networkStateManager: NetworkStateManager
) : BaseSocketViewModel(socketManager, networkStateManager) {

    /**
     * Stays null until setSourceType is called, and trackEvent sends nothing while it is null.
     */
    private var sourceType: SourceType? = null

    /**
     * Holds the product id and its type. Setting it re-routes both chartData and fxData, and it is
     * the only place those streams read the current product from.
     */
    private val chartSelection = MutableLiveData<Pair<Int, FxType>>()
    private val chartInterval = MutableLiveData<ChartInterval>()

    /**
     * Loading is lazy: a request starts each time this source gains an observer, and only once
     * both a product and an interval have been set.
     */
    private val chartDataSource = object : MutableLiveData<Resource<Pair<ChartData, ChartInterval>>>() {
        override fun onActive() {
            val fxId = chartSelection.value?.first
            val interval = chartInterval.value
            if (fxId != null && interval != null) {
                loadChart(fxId, interval)
            }
        }
    }
    /**
     * The switchMap lambdas run only once their sources have a value, so nothing is emitted before
     * both a product and an interval exist. The lambdas ignore their arguments; stale intervals
     * are filtered out in loadChart instead.
     */
    private val chartData = chartSelection.switchMap {
        chartInterval.switchMap {
            chartDataSource
        }
    }

    /**
     * Loads the model when it gains an observer and calls the base class's
     * unsubscribeFromRtUpdates when it loses its last one. The init block adds the live-update
     * source to it.
     */
    private val fxResource = object : MediatorLiveData<Resource<FxModel>>() {
        override fun onActive() {
            super.onActive()
            val priceSource = chartSelection.value
            if (priceSource != null) {
                loadFxModel(priceSource.first, priceSource.second)
            }
        }

        override fun onInactive() {
            super.onInactive()
            unsubscribeFromRtUpdates()
        }
    }
    private val fxData = chartSelection.switchMap {
        fxResource
    }
    /**
     * Written by loadFxModel and by both watchlist actions. A null isInWatchList counts as false.
     */
    private val watchlistState = MutableLiveData<Resource<Boolean>>()
    /**
     * Receives only socket updates whose id matches the product passed to ensureProductFresh.
     */
    private val productUpdates = ModelsLiveData<ProductUpdateModel>()

    init {
        // React to product updates when we have data. Ignore updates when data container is empty.
        val update = productUpdates.map {
            val fx = fxData.getResourceData()
            if (fx != null) {
                fx.update(it)
                Resource.success(fx)
            } else {
                null
            }
        }
        fxResource.addSource(update) { r -> r?.let { fxResource.value = it } }

        // Every time the connection state reports connected, the current product and chart are
        // fetched again.
        viewModelScope.launch {
            networkStateManager.connectionState.collect { isConnected ->
                if (isConnected) {
                    val source = chartSelection.value
                    if (source != null) {
                        loadFxModel(source.first, source.second)
                        chartInterval.value?.let { interval ->
                            loadChart(source.first, interval)
                        }
                    }
                }
            }
        }
    }

    private fun loadChart(fxId: Int, interval: ChartInterval) {
        // Loading is shown only when nothing is displayed yet or the last result was a failure, so
        // a refresh keeps the old chart on screen.
        if (chartData.value == null || chartData.value is Resource.Failure) {
            chartDataSource.value = Resource.Loading
        }
        viewModelScope.launch {
            val result = try {
                networkStateManager.checkConnection()
                val data = stockMarketRepository.loadChartData(fxId, interval)
                Resource.success(Pair(data, interval))
            } catch (requestError: Exception) {
                try {
                    // Any exception, including one thrown by checkConnection, falls back to the
                    // cache. The failure carries the cached pair, or null if nothing is cached.
                    val cachedData = database.getCachedChartData(fxId, interval.code)
                    Resource.failure(requestError, cachedData?.let { Pair(it, interval) })
                } catch (error: Exception) {
                    ErrorLogger.log(error)
                    Resource.failure(requestError)
                }
            }
            // Only the interval is compared. For example, if the interval is switched while an
            // earlier request is still in flight, the earlier result is discarded.
            if (chartInterval.value == interval) {
                chartDataSource.value = result
            }
        }
    }

    private fun loadFxModel(id: Int, fxType: FxType) {
        if (fxData.value == null || fxData.value is Resource.Failure) {
            fxResource.value = Resource.Loading
        }
        viewModelScope.launch {
            fxResource.value = try {
                networkStateManager.checkConnection()
                val fxModel = when (fxType) {
                    // With !!, a null from the repository becomes an exception, so it takes the
                    // cache fallback below.
                    FxType.CURRENCY -> fxRepository.getCurrency(id)!!
                    FxType.METAL -> fxRepository.getMetal(id)!!
                }
                ensureProductFresh(fxModel.id)
                watchlistState.value = Resource.success(fxModel.isInWatchList == true)
                Resource.success(fxModel)
            } catch (requestError: Exception) {
                try {
                    val cachedData = database.getFxModel(id, fxType)
                    if (cachedData != null) {
                        // Live updates for a cached model start only when the request failed for a
                        // reason other than the network.
                        if (!requestError.isNetworkError()) {
                            ensureProductFresh(cachedData.id)
                        }
                        watchlistState.value = Resource.success(cachedData.isInWatchList == true)
                    }
                    Resource.failure(requestError, cachedData)
                } catch (error: Exception) {
                    ErrorLogger.log(error)
                    Resource.failure(requestError)
                }
            }
        }
    }

    // Subscribes to live updates of the product and starts collecting them unless a collector is already running.
    private suspend fun ensureProductFresh(fxId: Int) {
        // A collector is started only when subscribe reports true and no collector job is active,
        // so repeated loads share one collector.
        if (socketManager.subscribe(fxId, SocketTopic.PRODUCT)) {
            if (rtJob?.isActive != true) {
                rtJob = viewModelScope.launch {
                    try {
                        socketManager.events()
                            .filterIsInstance<SocketEvent.SocketUpdate>()
                            .collect { event ->
                                database.applyProductUpdate(event.model)
                                if (event.model.id == fxId) productUpdates.value = event.model
                            }
                    } catch (ex: Exception) {
                        // Cancellation, for example when viewModelScope is cleared, ends
                        // collection without being logged.
                        if (ex !is CancellationException) {
                            ErrorLogger.log(ex)
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs both a selected product and a source type. A failure to send is logged and never
     * reaches the caller.
     */
    private fun trackEvent(event: ProductEvent) {
        val fId = chartSelection.value?.first
        val ss = sourceType
        if (fId != null && ss != null) {
            viewModelScope.launch {
                try {
                    statisticsManager.sendEvent(fId, event, ss)
                } catch (error: Exception) {
                    ErrorLogger.log(error)
                }
            }
        }
    }

    fun addToWatchlist(fxId: Int) {
        trackEvent(ProductEvent.PRODUCT_ADDED_TO_WL)
        viewModelScope.launch {
            watchlistState.value = try {
                // With no product selected, the type defaults to CURRENCY.
                val productType = when (chartSelection.value?.second) {
                    FxType.CURRENCY -> ProductType.CURRENCY
                    FxType.METAL -> ProductType.METAL
                    else -> ProductType.CURRENCY
                }
                watchlistRepository.addProduct(fxId, productType)
                // Only the flag on the loaded model is changed; fxData does not emit a new value
                // for this.
                fxResource.getResourceData()?.isInWatchList = true
                Resource.success(true)
            } catch (error: Exception) {
                // On failure, the previous watchlist boolean is kept as the failure's data.
                Resource.failure(error, watchlistState.getResourceData())
            }
        }
    }

    fun removeFromWatchlist(fxId: Int) {
        trackEvent(ProductEvent.PRODUCT_REMOVED_FROM_WL)
        viewModelScope.launch {
            watchlistState.value = try {
                val productType = when (chartSelection.value?.second) {
                    FxType.CURRENCY -> ProductType.CURRENCY
                    FxType.METAL -> ProductType.METAL
                    else -> ProductType.CURRENCY
                }
                watchlistRepository.removeProduct(fxId, productType)
                // Mirrors addToWatchlist: the model's flag is changed in place, and on failure the
                // previous boolean is kept.
                fxResource.getResourceData()?.isInWatchList = false
                Resource.success(false)
            } catch (error: Exception) {
                Resource.failure(error, watchlistState.getResourceData())
            }
        }
    }

    fun getChartData(): LiveData<Resource<Pair<ChartData, ChartInterval>>> {
        return chartData
    }

    fun getFxData(): LiveData<Resource<FxModel>> {
        return fxData
    }

    fun getProductUpdates(): LiveData<ProductUpdateModel> {
        return productUpdates
    }

    fun getWatchlistState(): LiveData<Resource<Boolean>> {
        return watchlistState
    }

    fun isStorageAvailable() = storage.isAvailable()

    /**
     * Does nothing when the interval is unchanged. Without load, only the interval is stored,
     * which still causes pending results for the old interval to be discarded.
     */
    fun setChartInterval(chartInterval: ChartInterval, load: Boolean = false) {
        if (this.chartInterval.value != chartInterval) {
            this.chartInterval.value = chartInterval
            if (load) {
                chartSelection.value?.let { price ->
                    loadChart(price.first, chartInterval)
                }
            }
        }
    }

    fun openProduct(fxId: Int, type: FxType) {
        val source = Pair(fxId, type)
        // Pair compares by value, so reopening the same product keeps the switchMap chains and
        // data as they are.
        if (chartSelection.value != source) {
            chartSelection.value = source
        }
        // Sent on every call, even for the same product, so PRODUCT_OPENED can be recorded more
        // than once.
        trackEvent(ProductEvent.PRODUCT_OPENED)
    }

    fun setSourceType(sourceTypeId: SourceType) {
        // Sends PRODUCT_OPENED only when the source type changes, which covers an openProduct call
        // made before any source type was set.
        if (sourceType != sourceTypeId) {
            sourceType = sourceTypeId
            trackEvent(ProductEvent.PRODUCT_OPENED)
        }
    }
}
