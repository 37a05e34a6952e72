/*
 * Backs a detail screen for one currency or metal. Setting the selected (id, category) pair lets
 * product and chartData emit, and each trigger loads from the repositories when it gains an
 * observer, with a database fallback on failure. A network-state collector reloads both whenever
 * it reports connected. After a product loads, a socket collector saves each product update and
 * posts it to productUpdates, which init maps back onto the loaded product. Watchlist calls
 * publish to watchlistStatus, and analytics events are sent only once both a selected product and
 * a source type are set.
 */
package com.obvevia.premarket.ui.markets.fx

import analytics.AnalyticsEvent
import analytics.SourceType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import base.BaseSocketViewModel
import chart.ChartInterval
import entities.IndexChart
import entities.ProductType
import errors.isConnectionError
import events.EventChannel
import extensions.currentData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import logging.Logger
import mappers.applyUpdate
import model.Product
import model.ProductCategory
import model.ProductUpdate
import network.NetworkStateManager
import network.checkConnection
import persistence.AppDatabase
import repositories.FilterRepository
import repositories.LocalStorage
import repositories.StockMarketRepository
import repositories.WatchlistRepository
import resource.Resource
import socket.SocketEvent
import socket.SocketManager
import socket.SubscriptionType
import statistics.StatisticsManager

