/*
 * Holds the state of a fund detail screen: the selected fund id, the loaded fund wrapped in a
 * Resource, and whether that fund is in the watchlist. Calling selectProduct feeds productLiveData
 * from an inner LiveData whose onActive starts loadFundById. That load asks the repository first
 * and falls back to the local database. A network-state flow collected in init reloads the
 * selected fund whenever it emits true. Adding or removing a watchlist item updates watchlisted
 * and flips isInWatchlist on the loaded fund. Analytics events go out only once both an id and a
 * source type are set.
 */
package com.obvevia.premarket.ui.company

import a8.Underlying
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import d8.StatisticsManager
import g8.BaseSocketViewModel
import k7.LocalStorage
import k7.StockMarketRepository
import k7.WatchlistRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import l7.AppDatabase
import p7.AnalyticsEvent
import p7.SourceType
import r7.SocketManager
import t8.resourceData
import v7.NetworkStateManager
import v7.checkConnection
import y7.ProductType
import z7.Resource

class FundsCompanyViewModel(
    private val stockMarketRepository: StockMarketRepository,
    private val watchlistRepository: WatchlistRepository,
    private val statisticsManager: StatisticsManager,
    private val database: AppDatabase,
    private val storage: LocalStorage,
    socketManager: SocketManager,
    networkStateManager: NetworkStateManager,
) : BaseSocketViewModel(socketManager, networkStateManager) {

    private var sourceType: SourceType? = null
    private val watchlistedLiveData = MutableLiveData<Resource<Boolean>>()
    private val selectedProductIdLiveData = MutableLiveData<Int>()
    private val selectedProductLiveData = SelectedProductLiveData()
    /**
     * switchMap always returns the same inner LiveData, so productLiveData stays empty until the
     * first id arrives, and later ids keep that same source.
     */
    val productLiveData: LiveData<Resource<Underlying>> = selectedProductIdLiveData.switchMap { selectedProductLiveData }

    val watchlisted: LiveData<Resource<Boolean>> get() = watchlistedLiveData
    val isStored: Boolean get() = storage.isStored()

    init {
        viewModelScope.launch {
            networkStateManager.observeNetworkState()
                .collect(WatchlistFlowCollector())
        }
    }

    private fun loadFundById(id: Int) {
        // Loading is shown only when there is nothing usable yet, so a reload over a successful
        // result keeps the old data on screen.
        if (productLiveData.value == null || productLiveData.value is Resource.Error) {
            selectedProductLiveData.value = Resource.Loading
        }
        viewModelScope.launch {
            selectedProductLiveData.value =
                try {
                    // An exception from the connection check or from the fetch lands in the catch
                    // below and goes to the database fallback.
                    networkStateManager.checkConnection()
                    val fundDetailsById = stockMarketRepository.getFundById(id)
                    // A null watchlist flag from the server counts as false.
                    watchlistedLiveData.value = Resource.success(fundDetailsById.isInWatchlist ?: false)
                    Resource.success(fundDetailsById)
                } catch (e: Exception) {
                    // Fall back to the locally stored fund
                    try {
                        val fundById = database.findFundById(id)
                        fundById?.let { watchlistedLiveData.value = Resource.success(it.isInWatchlist ?: false) }
                        // The error still carries the cached fund, or null if there is none, so
                        // the screen can show stale data next to the error.
                        Resource.error(
                            exception = e,
                            data = fundById
                        )
                    } catch (databaseException: Exception) {
                        rb.a_2.c(databaseException)
                        Resource.error(
                            exception = e
                        )
                    }
                }
        }
    }

    fun deleteWatchListItem(productType: ProductType, id: Int) {
        logStatEvent(AnalyticsEvent.PRODUCT_REMOVED_FROM_WL)
        viewModelScope.launch {
            val resource: Resource<Boolean>
            resource = try {
                watchlistRepository.deleteItem(id, productType)
                // The flag is changed in place on the current data without setting a new value, so
                // productLiveData observers are not notified of it.
                selectedProductLiveData.resourceData()?.isInWatchlist = false
                Resource.success(false)
            } catch (e: java.lang.Exception) {
                // On failure the previous watchlist value is kept as the error's data, so the
                // toggle does not change.
                Resource.error(
                    exception = e,
                    data = watchlistedLiveData.resourceData()
                )
            }
            watchlistedLiveData.value = resource
        }
    }

    private fun logStatEvent(event: AnalyticsEvent) {
        val productId = selectedProductIdLiveData.value
        val sourceType = sourceType
        // Nothing is logged until both values exist. For example, selectProduct(5) before any
        // source type logs nothing, and a later setSourceType then logs PRODUCT_OPENED for fund 5.
        productId?.let {
            sourceType?.let {
                viewModelScope.launch {
                    try {
                        statisticsManager.logEvent(productId, event, it)
                    } catch (e: Exception) {
                        rb.a_2.c(e)
                    }
                }
            }
        }
    }

    fun selectProduct(id: Int) {
        // An equal id is not reassigned, so switchMap is not re-run, but PRODUCT_OPENED is still
        // logged on every call.
        if (selectedProductIdLiveData.value != id) selectedProductIdLiveData.value = id
        logStatEvent(AnalyticsEvent.PRODUCT_OPENED)
    }

    fun setSourceType(sourceTypeId: SourceType) {
        // Setting the same source type again logs nothing.
        if (sourceType != sourceTypeId) {
            sourceType = sourceTypeId
            logStatEvent(AnalyticsEvent.PRODUCT_OPENED)
        }
    }

    fun addWatchListItem(productType: ProductType, id: Int) {
        logStatEvent(AnalyticsEvent.PRODUCT_ADDED_TO_WL)
        viewModelScope.launch {
            val resource: Resource<Boolean>
            resource = try {
                watchlistRepository.addItem(id, productType)
                selectedProductLiveData.resourceData()?.isInWatchlist = true
                Resource.success(true)
            } catch (e: Exception) {
                Resource.error(exception = e, data = watchlistedLiveData.resourceData())
            }
            watchlistedLiveData.value = resource
        }
    }

    // Reloads the selected fund whenever the network state reports true
    private inner class WatchlistFlowCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                selectedProductIdLiveData.value?.let { loadFundById(it) }
            }
        }
    }

    // Loads the selected fund as soon as the product data gets observed
    private inner class SelectedProductLiveData : MutableLiveData<Resource<Underlying>>() {
        override fun onActive() {
            // onActive runs whenever this LiveData gains its first active observer, so coming back
            // to the screen reloads the fund.
            selectedProductIdLiveData.value?.let { loadFundById(it) }
        }
    }
}
