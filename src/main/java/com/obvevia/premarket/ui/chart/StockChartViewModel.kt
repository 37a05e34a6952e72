/*
 * Loads chart data for a selected range id and chart interval, falls back to stored data when the
 * fetch throws, and streams live product updates for that range over a socket. Range and interval
 * are held in two LiveData fields, and loads run when ChartSelection becomes active, when the
 * network returns, or on a forced interval change. Each load can publish Loading, then a success
 * or failure Resource. A successful socket subscribe starts one collector that pushes matching
 * updates into models, and the subscription is dropped when chart loses its observers.
 */
package com.obvevia.premarket.ui.chart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.obvevia.premarket.models.ChartData
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.ProductUpdateModel
import errors.ErrorClassifier
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import livedata.ModelsLiveData
import logging.ErrorLogger
import app.connection.NetworkStateManager
import app.connection.subscribe
import premarket.repository.StockMarketRepository
import app.connection.SocketEvent
import app.connection.SocketManager
import app.connection.SocketTopic
import app.repository.PremarketDao
import chart.ChartInterval
import app.realtime.BaseSocketViewModel

internal class StockChartViewModel(
        private val stockMarketRepository: StockMarketRepository,
        private val database: PremarketDao,
        socketManager: SocketManager,
        networkStateManager: NetworkStateManager,
) : BaseSocketViewModel(socketManager, networkStateManager) {

    /**
     * Neither setter loads on its own unless forced, and every load path does nothing while either
     * value is still null.
     */
    private val rangeLiveData = MutableLiveData<Int>()
    private val intervalLiveData = MutableLiveData<ChartInterval>()

    private val chartSelection = ChartSelection()

    /**
     * chart stays empty until a range id is set, because switchMap only emits after rangeLiveData
     * has a value.
     */
    val chart: LiveData<Resource<Pair<ChartData, ChartInterval>>> = rangeLiveData.switchMap { chartSelection }

    val models = ModelsLiveData<ProductUpdateModel>()

    init {
        // Reload the chart whenever the network becomes available again
        viewModelScope.launch {
            // Each true emission reloads, so a reconnect refreshes the chart and re-subscribes to
            // realtime updates.
            networkStateManager.networkAvailable.collect { available ->
                if (available) {
                    rangeLiveData.value?.also { range ->
                        intervalLiveData.value?.also { tp ->
                            loadChart(range, tp)
                        }
                    }
                }
            }
        }
    }

    fun setInterval(chartInterval: ChartInterval, forceRefresh: Boolean = false) {
        // Setting the same interval again does nothing, even with forceRefresh true.
        if (intervalLiveData.value != chartInterval) {
            intervalLiveData.value = chartInterval
            if (forceRefresh) {
                rangeLiveData.value?.also { range ->
                    loadChart(range, chartInterval)
                }
            }
        }
    }

    fun setRangeId(rangeId: Int) {
        // Changing the range only stores it; the chart reloads on the next activation, network
        // recovery or forced interval change.
        if (rangeLiveData.value != rangeId) {
            rangeLiveData.value = rangeId
        }
    }

    private fun loadChart(range: Int, interval: ChartInterval) {
        // Loading is shown only when nothing or a failure is displayed, so an existing chart stays
        // on screen during a refresh.
        if (chart.value == null || chart.value is Resource.Failure) {
            chartSelection.value = Resource.Loading
        }

        viewModelScope.launch {
            val result = try {
                val chartResult = stockMarketRepository.fetchChart(range, interval)
                subscribeToRtUpdates(range)
                Resource.success(Pair(chartResult, interval))
            } catch (e: Exception) {
                // Fall back to the locally stored chart data
                try {
                    val staleData = database.getProductByIdAndName(range, interval.code)
                    // Realtime updates are still subscribed when stale data exists and the error
                    // is not classified unrecoverable, so the cached chart can keep updating.
                    if (staleData != null && !ErrorClassifier.isUnrecoverable(e)) {
                        subscribeToRtUpdates(range)
                    }
                    // The failure carries the stored pair when one was found, or no data
                    // otherwise.
                    Resource.failure(e, staleData?.let { Pair(it, interval) })
                } catch (e2: Exception) {
                    ErrorLogger.log(e2)
                    Resource.failure(e)
                }
            }

            // Results from a superseded selection are dropped: if range 5 was requested and the
            // user switched to 7 before the fetch returned, rangeLiveData holds 7 and the result
            // is discarded.
            if (rangeLiveData.value == range && intervalLiveData.value == interval) {
                chartSelection.value = result
            }
        }
    }

    private suspend fun subscribeToRtUpdates(range: Int) {
        val success = socketManager.subscribe(range, SocketTopic.PRODUCT)

        if (success) {
            // Only one collector runs at a time, so an already active rtJob is kept.
            val job = rtJob
            if (job != null && job.isActive) {
                return
            }
            rtJob = viewModelScope.launch {
                try {
                    socketManager.observeUpdates().filterIsInstance<SocketEvent.SocketUpdate>().collect {
                        // Updates for other product ids are ignored, compared against the range
                        // captured when this job started.
                        if (it.productUpdate.id == range) models.value = it.productUpdate
                    }
                } catch (e: Exception) {
                    // Cancellation ends the collection without logging; any other error is logged
                    // and also ends it.
                    if (e !is CancellationException) {
                        ErrorLogger.log(e)
                    }
                }
            }
        }
    }

    /**
     * Becomes active once chart has an observer, which triggers the first load.
     */
    private inner class ChartSelection : MutableLiveData<Resource<Pair<ChartData, ChartInterval>>>() {
        override fun onActive() {
            rangeLiveData.value?.also { range ->
                intervalLiveData.value?.also { tp ->
                    loadChart(range, tp)
                }
            }
        }

        override fun onInactive() {
            unsubscribeFromRtUpdates()
        }
    }
}
