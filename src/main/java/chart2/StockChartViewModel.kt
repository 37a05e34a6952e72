/*
 * Exposes chart data and index data for a selected market, loading each from the repository and
 * falling back to the local DAO cache when loading fails. Callers set the market through
 * setSelectedIndex and the interval through setChartInterval; switchMap chains on those values
 * route observers to two shared holders, chartIntervalTrigger and indexResult. Those holders start
 * fetches in onActive, and a connectivity collector refetches both whenever the connection
 * returns. After a successful index load, a socket subscription streams product updates that are
 * written to the database and merged into the published index.
 */
package chart2

import errors.isNetworkError
import app.connection.NetworkStateManager
import app.connection.ensureConnected
import app.connection.subscribe
import app.repository.syncProductUpdate
import chart.ChartInterval
import app.connection.SocketEvent
import app.connection.SocketManager
import app.connection.SocketTopic
import app.realtime.BaseSocketViewModel
import app.util.getResourceData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.obvevia.premarket.models.ChartData
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.IndexModel
import com.obvevia.premarket.models.serverModels.ProductUpdateModel
import com.obvevia.premarket.models.serverModels.ext.copy
import logging.ErrorLogger
import kotlinx.coroutines.launch
import premarket.repository.StockMarketRepository
import livedata.ModelsLiveData
import app.repository.PremarketDao
import java.util.concurrent.CancellationException

