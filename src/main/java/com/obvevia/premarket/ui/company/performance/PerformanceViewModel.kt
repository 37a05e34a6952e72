package com.obvevia.premarket.ui.company.performance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.realtime.BaseSocketViewModel
import com.obvevia.premarket.models.ChartData as IndexChart
import errors.preventsSubscription
import event.EventChannel
import app.util.getResourceData as currentUnderlying
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import logging.logDebug
import com.obvevia.premarket.models.serverModels.ext.update
import com.obvevia.premarket.models.serverModels.ProductUpdateModel as ProductUpdate
import com.obvevia.premarket.models.serverModels.UnderlyingModel as Underlying
import app.connection.NetworkStateManager
import app.connection.cancel
import app.connection.events
import app.connection.isOnline
import app.connection.subscribe
import app.repository.loadIndexChart
import app.repository.loadUnderlying
import com.obvevia.premarket.models.responseModel.error
import premarket.repository.StockMarketRepository
import com.obvevia.premarket.models.responseModel.Resource
import app.connection.SocketManager
import app.connection.SocketEvent.SocketUpdate as SocketEvent
import app.connection.SocketTopic as SubscriptionType
import app.repository.PremarketDao as AppDatabase
import chart.ChartInterval
import java.util.concurrent.CancellationException

