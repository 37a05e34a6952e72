/*
 * Holds the state of a product details screen: it loads details for a chosen product id from the
 * repository, falls back to the database copy when that fails, and keeps them current from socket
 * product updates. The selected id drives the public details through a switchMap onto one
 * MediatorLiveData. That mediator fetches when it gains an observer and calls stopSocketUpdates
 * when it loses them. Socket updates are saved to the database, applied to the current details and
 * re-sent through detailsEvents. Watchlist calls update both watchlistStatus and the held details,
 * and analytics are sent only once a product id and a source type are both set.
 */
package com.obvevia.premarket.ui.quanoVan.details

import a8.ProductUpdate
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import b8.ProductUpdateHelper
import d8.StatisticsManager
import g8.BaseSocketViewModel
import j7.EventChannel
import k7.LocalStorage
import k7.QuanoVanRepository
import k7.WatchlistRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import l7.AppDatabase
import p7.AnalyticsEvent
import p7.SourceType
import r7.SocketEvent
import r7.SocketManager
import r7.SubscriptionType
import t8.LiveDataUtils
import timber.log.Timber
import u7.ExceptionUtils
import v7.NetworkStateManager
import y7.QuanoVanDetails
import y7.ProductType
import z7.Resource

class QuanoVanDetailsViewModel(
    private val quanoVanRepository: QuanoVanRepository,
    private val watchlistRepository: WatchlistRepository,
    private val statisticsManager: StatisticsManager,
    private val database: AppDatabase,
    private val storage: LocalStorage,
    socketManager: SocketManager,
    networkStateManager: NetworkStateManager
) : BaseSocketViewModel(socketManager, networkStateManager) {
    private val selectedProductId = MutableLiveData<Int>()
    /**
     * A fetch runs each time the details gain their first active observer, so coming back to the
     * screen reloads the selected product.
     */
    private val detailsStatus = object : MediatorLiveData<Resource<QuanoVanDetails>>() {
        override fun onActive() {
            super.onActive()
            selectedProductId.value?.let(::fetchDetails)
        }

        override fun onInactive() {
            super.onInactive()
            stopSocketUpdates()
        }
    }

    /**
     * The switchMap always returns the same detailsStatus instance, so changing the id does not
     * trigger onActive again; openProduct handles that case itself.
     */
    private val details = selectedProductId.switchMap { detailsStatus }
    private val watchlistStatus = MutableLiveData<Resource<Boolean>>()
    private val productUpdates = EventChannel<ProductUpdate>()
    private val detailsEvents = EventChannel<QuanoVanDetails>()

    private var sourceType: SourceType? = null

    init {
        // Each update changes the current details object in place and emits it; if no details are
        // loaded yet, this yields null.
        val updatedDetails = productUpdates.map { productUpdate ->
            LiveDataUtils.getData(getDetails())?.also {
                ProductUpdateHelper.apply(it, productUpdate)
            }
        }

        // Updated details go out through detailsEvents, not as a new detailsStatus value, and the
        // null case is dropped.
        detailsStatus.addSource(updatedDetails) {
            if (it != null) detailsEvents.value = it
        }

        viewModelScope.launch {
            // A true state triggers a refetch of the selected product, if there is one.
            networkStateManager.state().collect {
                if (it) {
                    selectedProductId.value?.let(::fetchDetails)
                }
            }
        }
    }

    private fun fetchDetails(productId: Int) {
        // Loading is shown only when there is nothing or an error on screen, so a refresh keeps
        // the current data visible.
        if (details.value == null || details.value is Resource.Error) {
            detailsStatus.value = Resource.Loading
        }

        viewModelScope.launch {
            val result = try {
                networkStateManager.cancel()

                quanoVanRepository.getQuanoVanDetails(productId).let {
                    subscribeToRtUpdates(it.productId())

                    watchlistStatus.value = Resource.success(
                        it.inWatchlist() ?: false
                    )
                    Resource.success(it)
                }
            } catch (e: Exception) {
                // Fall back to the details cached in the database
                try {
                    val cachedDetails = database.getQuanoVanDetails(productId)
                    if (cachedDetails != null) {
                        // The socket subscription is skipped after a network error; after other
                        // errors the cached details still get live updates.
                        if (!ExceptionUtils.isNetworkError(e)) {
                            subscribeToRtUpdates(cachedDetails.productId())
                        }

                        watchlistStatus.value = Resource.success(
                            cachedDetails.inWatchlist() ?: false
                        )
                    }
                    // The error carries the cached details, or null if none exist, so the screen
                    // can show stale data next to the error.
                    Resource.error(e, cachedDetails)
                } catch (e1: Exception) {
                    Timber.e(e1)
                    Resource.error(e)
                }
            }
            detailsStatus.value = result
        }
    }

    private fun logStatEvent(event: AnalyticsEvent) {
        // The do/while(false) lets either break leave early, so no event is logged until both the
        // product id and the source type are known.
        do {
            val productId = selectedProductId.value ?: break
            val eventSource = sourceType ?: break

            viewModelScope.launch {
                try {
                    statisticsManager.logEvent(productId, event, eventSource)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        } while (false)
    }

    private suspend fun subscribeToRtUpdates(productId: Int) {
        // A collector starts only if the subscription succeeds and no collector job is active, so
        // repeated fetches don't add duplicate collectors.
        if (socketManager.subscribe(productId, SubscriptionType.PRODUCT)
            && rtJob?.isActive != true
        ) {
            rtJob = viewModelScope.launch {
                try {
                    socketManager.events().filterIsInstance<SocketEvent.ProductUpdated>().collect {
                        // The update is saved before it is published, so the cached fallback in
                        // fetchDetails includes it.
                        database.insertProductUpdate(it.productUpdate())
                        productUpdates.value = it.productUpdate()
                    }
                } catch (e: Exception) {
                    // Cancellation is the normal way this job ends, so only other failures are
                    // logged.
                    if (e !is CancellationException) {
                        Timber.e(e)
                    }
                }
            }
        }
    }

    fun addWatchListItem(productId: Int) {
        logStatEvent(AnalyticsEvent.PRODUCT_ADDED_TO_WL)

        viewModelScope.launch {
            watchlistStatus.value = try {
                watchlistRepository.addToWatchlist(productId, ProductType.MINI_FUTURES)
                // Changing the held details in place keeps later reads in line with the new
                // watchlist state.
                LiveDataUtils.getData(detailsStatus)?.setInWatchlist(true)
                Resource.success(true)
            } catch (e: Exception) {
                // On failure, the previous watchlist value stays as the error's data.
                Resource.error(e, LiveDataUtils.getData(getWatchlistStatus()))
            }
        }
    }

    fun deleteWatchListItem(productId: Int) {
        logStatEvent(AnalyticsEvent.PRODUCT_REMOVED_FROM_WL)

        viewModelScope.launch {
            watchlistStatus.value = try {
                watchlistRepository.removeFromWatchlist(productId,
                    ProductType.MINI_FUTURES
                )
                LiveDataUtils.getData(detailsStatus)?.setInWatchlist(false)
                Resource.success(false)
            } catch (e: Exception) {
                Resource.error(e, LiveDataUtils.getData(getWatchlistStatus()))
            }
        }
    }

    fun getDetails(): LiveData<Resource<QuanoVanDetails>> = details
    fun getDetailsEvents(): LiveData<QuanoVanDetails> = detailsEvents
    fun getWatchlistStatus(): LiveData<Resource<Boolean>> = watchlistStatus
    fun isStorageAvailable(): Boolean = storage.isAvailable()

    fun openProduct(productId: Int) {
        // Reopening the same id does not fetch again; it only logs the open event.
        if (selectedProductId.value != productId) {
            // switchMap keeps the same source, so an already observed source fetches here.
            val alreadyActive = detailsStatus.hasActiveObservers()
            selectedProductId.value = productId
            if (alreadyActive) fetchDetails(productId)
        }

        logStatEvent(AnalyticsEvent.PRODUCT_OPENED)
    }

    fun setSourceType(sourceTypeId: SourceType) {
        // If openProduct ran before a source type was set, its event was dropped; setting the
        // source type logs it here once, and only when the value changes.
        if (sourceType != sourceTypeId) {
            sourceType = sourceTypeId

            logStatEvent(AnalyticsEvent.PRODUCT_OPENED)
        }
    }
}
