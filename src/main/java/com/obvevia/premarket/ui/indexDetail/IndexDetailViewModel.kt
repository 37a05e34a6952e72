/*
 * Drives a screen that shows one market index. selectIndex stores an id, and switchMap exposes
 * indexSource as indexLive. indexSource loads the index from the repository when it gains
 * observers, falls back to the database cache on failure, and merges socket product updates into
 * the current value. Watchlist state lives in a separate LiveData that each load seeds and that
 * the add and delete calls change. Analytics events are logged only once both the selected id and
 * the source type are set, so selectIndex and setSourceType may arrive in either order.
 */
package com.obvevia.premarket.ui.indexDetail

import analytics.AnalyticsEvent
import analytics.SourceType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import base.BaseSocketViewModel
import db.AppDatabase
import event.EventChannel
import exceptions.isExplicitlyDisableNetwork
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import logging.report
import mapper.IndexMerger
import model.Index
import model.ProductUpdate
import network.NetworkStateManager
import network.ensureNetwork
import product.ProductType
import repository.LocalStorage
import repository.StockMarketRepository
import repository.WatchlistRepository
import resource.Resource
import socket.SocketManager
import socket.SocketMessage.SocketEvent
import socket.SubscriptionType
import statistics.StatisticsManager
import util.data
import java.util.concurrent.CancellationException

