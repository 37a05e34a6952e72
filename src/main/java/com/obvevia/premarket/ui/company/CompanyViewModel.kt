/*
 * Loads and holds one product's Underlying for a company screen, plus its watchlist flag and
 * analytics logging. Selecting an id feeds a switchMap that always returns the same custom
 * LiveData, and that LiveData reloads the selected id when it becomes active, when the network
 * reports true, or when selectProduct changes the id while it is observed. Each load tries the
 * remote repository first, falls back to the local database, and wraps the outcome in a Resource.
 * The watchlist flag lives in its own LiveData, set from each loaded product and from the add and
 * delete calls.
 */
package com.obvevia.premarket.ui.company

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import a8.Underlying
import d8.StatisticsManager
import g8.BaseSocketViewModel
import k7.LocalStorage
import k7.StockMarketRepository
import k7.WatchlistRepository
import l7.AppDatabase
import p7.AnalyticsEvent
import p7.SourceType
import r7.SocketManager
import v7.NetworkStateManager
import v7.await_connection
import y7.ProductType
import z7.Resource
import kotlinx.coroutines.launch
import t8.get_value

class CompanyViewModel(
        private val stockMarketRepository: StockMarketRepository,
        private val watchlistRepository: WatchlistRepository,
        private val statisticsManager: StatisticsManager,
        private val database: AppDatabase,
        private val storage: LocalStorage,
        socketManager: SocketManager,
        networkStateManager: NetworkStateManager
) : BaseSocketViewModel(socketManager, networkStateManager) {
    /**
     * Stays null until setSourceType runs, and logStatEvent drops events while it is null.
     */
    private var sourceType: SourceType? = null

    private val watchlistStateLive: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    private val selectedProductId: MutableLiveData<Int> = MutableLiveData()
    /**
     * Becoming active reloads the selected product, and selectProduct reloads it when the id changes
     * while this source is already observed, so selecting an id is enough to start loading it.
     */
    private val productIdTrigger: MutableLiveData<Resource<Underlying>> =
            object : MutableLiveData<Resource<Underlying>>() {
                // Reload the selected product whenever an observer becomes active
                override fun onActive() {
                    this@CompanyViewModel.selectedProductId.value?.let { loadUnderlyingById(it) }
                }
            }

    /**
     * The same trigger is returned for every id, so the observed source never changes and the id
     * only decides what loadUnderlyingById fetches.
     */
    val underlying: LiveData<Resource<Underlying>> =
            selectedProductId.switchMap { productIdTrigger }
    val watchlistState: LiveData<Resource<Boolean>>
        get() = watchlistStateLive
    val isStored: Boolean
        get() = storage.is_stored()

    init {
        viewModelScope.launch {
            // Each true emission reloads the current id, so returning online refreshes the
            // product; nothing happens before an id is selected.
            networkStateManager.networkState().collect { state: Boolean ->
                if (state) {
                    selectedProductId.value?.let(::loadUnderlyingById)
                }
            }
        }
    }

    private fun loadUnderlyingById(productId: Int) {
        // Loading is shown only when there is no value or an error, so a refresh keeps the old
        // data visible until the new result arrives.
        if (underlying.value == null || underlying.value is Resource.Error) {
            productIdTrigger.value = Resource.Loading
        }
        viewModelScope.launch {
            val newState = try {
                networkStateManager.await_connection()
                val newValue = stockMarketRepository.get_underlying_by_id(productId).also {
                    watchlistStateLive.value = Resource.success(it.is_on_watchlist() ?: false)
                }
                Resource.success(newValue)
            } catch (e: Exception) {
                // Fall back to the locally stored copy when the remote request fails
                try {
                    val newValue = database.get_underlying_by_id(productId)
                    newValue?.let {
                        watchlistStateLive.value = Resource.success(it.is_on_watchlist() ?: false)
                    }
                    // Even when a cached copy exists, the state is an error carrying that copy,
                    // which may be null, so observers can show data and the failure together.
                    Resource.error(e, newValue)
                } catch (e1: Exception) {
                    rb.a_2.c(e1)
                    Resource.error(e)
                }
            }
            productIdTrigger.value = newState
        }
    }

    private fun logStatEvent(event: AnalyticsEvent) {
        val productId = selectedProductId.value
        val source = sourceType
        // Missing values drop the event rather than queue it; for example, selectProduct before
        // setSourceType logs nothing, and setSourceType later logs PRODUCT_OPENED.
        if (productId != null && source != null) {
            viewModelScope.launch {
                try {
                    statisticsManager.log_event(productId, event, source)
                } catch (e: Exception) {
                    rb.a_2.c(e)
                }
            }
        }
    }

    fun selectProduct(productId: Int) {
        // An unchanged id skips the reload but still logs an open event below.
        if (selectedProductId.value == null || selectedProductId.value != productId) {
            // This is read before setting the id because an inactive trigger loads through
            // onActive once observed, while an active one gets no onActive and needs this explicit
            // load.
            val wasActive = productIdTrigger.hasActiveObservers()
            selectedProductId.value = productId
            if (wasActive) loadUnderlyingById(productId)
        }
        logStatEvent(AnalyticsEvent.PRODUCT_OPENED)
    }

    fun setSourceType(sourceTypeId: SourceType) {
        if (this.sourceType != sourceTypeId) {
            this.sourceType = sourceTypeId
            logStatEvent(AnalyticsEvent.PRODUCT_OPENED)
        }
    }

    fun addWatchListItem(productType: ProductType, productId: Int) {
        logStatEvent(AnalyticsEvent.PRODUCT_ADDED_TO_WL)
        viewModelScope.launch {
            val newWatchlistState = try {
                watchlistRepository.send_favorite_status(productId, productType)
                // The cached Underlying is changed in place without a new emission, so only
                // watchlistState tells observers about the change.
                productIdTrigger.get_value()?.set_is_on_watchlist(true)
                Resource.success(true)
            } catch (e: Exception) {
                // A failed call keeps the previous flag as the error's data.
                Resource.error(e, watchlistState.get_value())
            }
            watchlistStateLive.value = newWatchlistState
        }
    }

    fun deleteWatchListItem(productType: ProductType, productId: Int) {
        logStatEvent(AnalyticsEvent.PRODUCT_REMOVED_FROM_WL)
        viewModelScope.launch {
            val newWatchlistState = try {
                watchlistRepository.delete_favorite_status(productId, productType)
                productIdTrigger.get_value()?.set_is_on_watchlist(false)
                Resource.success(false)
            } catch (e: Exception) {
                // Same as adding: the previous flag survives as error data.
                Resource.error(e, watchlistState.get_value())
            }
            watchlistStateLive.value = newWatchlistState
        }
    }
}