class StockChartViewModel(
    private val stockMarketRepository: StockMarketRepository,
    private val database: PremarketDao,
    socketManager: SocketManager,
    networkStateManager: NetworkStateManager
) : BaseSocketViewModel(socketManager, networkStateManager) {

    private val selectedIndex = MutableLiveData<Int>()
    private val chartInterval = MutableLiveData<ChartInterval>()

    /**
     * Shared holder behind every chartData switch. Each time it gains an active observer it
     * fetches data for the current market and interval, but only once both values have been set.
     */
    private val chartIntervalTrigger = object : MutableLiveData<Resource<Pair<ChartData, ChartInterval>>>() {
        override fun onActive() {
            val marketId = selectedIndex.getValue()
            val interval = chartInterval.getValue()
            if (marketId != null && interval != null) {
                fetchChartData(marketId, interval)
            }
        }
    }

    /**
     * The nested switchMaps (selectedIndex, then chartInterval) always end at the same
     * chartIntervalTrigger instance. New values therefore reach chartData only through
     * fetchChartData writing into that trigger.
     */
    val chartData: LiveData<Resource<Pair<ChartData, ChartInterval>>> = selectedIndex.switchMap { marketId ->
        createIndexSource(marketId)
    }

    /**
     * Shared holder behind indexSource. Its added product-update source feeds it only while it is
     * active, because MediatorLiveData attaches its sources only while it has observers.
     */
    private val indexResult = object : MediatorLiveData<Resource<IndexModel>>() {
        override fun onActive() {
            super.onActive()
            val marketId = selectedIndex.getValue()
            if (marketId != null) {
                fetchIndex(marketId)
            }
        }

        // Losing every observer ends the real-time subscription. A later onActive resubscribes
        // through fetchIndex.
        override fun onInactive() {
            super.onInactive()
            unsubscribeFromRtUpdates()
        }
    }

    val indexSource: LiveData<Resource<IndexModel>> = selectedIndex.switchMap { marketId ->
        getIndexResultSource(marketId)
    }

    private val productUpdatesData = ModelsLiveData<ProductUpdateModel>()

    val productUpdates: LiveData<ProductUpdateModel>
        get() = productUpdatesData

    init {
        // Each product update is merged into the current index. forwardIndexResult drops the null
        // that comes back when no index has loaded yet.
        indexResult.addSource(productUpdates.map { update ->
            applyProductUpdate(update)
        }) { result: Resource<IndexModel>? ->
            forwardIndexResult(result)
        }

        // Reload index and chart data whenever the connection comes back
        viewModelScope.launch {
            // Only a transition to connected triggers reloads. The chart reload is skipped until
            // an interval has been chosen.
            networkStateManager.observeConnection().collect { isConnected ->
                if (isConnected) {
                    val marketId = selectedIndex.getValue()
                    if (marketId != null) {
                        fetchIndex(marketId)
                        val interval = chartInterval.getValue()
                        if (interval != null) {
                            fetchChartData(marketId, interval)
                        }
                    }
                }
            }
        }
    }

    private fun createIndexSource(index: Int?): LiveData<Resource<Pair<ChartData, ChartInterval>>> {
        return chartInterval.switchMap { interval ->
            createIntervalSource(interval)
        }
    }

    private fun createIntervalSource(interval: ChartInterval?): LiveData<Resource<Pair<ChartData, ChartInterval>>> {
        return chartIntervalTrigger
    }

    private fun getIndexResultSource(index: Int?): LiveData<Resource<IndexModel>> = indexResult

    /**
     * Builds the merged result from indexSource's current data rather than from indexResult
     * directly.
     */
    private fun applyProductUpdate(productUpdate: ProductUpdateModel): Resource<IndexModel>? {
        val result = indexSource.getResourceData()
        if (result != null) {
            val updated = result.copy(productUpdate)
            return Resource.success(updated)
        } else {
            return null
        }
    }

    private fun forwardIndexResult(resource: Resource<IndexModel>?) {
        if (resource != null) {
            indexResult.value = resource
        }
    }

    /**
     * Loading is shown only when there is nothing, or only a failure, to display. During a refresh
     * the previous data stays on screen until the new result arrives.
     */
    private fun fetchChartData(index: Int, interval: ChartInterval) {
        if (chartData.value == null || chartData.value is Resource.Failure) {
            chartIntervalTrigger.value = Resource.Loading
        }

        viewModelScope.launch {
            val chartData = try {
                networkStateManager.ensureConnected()
                val data = stockMarketRepository.loadChartData(index, interval)
                val result = Pair(data, interval)
                Resource.success(result)
            } catch (e: Exception) {
                // Fall back to cached chart data
                try {
                    // The cache is looked up by the market id and the interval label. When nothing
                    // is cached, the failure carries null data.
                    val cached = database.getProductByIdAndName(index, interval.label)
                    val cachedResult = cached?.let { Pair(it, interval) }
                    Resource.failure(e, cachedResult)
                } catch (ex: Exception) {
                    ErrorLogger.logException(ex)
                    Resource.failure(e)
                }
            }
            // Stale responses are discarded. For example, if a load starts for interval A and the
            // user switches to B before it returns, A's result is dropped here and only B's fetch
            // publishes.
            if (chartInterval.value == interval) {
                chartIntervalTrigger.value = chartData
            }
        }
    }

    /**
     * Follows the same loading and cache-fallback pattern as fetchChartData. Unlike the chart
     * path, its result is always published, with no check that the market is still selected.
     */
    private fun fetchIndex(index: Int) {
        if (indexSource.value == null || indexSource.value is Resource.Failure) {
            indexResult.value = Resource.Loading
        }

        viewModelScope.launch {
            val result = try {
                networkStateManager.ensureConnected()
                val data = stockMarketRepository.loadIndex(index)
                // The subscription is set up inside the try block, so if subscribing throws, the
                // already loaded index is reported as a failure and the cache fallback runs.
                loadIndexSuspend(data.id)
                Resource.success(data)
            } catch (e: Exception) {
                // Fall back to the cached index; subscribe to updates unless the error was a network error
                try {
                    val cached = database.getPriceById(index)
                    // A cached index still gets a live subscription when the error was not a
                    // network error. After a network error no subscription is attempted.
                    if (cached != null && !isNetworkError(e)) {
                        loadIndexSuspend(cached.id)
                    }
                    Resource.failure(e, cached)
                } catch (ex: Exception) {
                    ErrorLogger.logException(ex)
                    Resource.failure(e)
                }
            }
            indexResult.value = result
        }
    }

    /**
     * The interval is compared by reference. With forceUpdate set, a fetch starts immediately.
     * Otherwise the new interval is loaded at the trigger's next onActive or on reconnection.
     */
    fun setChartInterval(chartInterval: ChartInterval, forceUpdate: Boolean = false) {
        if (this.chartInterval.getValue() !== chartInterval) {
            this.chartInterval.value = chartInterval
            if (forceUpdate) {
                val marketId = selectedIndex.getValue()
                if (marketId != null) {
                    fetchChartData(marketId, chartInterval)
                }
            }
        }
    }

    // Subscribes to real-time product updates and starts collecting them unless a collector is already running
    private suspend fun loadIndexSuspend(index: Int) {
        // The collector below starts only when subscribe reports success.
        val subscribed = socketManager.subscribe(index, SocketTopic.PRODUCT)
        if (subscribed) {
            val currentJob = rtJob
            // Only one collector runs at a time. While it is still active, further calls return
            // after subscribing.
            if (currentJob != null && currentJob.isActive) {
                return
            }

            rtJob = viewModelScope.launch {
                try {
                    socketManager.observeUpdates().collect { event ->
                        if (event is SocketEvent.SocketUpdate) {
                            // Every socket update is written to the database, whatever product it
                            // concerns.
                            database.syncProductUpdate(event.productUpdate)
                            // Only updates for the index passed when this collector was launched
                            // are published to productUpdates.
                            if (event.productUpdate.id == index) productUpdatesData.setValue(event.productUpdate)
                        }
                    }
                } catch (e: Exception) {
                    // Cancellation, such as when viewModelScope is cleared, ends collection
                    // silently. All other errors are logged and stop the collector.
                    if (e !is CancellationException) {
                        ErrorLogger.logException(e)
                    }
                }
            }
        }
    }

    fun setSelectedIndex(index: Int) {
        val current = selectedIndex.getValue()
        // Setting the same market again is ignored, so the switchMaps are not re-triggered.
        if (current == null || current != index) {
            selectedIndex.value = index
        }
    }
}