class IndexDetailViewModel(
    private val stockMarketRepository: StockMarketRepository,
    private val watchlistRepository: WatchlistRepository,
    private val statisticsManager: StatisticsManager,
    private val database: AppDatabase,
    private val storage: LocalStorage,
    socketManager: SocketManager,
    networkStateManager: NetworkStateManager
) : BaseSocketViewModel(socketManager, networkStateManager) {
    val indexLive: LiveData<Resource<Index>>

    val watchlistResultLive: LiveData<Resource<Boolean>>
        get() = _watchlistResult

    /**
     * Set only through selectIndex, which skips equal ids. Read by onActive, the network collector
     * and logStatEvent.
     */
    private val selectedIndexId = MutableLiveData<Int>()

    /**
     * Holds the selected index; loads it whenever it gets active observers
     * and releases the realtime updates when it has none.
     */
    private val indexSource: MediatorLiveData<Resource<Index>> = object : MediatorLiveData<Resource<Index>>() {
        // When an observer appears, the currently selected id is reloaded. If no id has been set
        // yet, nothing loads.
        override fun onActive() {
            super.onActive()
            selectedIndexId.value?.let {
                loadIndex(it)
            }
        }

        override fun onInactive() {
            super.onInactive()
            // Real-time updates stop while nobody observes and resume on the next load through
            // subscribeToRtUpdates.
            stopRtUpdates()
        }
    }

    /**
     * Written by the socket collector in subscribeToRtUpdates and read through the map in init.
     */
    private val productUpdates = EventChannel<ProductUpdate>()
    private val _watchlistResult = MutableLiveData<Resource<Boolean>>()

    /**
     * Stays null until setSourceType is called, and logStatEvent drops events while it is null.
     */
    private var sourceType: SourceType? = null

    val isOffline get() = storage.isOffline

    init {

        // switchMap emits nothing until selectedIndexId holds a value, so indexLive stays empty
        // before the first selectIndex.
        indexLive = selectedIndexId.switchMap { indexSource }

        // Every time 'productUpdates' emit the event - indexSource will be updated
        // with value that merged as content of 'currentIndexValue + productUpdate'
        indexSource.addSource(
            productUpdates.map { productUpdate ->
                val indexValue = indexLive.data
                (indexValue?.let {
                    IndexMerger.merge(
                        it,
                        productUpdate
                    )
                    Resource.success(indexValue)
                })
            }) {
            // A null result, which occurs when no index has loaded yet, is dropped so the current
            // Loading or Error value stays.
            it?.let {
                indexSource.value = it
            }
        }

        // Reload the selected index whenever the network becomes enabled
        viewModelScope.launch {
            // Each true value reloads the selected id so the screen refreshes when connectivity
            // returns. False values and a missing id are ignored.
            networkStateManager.observeEnabled()
                .collect { isNetworkEnabled ->
                    if (isNetworkEnabled) {
                        selectedIndexId.value?.let {
                            loadIndex(it)
                        }
                    }
                }
        }
    }

    private fun loadIndex(indexId: Int) {
        // Show 'Loading' only when nothing has been loaded yet or the last load failed
        if (indexLive.value == null || indexLive.value is Resource.Error) {
            indexSource.value = Resource.Loading
        }
        viewModelScope.launch {
            indexSource.value = try {
                // Any exception from the network check, the fetch or the subscription goes to the
                // cache fallback below.
                networkStateManager.ensureNetwork()
                val index = stockMarketRepository.getIndex(indexId)
                subscribeToRtUpdates(index.id)
                // Watchlist state comes from the fetched index, and a null inWatchlist counts as
                // false.
                _watchlistResult.value = Resource.success(index.inWatchlist ?: false)
                Resource.success(index)

            } catch (e: Exception) {
                try {
                    // Fall back to the cached index
                    val cachedIndex = database.getCachedIndex(indexId)
                    if (cachedIndex != null) {
                        // When the failure is an explicit network disable, the cached index is
                        // shown without a socket subscription.
                        if (!e.isExplicitlyDisableNetwork) {
                            subscribeToRtUpdates(cachedIndex.id)
                        }
                        _watchlistResult.value = Resource.success(cachedIndex.inWatchlist ?: false)
                    }
                    // The error carries the cached index as data, or null when the cache has none,
                    // so stale content can still be shown.
                    Resource.error(e, cachedIndex)
                } catch (cacheExc: Exception) {
                    // A failing cache read is reported, and the original fetch error is returned
                    // without data.
                    cacheExc.report()
                    Resource.error(e)
                }
            }
        }
    }

    private fun logStatEvent(eventType: AnalyticsEvent) {
        val currentId = selectedIndexId.value
        val currentSourceType = sourceType
        // If either the id or the source type is missing, the event is dropped rather than queued.
        if (currentId != null && currentSourceType != null) {
            viewModelScope.launch {
                try {
                    statisticsManager.logEvent(
                        currentId,
                        eventType,
                        currentSourceType
                    )
                } catch (e: Exception) {
                    // Logging failures are reported only and never reach the UI.
                    e.report()
                }
            }
        }
    }

    private suspend fun subscribeToRtUpdates(productId: Int) {
        // The socket collection starts only when subscribe returns true.
        if (socketManager.subscribe(productId, SubscriptionType.PRODUCT)) {
            // Only one collector of socket updates at a time
            if (job?.isActive == true) return

            job = viewModelScope.launch {
                try {
                    socketManager
                        .observeMessages()
                        .filterIsInstance<SocketEvent>()
                        .collect { productUpdates.value = it.productUpdate }
                } catch (e: Exception) {
                    // Cancellation of the collecting job is not reported as an error.
                    if (e !is CancellationException) {
                        e.report()
                    }
                }
            }
        }
    }

    fun addWatchListItem(id: Int) {
        // The event is logged before the request, so it is recorded even if the add fails. On
        // success the loaded index's flag is changed in place, which emits no new index value. On
        // failure the error keeps the previous watchlist value as data.
        logStatEvent(AnalyticsEvent.PRODUCT_ADDED_TO_WL)
        viewModelScope.launch {
            _watchlistResult.value = try {
                watchlistRepository.add(id, ProductType.INDEX)
                val index = indexSource.data
                index?.inWatchlist = true
                Resource.success(true)
            } catch (e: Exception) {
                Resource.error(e, watchlistResultLive.data)
            }
        }
    }

    fun deleteWatchListItem(id: Int) {
        // Same flow as addWatchListItem, but for removal. On failure the previous watchlist value
        // is kept as data.
        logStatEvent(AnalyticsEvent.PRODUCT_REMOVED_FROM_WL)
        viewModelScope.launch {
            _watchlistResult.value = try {
                watchlistRepository.delete(id, ProductType.INDEX)
                val index = indexSource.data
                index?.inWatchlist = false
                Resource.success(false)
            } catch (e: Exception) {
                Resource.error(e, watchlistResultLive.data)
            }
        }
    }

    fun selectIndex(indexId: Int) {
        // Re-selecting the same id does not re-emit, but PRODUCT_OPENED is still logged on every
        // call.
        if (selectedIndexId.value != indexId) {
            selectedIndexId.value = indexId
        }
        logStatEvent(AnalyticsEvent.PRODUCT_OPENED)
    }

    fun setSourceType(sourceType: SourceType) {
        // Only a changed source type logs PRODUCT_OPENED, so passing the same type again does
        // nothing.
        if (this@IndexDetailViewModel.sourceType != sourceType) {
            this@IndexDetailViewModel.sourceType = sourceType
            logStatEvent(AnalyticsEvent.PRODUCT_OPENED)
        }
    }
}
