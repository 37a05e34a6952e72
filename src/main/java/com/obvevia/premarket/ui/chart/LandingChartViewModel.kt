/*
 * Supplies an index chart as a Resource stream and forwards live product quotes for the charted
 * index. Callers set the period, which is used as the benchmark index, and the interval. A load
 * runs when the chart LiveData gains an observer, when the connection comes back, or when
 * setChartInterval is called with forceLoad. Each load tries the repository first and falls back
 * to the database cache on failure. A load may also start one shared socket collector that pushes
 * product events into realTimeQuotes.
 */
package com.obvevia.premarket.ui.chart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import viewmodel.BaseSocketViewModel
import livedata.EventChannel
import java.util.concurrent.CancellationException
import repository.StockMarketRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import storage.AppDatabase
import socket.SocketEvent
import socket.SocketManager
import socket.SubscriptionType
import errors.isInternetConnectionException
import logging.Logger
import network.NetworkStateManager
import interval.ChartInterval
import model.IndexChart
import resource.Resource
import product.ProductUpdate

class LandingChartViewModel(
    private val stockMarketRepository: StockMarketRepository,
    private val database: AppDatabase,
    socketManager: SocketManager,
    networkStateManager: NetworkStateManager
) : BaseSocketViewModel(
    socketManager = socketManager,
    networkStateManager = networkStateManager
) {
    private val selectedPeriod = MutableLiveData<Int?>()
    private val chartInterval = MutableLiveData<ChartInterval?>()

    private val chartSource = ChartSource()
    /**
     * The same ChartSource is returned for every period, so chartData only starts relaying it once
     * selectedPeriod holds a value.
     */
    val chartData = selectedPeriod.switchMap { chartSource }

    init {
        viewModelScope.launch {
            // Every connected emission reloads the chart, but only after both the period and the
            // interval have been set.
            networkStateManager.connectionState().collect { isConnected ->
                if (isConnected && selectedPeriod.value != null && chartInterval.value != null) {
                    getChartDataResult(selectedPeriod.value!!, chartInterval.value!!)
                }
            }
        }
    }

    /**
     * Repeating the current interval does nothing; without forceLoad the new interval is only used
     * by the next activation or reconnect load.
     */
    fun setChartInterval(chartInterval: ChartInterval, forceLoad: Boolean = false) {
        if (this.chartInterval.value != chartInterval) {
            this.chartInterval.value = chartInterval
            if (forceLoad) {
                selectedPeriod.value?.let { getChartDataResult(it, chartInterval) }
            }
        }
    }

    fun setSelectedPeriod(selectedPeriod: Int) {
        if (this.selectedPeriod.value == null || this.selectedPeriod.value != selectedPeriod) {
            this.selectedPeriod.value = selectedPeriod
        }
    }

    /**
     * Subscribes on the socket and, if that succeeds and no collector job is running, starts a
     * single collector that republishes product events as realTimeQuotes; cancellation ends it
     * quietly, and other failures are logged.
     */
    private suspend fun subscribeToRtUpdates(benchmarkIndex: Int) {
        if (socketManager.subscribe(benchmarkIndex, SubscriptionType.PRODUCT)) {
            if (job?.isActive != true) {
                job = viewModelScope.launch {
                    try {
                        socketManager.events()
                            .filterIsInstance<SocketEvent.ProductEvent>()
                            .collect {
                                realTimeQuotesEvent.value = it.product
                            }
                    } catch (e: Exception) {
                        if (e !is CancellationException) {
                            Logger.log(e)
                        }
                    }
                }
            }
        }
    }

    private fun getChartDataResult(
        benchmarkIndex: Int, chartInterval: ChartInterval
    ) {
        // Show loading only before the first result or after a failed load
        if (chartData.value == null || chartData.value is Resource.Error) {
            chartSource.value = Resource.Loading
        }
        viewModelScope.launch {
            val resource = try {
                stockMarketRepository.getIndexChart(
                    benchmarkIndex = benchmarkIndex,
                    chartInterval = chartInterval
                )
                    .let {
                        // Live updates are requested only after the network fetch returns without
                        // throwing.
                        subscribeToRtUpdates(benchmarkIndex)
                        Resource.success(it to chartInterval)
                    }
            } catch (ex: Exception) {
                // For example, a non-connection error with a cached chart yields an Error carrying
                // the cached pair and still subscribes to live quotes; a connection error with a
                // cache yields the same Error without subscribing; no cache gives an Error with
                // null data.
                try {
                    database.getIndexChart(
                        benchmarkIndex = benchmarkIndex,
                        chartIntervalId = chartInterval.id
                    )
                        .let { data ->
                            if (data != null) {
                                if (!ex.isInternetConnectionException) {
                                    subscribeToRtUpdates(benchmarkIndex)
                                }
                            }
                            Resource.error(ex, data?.let { it to chartInterval })
                        }
                } catch (dbException: Exception) {
                    // A failing cache read keeps the original network exception as the reported
                    // error.
                    Logger.log(dbException)
                    Resource.error(ex, null)
                }
            }
            // viewModelScope runs on the main dispatcher, so the value is set on the main thread.
            chartSource.value = resource
        }
    }

    private inner class ChartSource : MutableLiveData<Resource<Pair<IndexChart, ChartInterval>>>() {
        /**
         * Gaining its first active observer triggers a load when both inputs are known.
         */
        override fun onActive() {
            if (selectedPeriod.value != null && chartInterval.value != null) {
                getChartDataResult(selectedPeriod.value!!, chartInterval.value!!)
            }
        }

        override fun onInactive() {
            reload()
        }
    }

    private val realTimeQuotesEvent = EventChannel<ProductUpdate>()
    val realTimeQuotes: LiveData<ProductUpdate>
        get() = realTimeQuotesEvent
}