class PerformanceViewModel(private val stockMarketRepository: StockMarketRepository,
                           private val database: AppDatabase,
                           socketManager: SocketManager,
                           networkStateManager: NetworkStateManager)
    : BaseSocketViewModel(socketManager, networkStateManager) {

    // chart
    private val chartInterval = MutableLiveData<ChartInterval>()

    fun setChartInterval(chartInterval: ChartInterval, forceReload: Boolean = false) {
        this.chartInterval.apply {
            // An unchanged interval is ignored even with forceReload, and nothing loads until an
            // index id is set.
            if (value != chartInterval) {
                value = chartInterval
                if (forceReload) {
                    indexId.value?.let { loadChartData(it, chartInterval) }
                }
            }
        }
    }

    // retrigger chart loading whenever index id or selected chart interval changes
    private val indexId = MutableLiveData<Int>()

    fun setIndexId(indexId: Int) {
        this.indexId.apply {
            // Setting the same id again is skipped so switchMap does not rebuild and reload.
            if (value == null || value!! != indexId) value = indexId
        }
    }

    // loads the chart data when this live data becomes active
    private val chartRequest = object
        : MutableLiveData<Resource<Pair<IndexChart, ChartInterval>>>() {
        override fun onActive() {
            indexId.value?.let { indexId ->
                chartInterval.value?.let { interval ->
                    loadChartData(indexId, interval)
                }
            }
        }
    }

    /**
     * A new index id builds a fresh inner mapping, which reattaches chartRequest and reloads it
     * through onActive. Nothing is emitted until both an index id and an interval are set.
     */
    val chartData = indexId.switchMap { chartInterval.switchMap { chartRequest } }

    private fun loadChartData(indexId: Int, interval: ChartInterval) {
        // if current state is failure we put Loading state to restart the load operation
        chartData.apply {
            // Loading is set only when there is nothing to show or the last result failed, so a
            // loaded chart stays visible while it refreshes.
            if (value == null || value is Resource.Failure) chartRequest.value = Resource.Loading
        }
        viewModelScope.launch {
            val result = try {
                // cancel previous not finished network operation
                networkStateManager.cancel()
                // The interval travels with the chart so the observer knows which interval the
                // data belongs to.
                Resource.success(stockMarketRepository.fetchIndexChart(indexId, interval) to interval)
            }
            catch (exception: Exception) {
                try {
                    // returns loaded cached data, if any, and last error
                    Resource.error(exception, database.loadIndexChart(indexId, interval.apiName)?.let { it to interval })
                } catch (dbException: Exception) {
                    // this can happen, when database read failed, so
                    // we are in trouble here
                    // TODO handle it
                    dbException.logDebug()
                    Resource.error(exception)
                }
            }
            if (chartInterval.value == interval) chartRequest.value = result
        }
    }

    // index
    private val indexLiveData = object
        : MediatorLiveData<Resource<Underlying>>() {
        override fun onActive() {
            // The super call attaches the added sources; without it product updates would never
            // reach this live data.
            super.onActive()
            indexId.value?.let { loadUnderlying(it) }
        }

        override fun onInactive() {
            super.onInactive()
            // Drops the real-time subscription once no observer remains.
            unsubscribeFromRtUpdates()
        }
    }

    val indexData = indexId.switchMap { indexLiveData }

    private val productUpdateChannel = EventChannel<ProductUpdate>()

    val productUpdates: LiveData<ProductUpdate>
        get() = productUpdateChannel

    init {
        indexLiveData.addSource(
            productUpdates.map {
                // Before an underlying is loaded this maps to null, and the observer drops nulls,
                // so early updates never replace the current state.
                indexData.currentUnderlying()?.apply {
                    update(it)
                }?.let { underlying ->
                    Resource.success(underlying)
                }
            }
        ) { update -> update?.let { indexLiveData.value = it } }

        // we have connected, reload data
        viewModelScope.launch {
            // Each time the connection comes back, the underlying and, if an interval is set, the
            // chart are reloaded.
            networkStateManager.isOnline.collect { isConnected ->
                if (isConnected) {
                    indexId.value?.let { indexId ->
                        loadUnderlying(indexId)
                        chartInterval.value?.let { interval ->
                            loadChartData(indexId, interval)
                        }
                    }
                }
            }
        }
    }

    private fun loadUnderlying(indexId: Int) {
        // if current state is failure we put Loading state to restart the load operation
        if (indexData.value == null || indexData.value is Resource.Failure) {
            // Same rule as the chart: an existing successful value stays visible during reload.
            indexLiveData.value = Resource.Loading
        }
        viewModelScope.launch {
            indexLiveData.value = try {
                // cancel previous not finished network operation
                networkStateManager.cancel()
                // The subscription happens only after a successful fetch, before the success value
                // is published.
                stockMarketRepository.fetchUnderlying(indexId).also {
                    // subscribe for rt updates of this product
                    subscribeToRtUpdates(it.id)
                }.let { Resource.success(it) }
            }
            catch (exception: Exception) {
                // we are here because we failed to fetch the underlying from network
                try {
                    // let's try if we have cached version of this underlying stored
                    database.loadUnderlying(indexId)?.also { profile ->
                        // subscribe for rt updates of this product, unless the error rules it out
                        if (!exception.preventsSubscription()) {
                            subscribeToRtUpdates(profile.id)
                        }
                    }.let { profile ->
                        // returns loaded cached underlying as well as last error caught
                        Resource.error(exception, profile)
                    }
                } catch (dbException: Exception) {
                    // this can happen, when database read failed, so
                    // we are in trouble here
                    // TODO handle it
                    dbException.logDebug()
                    Resource.error(exception)
                }
            }
        }
    }

    private suspend fun subscribeToRtUpdates(productId: Int) {
        // Subscribe is called on every load, but the && short-circuits, so a failed subscription
        // never starts a collector, and only one collector runs at a time.
        if (socketManager.subscribe(productId, SubscriptionType.PRODUCT)
            // don't start another collecting job while the previous one is still active
            && (rtJob?.isActive != true)) {
            rtJob = viewModelScope.launch {
                // On the JVM coroutine cancellation is a
                // java.util.concurrent.CancellationException, so this check matches job
                // cancellation.
                try {
                    // Every SocketEvent is stored here, and only this product's is published, as
                    // the socket is shared.
                    socketManager.events
                        .filterIsInstance<SocketEvent>()
                        .collect { event ->
                            // save latest update into local storage
                            database.saveProductUpdate(event.productUpdate)
                            // publish the update to the UI level
                            if (event.productUpdate.id == productId) productUpdateChannel.value = event.productUpdate
                        }
                } catch (e: Exception) {
                    // cancellation is expected and not logged
                    if (e !is CancellationException) e.logDebug()
                }
            }
        }
    }
}