class FxDetailViewModel(
    private val stockMarketRepository: StockMarketRepository,
    private val watchlistRepository: WatchlistRepository,
    private val fxRepository: FilterRepository,
    private val statisticsManager: StatisticsManager,
    private val database: AppDatabase,
    private val storage: LocalStorage,
    socketManager: SocketManager,
    networkStateManager: NetworkStateManager
) : BaseSocketViewModel(socketManager, networkStateManager) {

    /**
     * Root of both switchMap chains: until a pair is set here, neither product nor chartData emits
     * anything.
     */
    private val selectedProduct = MutableLiveData<Pair<Int, ProductCategory>>()
    private val chartInterval = MutableLiveData<ChartInterval>()
    private val chartDataTrigger = ChartDataTrigger()

    /**
     * Emits nothing until both selectedProduct and chartInterval have a value; the inner lambdas
     * always return the same chartDataTrigger instance, so every value comes from what
     * getChartDataResult writes into it.
     */
    val chartData: LiveData<Resource<Pair<IndexChart, ChartInterval>>> =
        selectedProduct.switchMap { chartInterval.switchMap { chartDataTrigger } }

    private val productTrigger = ProductTrigger()
    /**
     * Same pattern as chartData: once a pair is selected, product mirrors productTrigger, whose
     * values are set by loadFxModel and by the update source added in init.
     */
    val product: LiveData<Resource<Product>> =
        selectedProduct.switchMap { productTrigger }

    private val watchlistStatus = MutableLiveData<Resource<Boolean>>()
    fun getWatchlistStatus(): LiveData<Resource<Boolean>> = watchlistStatus

    private var sourceType: SourceType? = null
    /**
     * Receives socket product updates only after they are written to the database in
     * subscribeToRtUpdates.
     */
    private val productUpdates = EventChannel<ProductUpdate>()
    fun getProductUpdates(): LiveData<ProductUpdate> = productUpdates
    fun isStorageReady(): Boolean = storage.isReady()

    init {
        // Applies real-time updates to the currently loaded product
        val otherSource = getProductUpdates().map {
            // Mutates the product object already held by product and re-emits it as success; with
            // nothing loaded the mapped value is null, which the source below drops.
            product.currentData()?.let { product ->
                product.applyUpdate(it)
                Resource.success(product)
            }
        }

        // As a MediatorLiveData source, otherSource is only observed while productTrigger has
        // active observers, so updates are applied only while the product is being watched.
        productTrigger.addSource(otherSource) {
            if (it != null) {
                productTrigger.value = it
            }
        }

        viewModelScope.launch {
            // Each connected emission reloads the product and, if an interval was chosen, the
            // chart, for whatever pair is selected at that moment; with no selection it does
            // nothing.
            networkStateManager.state.collect { connected ->
                if (connected) {
                    selectedProduct.value?.let { productPair ->
                        loadFxModel(productPair.first, productPair.second)
                        chartInterval.value?.let { interval ->
                            getChartDataResult(productPair.first, interval)
                        }
                    }
                }
            }
        }
    }

    /**
     * An unchanged interval is a no-op even when force is true; force only triggers an immediate
     * fetch for a new interval when a product is selected.
     */
    fun setChartInterval(chartInterval: ChartInterval, force: Boolean = false) {
        if (this.chartInterval.value != chartInterval) {
            this.chartInterval.value = chartInterval
            if (force) {
                selectedProduct.value?.let { product ->
                    getChartDataResult(product.first, chartInterval)
                }
            }
        }
    }

    /**
     * Logs only when the source type changes; because logStatEvent also needs a selected product,
     * calling this before loadProduct sends nothing.
     */
    fun openSourceType(sourceTypeId: SourceType) {
        if (this.sourceType != sourceTypeId) {
            this.sourceType = sourceTypeId
            logStatEvent(AnalyticsEvent.PRODUCT_OPENED)
        }
    }

    /**
     * An equal pair is not re-set, so the switchMap chains see no new emission, but PRODUCT_OPENED
     * is logged on every call.
     */
    fun loadProduct(id: Int, type: ProductCategory) {
        if (selectedProduct.value != Pair(id, type)) {
            selectedProduct.value = Pair(id, type)
        }
        logStatEvent(AnalyticsEvent.PRODUCT_OPENED)
    }

    /**
     * The selected product's category, not the id argument, picks the ProductType; no selection or
     * any other category falls back to CURRENCY.
     */
    fun addWatchListItem(id: Int) {
        logStatEvent(AnalyticsEvent.PRODUCT_ADDED_TO_WL)
        viewModelScope.launch {
            watchlistStatus.value = try {
                when (selectedProduct.value?.second) {
                    ProductCategory.CURRENCY -> watchlistRepository.addWatchListItem(
                        id,
                        ProductType.CURRENCY
                    )
                    ProductCategory.METAL -> watchlistRepository.addWatchListItem(
                        id,
                        ProductType.METAL
                    )
                    else -> watchlistRepository.addWatchListItem(id, ProductType.CURRENCY)
                }
                // Flips the flag on the loaded product in place; product itself is not re-emitted.
                productTrigger.currentData()?.setWatchlisted(true)
                Resource.success(true)
            } catch (e: Exception) {
                // The error keeps the previous status data, so an observer can go on showing the
                // last known watchlist state.
                Resource.error(e, getWatchlistStatus().currentData())
            }
        }
    }

    /**
     * Mirrors addWatchListItem, choosing ProductType the same way and setting the flag to false on
     * success.
     */
    fun deleteWatchListItem(id: Int) {
        logStatEvent(AnalyticsEvent.PRODUCT_REMOVED_FROM_WL)
        viewModelScope.launch {
            watchlistStatus.value = try {
                when (selectedProduct.value?.second) {
                    ProductCategory.CURRENCY -> watchlistRepository.deleteWatchListItem(
                        id,
                        ProductType.CURRENCY
                    )
                    ProductCategory.METAL -> watchlistRepository.deleteWatchListItem(
                        id,
                        ProductType.METAL
                    )
                    else -> watchlistRepository.deleteWatchListItem(id, ProductType.CURRENCY)
                }
                productTrigger.currentData()?.setWatchlisted(false)
                Resource.success(false)
            } catch (e: Exception) {
                Resource.error(e, getWatchlistStatus().currentData())
            }
        }
    }

    /**
     * Loading is emitted only when there is no chart yet or the last result failed, so refreshing
     * an already shown chart leaves it visible until the new result arrives.
     */
    private fun getChartDataResult(id: Int, interval: ChartInterval) {
        if (chartData.value == null || chartData.value is Resource.Error) {
            chartDataTrigger.value = Resource.Loading
        }
        viewModelScope.launch {
            val chartData = try {
                // Checked first so that being offline goes straight to the cached fallback instead
                // of attempting the request.
                networkStateManager.checkConnection()
                Resource.success(
                    Pair(
                        stockMarketRepository.getChartData(id, interval),
                        interval
                    )
                )
            } catch (e: Exception) {
                // Fall back to the cached chart
                try {
                    val cachedChart = database.getChartData(id, interval.key)
                    // The cached chart is paired with the requested interval; an empty cache gives
                    // an error with no data.
                    Resource.error(e, if (cachedChart != null) Pair(cachedChart, interval) else null)
                } catch (e1: Exception) {
                    Logger.error(e1)
                    Resource.error(e)
                }
            }
            chartDataTrigger.value = chartData
        }
    }

    /**
     * Same Loading rule as the chart; the when over type lists both categories, so every category
     * maps to a repository call.
     */
    private fun loadFxModel(id: Int, type: ProductCategory) {
        if (product.value == null || product.value is Resource.Error) {
            productTrigger.value = Resource.Loading
        }
        viewModelScope.launch {
            productTrigger.value = try {
                networkStateManager.checkConnection()
                val fxModel = when (type) {
                    ProductCategory.CURRENCY -> fxRepository.getCurrency(id)
                    ProductCategory.METAL -> fxRepository.getMetal(id)
                }
                // Subscribes before the product is emitted, so updates that arrive are applied to
                // the newly loaded model.
                subscribeToRtUpdates(fxModel.id)
                watchlistStatus.value = Resource.success(fxModel.watchlisted ?: false)
                Resource.success(fxModel)
            } catch (e: Exception) {
                // Fall back to the cached product
                try {
                    val cachedModel = database.getFxModel(id, type)
                    if (cachedModel != null) {
                        // A connection failure skips the socket subscription but still restores
                        // the cached watchlist flag; if the cache read itself throws, only the
                        // original error is emitted.
                        if (!e.isConnectionError()) {
                            subscribeToRtUpdates(cachedModel.id)
                        }
                        watchlistStatus.value = Resource.success(cachedModel.watchlisted ?: false)
                    }
                    Resource.error(e, cachedModel)
                } catch (e1: Exception) {
                    Logger.error(e1)
                    Resource.error(e)
                }
            }
        }
    }

    /**
     * Both values are read before launching; if either is null the event is silently dropped, and
     * logging failures are logged rather than rethrown.
     */
    private fun logStatEvent(event: AnalyticsEvent) {
        val instrumentId = this.selectedProduct.value?.first
        val sourceType = this.sourceType
        if (instrumentId != null && sourceType != null) {
            viewModelScope.launch {
                try {
                    statisticsManager.logEvent(
                        instrumentId,
                        event,
                        sourceType
                    )
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }
        }
    }

    /**
     * Loads the selected product each time the trigger gains its first observer and calls
     * unsubscribeFromRtUpdates when it loses the last one, so real-time updates follow the
     * screen's observation.
     */
    private inner class ProductTrigger : MediatorLiveData<Resource<Product>>() {
        override fun onActive() {
            super.onActive()
            selectedProduct.value?.let {
                loadFxModel(it.first, it.second)
            }
        }

        override fun onInactive() {
            super.onInactive()
            unsubscribeFromRtUpdates()
        }
    }

    /**
     * Fetches the chart whenever it becomes active, but only when both a product and an interval
     * are set.
     */
    inner class ChartDataTrigger : MutableLiveData<Resource<Pair<IndexChart, ChartInterval>>>() {
        override fun onActive() {
            val id = selectedProduct.value?.first
            val interval = chartInterval.value
            if (id != null && interval != null) {
                getChartDataResult(id, interval)
            }
        }
    }

    /**
     * A collector is started only when subscribe returns true, and an existing active job is kept,
     * so repeated loads such as one per reconnect do not stack several collectors on the socket
     * events.
     */
    private suspend fun subscribeToRtUpdates(productId: Int) {
        if (socketManager.subscribe(productId, SubscriptionType.PRODUCT)) {
            val job = this.job
            if (job != null && job.isActive) {
                return
            }
            this.job = viewModelScope.launch {
                try {
                    socketManager.events()
                        .filterIsInstance<SocketEvent.ProductUpdate>()
                        .collect {
                            // The update is saved before it is posted, so the cached product used
                            // by the fallback includes it.
                            database.saveProductUpdate(it.product)
                            productUpdates.value = it.product
                        }
                } catch (e: Exception) {
                    // Cancellation happens when the job or viewModelScope is cancelled, so only
                    // other failures are logged.
                    if (e !is CancellationException) {
                        Logger.error(e)
                    }
                }
            }
        }
    }
}
