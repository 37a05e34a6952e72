/*
 * Backs a warrant detail screen. The selected product id feeds a mediator LiveData that loads the
 * warrant when it is observed and calls stopRtUpdates when it is no longer observed. Loading tries
 * the repository and subscribes to socket updates. If that fails, it falls back to the database
 * copy, which is published inside an error. Socket events are saved, applied in place to the
 * loaded warrant and re-emitted through productUpdates. Watchlist changes update statusLiveData
 * and the warrant's flag, and analytics events are sent only once both an id and a source type are
 * known.
 */
package com.obvevia.premarket.ui.detailWarrant

import analytics.AnalyticsEvent
import analytics.SourceType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import base.BaseSocketViewModel
import data.LocalStorage
import data.WarrantsRepository
import data.WatchlistRepository
import errors.isConnectionError
import events.EventChannel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import logging.AppLogger
import mappers.applyUpdate
import model.ProductType
import model.Warrant
import network.NetworkStateManager
import network.checkConnection
import persistence.AppDatabase
import resource.Resource
import socket.SocketManager
import socket.SocketMessage
import socket.SubscriptionType
import statistics.StatisticsManager
import updates.ProductUpdate
import utils.dataOrNull

class WarrantDetailViewModel(
    private val warrantsRepository: WarrantsRepository,
    private val watchlistRepository: WatchlistRepository,
    private val statisticsManager: StatisticsManager,
    private val database: AppDatabase,
    private val storage: LocalStorage,
    socketManager: SocketManager,
    networkStateManager: NetworkStateManager,
) : BaseSocketViewModel(socketManager, networkStateManager) {

    //region Private Fields
    /**
     * what kind of product is tapped
     */
    private var sourceTypeId: SourceType? = null
    /**
     * Written by openProduct. Read by onActive, the reconnect collector and logStatEvent to decide
     * what to load and which product to track.
     */
    private val _selectedProductId = MutableLiveData<Int>()

    /**
     * loads the selected product when it becomes observed
     */
    private val productSelectionObserver:
            MediatorLiveData<Resource<Warrant>> =
        object
            : MediatorLiveData<Resource<Warrant>>() {

            // Runs when productLiveData gains an active observer, so a load happens on first
            // observation and again each time the screen becomes active.
            override fun onActive() {
                super.onActive()
                // Null until openProduct has run, so observing early loads nothing.
                _selectedProductId.value?.let {
                    loadDetailWarrant(it)
                }
            }

            // Pairs with subscribeToRtUpdates: once nothing observes the product, the real-time
            // updates are stopped.
            override fun onInactive() {
                super.onInactive()
                stopRtUpdates()
            }
        }

    /**
     * define which product to load by its [_selectedProductId]
     */
    val productLiveData:
            LiveData<Resource<Warrant>> = _selectedProductId.switchMap {
        // The same mediator is returned for every id. The id itself is read inside onActive and
        // the reconnect collector, not passed through here.
        productSelectionObserver
    }

    /**
     * Set on every load, from the warrant's watch flag, and after every watchlist add or delete.
     */
    private val statusLiveData = MutableLiveData<Resource<Boolean>>()
    //endregion

    /**
     * used to update watch status of [productLiveData]
     */
    val addStatus: LiveData<Resource<Boolean>>
        get() = statusLiveData

    /**
     * real-time product updates received from the socket
     */
    private val productUpdateFlow = EventChannel<ProductUpdate>()

    /**
     * Carries the warrant object after an update has been applied, so observers get the same
     * mutated instance that productLiveData holds.
     */
    private val _productUpdates = EventChannel<Warrant>()

    /**
     * used for observing on product's real-time update
     */
    val productUpdates: LiveData<Warrant>
        get() = _productUpdates

    init {
        // Attached as a mediator source, so updates are only applied while the mediator is active.
        productSelectionObserver.addSource(
            productUpdateFlow.map {
                // The update is applied in place to the warrant already held; before any warrant
                // is loaded, or for another product on the shared socket, this yields null and
                // nothing is emitted.
                productLiveData.dataOrNull()?.takeIf { warrant -> warrant.id == it.id }?.apply {
                    applyUpdate(it)
                }
            }) {
            // Non-null only when the update matched the loaded warrant's id.
            it?.apply {
                _productUpdates.value = this
            }
        }

        // A reconnect (true) reloads the current product. A disconnect (false) is ignored.
        viewModelScope.launch {
            networkStateManager.connectionChanges().collect {
                if (it) {
                    _selectedProductId.value?.let { productId ->
                        loadDetailWarrant(productId)
                    }
                }
            }
        }
    }

    //region Private Methods
    /**
     * fetches [Warrant] whether from server or local database
     */
    private fun loadDetailWarrant(productId: Int) {
        // Loading is shown only when there is no result yet or the last one was an error, so a
        // refresh after a success keeps the old data visible.
        if (productLiveData.value == null
            || productLiveData.value is Resource.Error) {
            productSelectionObserver.value = Resource.Loading
        }

        viewModelScope.launch {
            var networkError: Exception? = null

            // Any exception from the connection check or the fetch is kept in networkError, and
            // the database fallback below handles it.
            try {
                networkStateManager.checkConnection()
                warrantsRepository.getWarrant(productId)
                    .apply {
                        // Subscribes before publishing, so updates can start arriving for the
                        // warrant that is about to be shown.
                        subscribeToRtUpdates(id)
                        statusLiveData.value =
                            Resource.success(isInWatchlist ?: false)
                        productSelectionObserver.value =
                            Resource.success(this)
                    }
            } catch (e: Exception) {
                networkError = e
            }

            if (networkError != null) {
                try {
                    // A cached warrant is published together with the error, so the screen can
                    // show stale data alongside the failure.
                    database.findWarrant(productId)
                        ?.run {
                            // The socket subscription is skipped when the failure was a connection
                            // error.
                            if (!networkError.isConnectionError()) {
                                subscribeToRtUpdates(id)
                            }
                            statusLiveData.value =
                                Resource.success(isInWatchlist ?: false)
                            productSelectionObserver.value =
                                Resource.error(networkError, this)
                        }
                        ?: run {
                            productSelectionObserver.value =
                                Resource.error(networkError, null)
                        }
                } catch (e: Exception) {
                    AppLogger.error(e)
                    productSelectionObserver.value =
                        Resource.error(networkError, null)
                }
            }
        }
    }

    /**
     * logs stat usage
     */
    private fun logStatEvent(event: AnalyticsEvent) {
        // Both values are snapshotted. If either is missing the event is dropped; for example,
        // openProduct(5) before setSourceTypeId logs nothing.
        val productId = _selectedProductId.value
        val sourceType = sourceTypeId

        if (productId != null && sourceType != null) {
            viewModelScope.launch {
                try {
                    // Tracking failures are logged and never reach the UI.
                    statisticsManager.trackEvent(productId, event, sourceType)
                } catch (e: Exception) {
                    AppLogger.error(e)
                }
            }
        }
    }

    private suspend
    fun subscribeToRtUpdates(productId: Int) {
        // A collector is only started when subscribe returns true. If the existing job is still
        // active it is kept, so repeated loads never run two collectors.
        if (socketManager
                .subscribe(productId, SubscriptionType.PRODUCT)) {
            rtUpdatesJob?.run {
                if (isActive) {
                    return
                }
            }
            rtUpdatesJob = viewModelScope.launch {
                try {
                    socketManager
                        .messages()
                        .filterIsInstance<SocketMessage.SocketEvent>()
                        .collect {
                            // Each update is saved before it is pushed, so a later database
                            // fallback sees the newest values.
                            database.saveProductUpdate(it.productUpdate)
                            productUpdateFlow.value = it.productUpdate
                        }
                } catch (e: Exception) {
                    // Cancellation of the job or of viewModelScope ends the collection normally
                    // and is not logged.
                    if (e !is CancellationException) {
                        AppLogger.error(e)
                    }
                }
            }
        }
    }
    //endregion

    //region Public APIs
    fun addWatchListItem(productId: Int) {

        // The event is logged before the request, so failed adds are counted too.
        logStatEvent(AnalyticsEvent.PRODUCT_ADDED_TO_WL)

        viewModelScope.launch {
            statusLiveData.value =
                try {
                    // On success, the loaded warrant's flag is updated in place. On failure, the
                    // status becomes an error carrying the previous status value.
                    watchlistRepository.addItem(productId, ProductType.WARRANT)
                    productSelectionObserver
                        .dataOrNull()?.isInWatchlist = true
                    Resource.success(true)
                } catch (e: Exception) {
                    Resource.error(e, statusLiveData
                        .dataOrNull())
                }
        }
    }

    fun deleteWatchListItem(productId: Int) {

        logStatEvent(AnalyticsEvent.PRODUCT_REMOVED_FROM_WL)

        viewModelScope.launch {
            statusLiveData.value =
                try {
                    // Mirrors addWatchListItem, setting the flag and status to false on success.
                    watchlistRepository.deleteItem(productId, ProductType.WARRANT)
                    productSelectionObserver
                        .dataOrNull()?.isInWatchlist = false
                    Resource.success(false)
                } catch (e: Exception) {
                    Resource.error(e, statusLiveData
                        .dataOrNull())
                }
        }
    }

    fun isStorageAvailable() = storage.isAvailable()

    /**
     * triggers when user taps on a product item
     * in products list
     */
    fun openProduct(productId: Int) {
        // The id is only written when it changes, so reopening the same product re-emits nothing.
        // The open event is logged in every case.
        if (_selectedProductId.value != null) {
            if (_selectedProductId.value != productId) {
                _selectedProductId.value = productId
            }
        } else {
            _selectedProductId.value = productId
        }

        logStatEvent(AnalyticsEvent.PRODUCT_OPENED)
    }

    fun setSourceTypeId(sourceTypeId: SourceType) {
        // A new source type logs PRODUCT_OPENED again, which covers an open that was dropped
        // because the type was still unset; setting the same type does nothing.
        if (this.sourceTypeId != sourceTypeId) {
            this.sourceTypeId = sourceTypeId
            logStatEvent(AnalyticsEvent.PRODUCT_OPENED)
        }
    }
    //endregion
}
