/*
 * Drives an index detail screen: it loads one index and its chart for a chosen interval, and keeps
 * the index updated from real-time socket events. The screen first sets an id with setIndexId and
 * an interval with setChartInterval. Observing indexData or chartData then starts a load from the
 * repository. If that load fails, the error carries the copy stored in the database. A successful
 * index load subscribes to product updates, which are saved to the database and merged into the
 * current index. Whenever the network status reports a connection, both loads run again.
 */
package com.obvevia.premarket.ui.indexDetail.actualIndex

import model.Index
import model.ProductUpdate
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import updates.IndexMerger
import viewmodel.BaseSocketViewModel
import events.EventChannel
import repository.StockMarketRepository
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import db.AppDatabase
import socket.SocketEvent
import socket.SocketManager
import socket.SubscriptionType
import logging.Logger
import util.currentValue
import errors.ErrorUtils
import network.NetworkStateManager
import network.checkConnection
import timeframe.ChartInterval
import chart.IndexChart
import resource.Resource
import java.util.concurrent.CancellationException

class IndexPerformanceViewModel(
    private val stockMarketRepository: StockMarketRepository,
    private val database: AppDatabase,
    socketManager: SocketManager,
    networkStateManager: NetworkStateManager
) : BaseSocketViewModel(socketManager, networkStateManager) {

    private val indexId = MutableLiveData<Int>()
    private val chartInterval = MutableLiveData<ChartInterval>()

    /**
     * The inner lambdas run only after indexId gets a value. That happens after construction, so
     * chartRequest, which is declared below, is initialized by the time it is returned.
     */
    val chartData: LiveData<Resource<Pair<IndexChart, ChartInterval>>> =
        indexId.switchMap {
            chartInterval.switchMap {
                chartRequest
            }
        }
    private val chartRequest = ChartRequestLiveData()

    val indexData: LiveData<Resource<Index>> = indexId.switchMap {
      indexLiveData
    }

    /**
     * This one object backs indexData. Each load writes its result here, and so does each merged
     * socket update.
     */
    private val indexLiveData = object : MediatorLiveData<Resource<Index>>() {
        override fun onActive() {
            super.onActive()

            val id = indexId.value
            if (id != null) {
                loadIndex(id)
            }
        }

        override fun onInactive() {
            super.onInactive()

            // Leaving the screen drops the socket subscriptions made by subscribeToRtUpdates.
            unsubscribeAll()
        }
    }

    private val productUpdates = EventChannel<ProductUpdate>()

    val productUpdatesFeed: LiveData<ProductUpdate>
        get() = productUpdates

    init {
        // The map yields null while indexData has no value yet. The observer below ignores null,
        // so updates that arrive before the first load are dropped.
        indexLiveData.addSource(
            productUpdatesFeed.map { update ->
                indexData.currentValue?.let { product ->
                    IndexMerger.merge(product, update)
                    Resource.success(product)
                }
            }
        ) { resource ->
            if (resource != null) indexLiveData.value = resource
        }

        viewModelScope.launch {
            networkStateManager.networkStatus().collect {
                // On each true status, the index and the chart load again, but only once an id has
                // been set. The chart also needs an interval.
                if (it) {
                    //if have internet connection
                    val id = indexId.value
                    if (id != null) {
                        // refresh ticker data
                        loadIndex(id)

                        val interval = chartInterval.value
                        // and current interval
                        if (interval != null) getChartDataResult(id, interval)
                    }
                }
            }
        }

    }

    private fun getChartDataResult(index: Int, interval: ChartInterval) {
        // Loading is shown only when nothing is shown yet or the last result was an error. On a
        // refresh, the current chart stays visible until the new result arrives.
        if (chartData.value == null || chartData.value is Resource.Error) {
            chartRequest.value = Resource.Loading
        }
        viewModelScope.launch {
            chartRequest.value = try {
                networkStateManager.checkConnection()
                val chart = stockMarketRepository.getIndexChart(index, interval)
                Resource.success(Pair(chart, interval))
            } catch (th: Exception) {
                // fall back to the chart stored in the database
                try {
                    // The database is keyed by interval.apiValue(). If it has no cached chart, the
                    // error carries null data.
                    val chartFromDb = database.getIndexChart(index, interval.apiValue())
                    Resource.error(
                        th,
                        if (chartFromDb == null)
                            null else Pair(chartFromDb, interval)
                    )
                } catch (th2: Exception) {
                    // failed to query db
                    Logger.log(th2)
                    // The database query failed too, so the error carries no data at all.
                    Resource.error(th)
                }
            }
        }
    }

    private fun loadIndex(index: Int) {
        if (indexData.value == null || indexData.value is Resource.Error) {
            indexLiveData.value = Resource.Loading
        }

        viewModelScope.launch {
            indexLiveData.value = try {
                networkStateManager.checkConnection()
                val index2 = stockMarketRepository.getIndex(index)
                subscribeToRtUpdates(index2.id)
                Resource.success(index2)
            } catch (th: Exception) {
                // fall back to the index stored in the database

                try {
                    val indexFromDb = database.getIndex(index)
                    // After a network error, no subscription is made from the cached copy. It is
                    // made for other errors when a cached index exists.
                    if (indexFromDb != null && !ErrorUtils.isNetworkError(th)) {
                        subscribeToRtUpdates(indexFromDb.id)
                    }
                    Resource.error(
                        th, indexFromDb
                    )
                } catch (th2: Exception) {
                    // failed to query db
                    Logger.log(th2)
                    Resource.error(th)
                }

            }
        }
    }


    private suspend fun subscribeToRtUpdates(index: Int) {
        // A subscription job that is still active is kept. This stops a second collector from
        // saving and emitting every update twice.
        if (socketManager.subscribe(index, SubscriptionType.PRODUCT)) {
            subscriptionJob?.let {
                if (it.isActive) return
            }
            subscriptionJob = viewModelScope.launch {
                try {
                    socketManager.events().filterIsInstance<SocketEvent.ProductUpdated>().collect {
                        // Each update is saved before it is emitted, so the database copy used for
                        // fallbacks includes it.
                        database.saveProductUpdate(it.productUpdate)
                        productUpdates.value = it.productUpdate
                    }
                } catch (th: Exception) {
                    // Cancellation of viewModelScope or the job ends the collect normally and is
                    // not logged.
                    if (th !is CancellationException) {
                        Logger.log(th)
                    }
                }
            }
        }

    }

    fun setChartInterval(chartInterval: ChartInterval, forceReload: Boolean = false) {
        // Setting the same interval again does nothing, even with forceReload.
        if (this.chartInterval.value != chartInterval) {
            this.chartInterval.value = chartInterval

            // chartInterval.switchMap returns the same chartRequest object. It stays active and
            // onActive does not fire again, so a new interval is fetched only through this call or
            // a later reconnect.
            if (forceReload) {
                indexId.value?.let {
                    getChartDataResult(it, chartInterval)
                }
            }
        }
    }

    fun setIndexId(index: Int) {
        indexId.value.let {
            // An equal id is ignored. This avoids a new emission through the indexId.switchMap
            // chains.
            if (it == null || it != index) {
                indexId.value = index
            }
        }
    }

    /**
     * Fetches when the chart gets its first active observer. A fetch needs both an id and an
     * interval; if either is missing, nothing is requested.
     */
    inner class ChartRequestLiveData : MutableLiveData<Resource<Pair<IndexChart, ChartInterval>>>() {

        override fun onActive() {
            val id = indexId.value
            val interval = chartInterval.value
            if (id != null && interval != null) {
                getChartDataResult(id, interval)
            }
        }
    }

}
