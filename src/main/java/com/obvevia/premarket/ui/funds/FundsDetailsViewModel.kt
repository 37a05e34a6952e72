/*
 * Holds a selected market mode and exposes three resources for it: market mode details,
 * underlyings and candle sticks. Each resource is a MediatorLiveData that loads from the
 * repository when it gains an observer, waits for connectivity first, falls back to the database
 * on failure, and reloads for the current mode whenever the network reports connected. Successful
 * loads subscribe socket topics, and one collecting job routes socket events: mode details replace
 * the details, while product and candle updates are saved to the database and fed through event
 * channels into merge functions that patch the current lists. Sort order comes from
 * storage.isSortDescending.
 */
package com.obvevia.premarket.ui.funds

import a8.CandleStick
import a8.CandleStickUpdate
import a8.MarketMode
import a8.MarketModeDetails
import a8.ProductUpdate
import a8.Underlying
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import b8.mergeCandleStick
import b8.mergeUnderlying
import e8.toProductType
import g8.BaseSocketViewModel
import j7.EventChannel
import k7.LocalStorage
import k7.StockMarketRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import l7.AppDatabase
import r7.SocketEvent
import r7.SocketManager
import r7.SubscriptionType
import t8.currentData
import u7.isNetworkError
import v7.NetworkStateManager
import v7.awaitConnection
import y7.ProductType
import z7.Resource

class FundsDetailsViewModel(
    private val stockMarketRepository: StockMarketRepository,
    private val database: AppDatabase,
    private val storage: LocalStorage,
    socketManager: SocketManager,
    networkStateManager: NetworkStateManager
) : BaseSocketViewModel(socketManager, networkStateManager) {
    private val viewUpdatesChannel = EventChannel<Unit>()
    /**
     * The selected mode; every public resource is a switchMap over it, so nothing is exposed until
     * setMarketMode has run, and every load reads its mode from here.
     */
    private val marketMode = MutableLiveData<MarketMode>()

    val viewUpdates: LiveData<Unit>
        get() = viewUpdatesChannel

    /**
     * Underlying list seen by the UI; it loads when it gains an active observer and calls
     * unsubscribe when it loses its last one, and it is also written by sortLists, refreshSelected
     * and merged product updates.
     */
    private val underlyingsData = object : MediatorLiveData<Resource<List<Underlying>>>() {

        override fun onActive() {
            super.onActive()
            marketMode.value?.let {
                loadUnderlyings(it)
            }
        }

        override fun onInactive() {
            super.onInactive()
            unsubscribe()
        }
    }

    private val productUpdates = EventChannel<List<ProductUpdate>>()
    val underlyings: LiveData<Resource<List<Underlying>>> =
        marketMode.switchMap { underlyingsData }

    private val candleStickUpdates = EventChannel<List<CandleStickUpdate>>()
    /**
     * Unlike the underlyings mediator, this one does nothing on going inactive; it only reloads on
     * becoming active.
     */
    private val candleSticksData: MediatorLiveData<Resource<List<CandleStick>>> =
        object : MediatorLiveData<Resource<List<CandleStick>>>() {
            override fun onActive() {
                super.onActive()
                marketMode.value?.let { loadCandleSticks(it) }
            }
        }

    val candleSticks: LiveData<Resource<List<CandleStick>>> =
        marketMode.switchMap { candleSticksData }

    /**
     * Written both by loadMarketMode and by mode detail events from the socket, so whichever
     * arrives last is shown.
     */
    private val marketModeDetails: MediatorLiveData<Resource<MarketModeDetails>> =
        object : MediatorLiveData<Resource<MarketModeDetails>>() {

            override fun onActive() {
                super.onActive()
                marketMode.value?.let { loadMarketMode(it) }
            }
        }

    val marketModeDetailsResource: LiveData<Resource<MarketModeDetails>> =
        marketMode.switchMap { marketModeDetails }

    /**
     * Socket updates flow from the channels through the merge functions; a null merge result,
     * meaning no list is loaded yet, is dropped instead of published.
     */
    init {
        val productMerged = productUpdates.map {
            mergeUnderlyings(it)
        }
        underlyingsData.addSource(productMerged) {
            it?.let { underlyingsData.value = it }
        }

        val candleMerged = candleStickUpdates.map {
            mergeCandleSticks(it)
        }
        candleSticksData.addSource(candleMerged) {
            it?.let { candleSticksData.value = it }
        }

        // Reload everything once the network is back
        viewModelScope.launch {
            networkStateManager.networkState().collect { connected ->
                if (connected) {
                    marketMode.value?.let {
                        loadMarketMode(it)
                        loadUnderlyings(it)
                        loadCandleSticks(it)
                    }
                }
            }
        }
    }

    /**
     * Reassigns the mediator the value already seen through its public LiveData, only when the
     * mediator holds a value, so observers receive the current list again.
     */
    fun refreshSelected(isUnderlyings: Boolean) {
        if (isUnderlyings) {
            if (underlyingsData.value != null) underlyingsData.value = underlyings.value
        } else {
            if (candleSticksData.value != null) candleSticksData.value = candleSticks.value
        }
    }

    /**
     * Re-sorts each list that holds data and signals viewUpdates once: with both lists loaded the
     * candle branch signals and the final check is skipped; with only underlyings loaded the final
     * check signals.
     */
    fun sortLists(sortDescending: Boolean) {
        // True when there were underlyings to sort, because the let block yields a non-null Unit.
        val underlyings = underlyings.currentData()?.let {
            underlyingsData.value =
                Resource.success(it.sortedWith(underlyingComparator(sortDescending)))
        } != null
        val candleSticks = candleSticks.currentData()?.let {
            candleSticksData.value =
                Resource.success(sortCandleSticks(it, sortDescending))
            viewUpdatesChannel.value = Unit
        } != null
        if (!candleSticks && underlyings) viewUpdatesChannel.value = Unit
    }

    fun setMarketMode(type: MarketMode) {
        // Setting an equal mode is skipped, so switchMap sees no extra emission.
        if (marketMode.value != type) marketMode.value = type
    }

    /**
     * Publishes the details or the error, and only on success subscribes to the mode topic for the
     * mode held when the request finishes.
     */
    private fun loadMarketMode(mode: MarketMode) {
        viewModelScope.launch {
            try {
                networkStateManager.awaitConnection()
                marketModeDetails.value =
                    Resource.success(stockMarketRepository.getMarketModeDetails(mode))
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine stops instead of publishing it as an
                // error.
                if (e is CancellationException) throw e
                marketModeDetails.value = Resource.error(e)
                return@launch
            }

            subscribeToModeTopic(toProductType(marketMode.value))
        }
    }

    private fun loadUnderlyings(mode: MarketMode) {
        // Loading is shown only when there is nothing usable yet, so a reload keeps the old list
        // visible until the fetch completes.
        if (underlyings.value == null || underlyings.value is Resource.Error) {
            underlyingsData.value = Resource.Loading
        }
        viewModelScope.launch {
            underlyingsData.value = fetchUnderlyings(mode)
        }
    }

    private fun loadCandleSticks(mode: MarketMode) {
        if (candleSticks.value == null || candleSticks.value is Resource.Error) {
            candleSticksData.value = Resource.Loading
        }
        viewModelScope.launch {
            candleSticksData.value = fetchCandleSticks(mode)
        }
    }

    /**
     * Returns success with the sorted network list, or on failure an error carrying the sorted
     * cached list; only when the database read also fails is the error returned without data.
     */
    private suspend fun fetchCandleSticks(mode: MarketMode): Resource<List<CandleStick>> {
        return try {
            networkStateManager.awaitConnection()
            sortCandleSticks(stockMarketRepository.getCandleSticks(mode), storage.isSortDescending())
                .also { subscribeToCandleUpdates(it.map { candleStick -> candleStick.id }) }
                .let { Resource.success(it) }
        } catch (e: Exception) {
            // Fall back to the cached candle sticks, reported together with the original error
            try {
                sortCandleSticks(database.getCandleSticks(mode), storage.isSortDescending())
                    .also {
                        // After a network error the socket subscription is skipped; any other
                        // failure still subscribes the cached ids for live updates.
                        if (!isNetworkError(e)) {
                            subscribeToCandleUpdates(it.map { candleStick -> candleStick.id })
                        }
                    }
                    .let { Resource.error(e, it) }
            } catch (databaseError: Exception) {
                // The database failure goes to rb.a_2.c, while the first failure is the one
                // reported.
                rb.a_2.c(databaseError)
                Resource.error(e)
            }
        }
    }

    /**
     * Same flow as fetchCandleSticks, with the underlying comparator and product subscriptions.
     */
    private suspend fun fetchUnderlyings(mode: MarketMode): Resource<List<Underlying>> {
        return try {
            networkStateManager.awaitConnection()
            stockMarketRepository.getUnderlyings(mode)
                .sortedWith(underlyingComparator(storage.isSortDescending()))
                .also { subscribeToUnderlyingsUpdates(it.map { underlying -> underlying.id }) }
                .let { Resource.success(it) }
        } catch (e: Exception) {
            // Fall back to the cached underlyings, reported together with the original error
            try {
                database.getUnderlyings(mode)
                    .sortedWith(underlyingComparator(storage.isSortDescending()))
                    .also {
                        if (!isNetworkError(e)) {
                            subscribeToUnderlyingsUpdates(it.map { underlying -> underlying.id })
                        }
                    }
                    .let { Resource.error(e, it) }
            } catch (databaseError: Exception) {
                rb.a_2.c(databaseError)
                Resource.error(e)
            }
        }
    }

    /**
     * Descending mode orders by price, highest first, with name as tie-break; otherwise by name
     * alone.
     */
    private fun stockComparator(sortDescending: Boolean) =
        if (sortDescending) StockPriceThenNameComparator(StockPriceComparator()) else StockNameComparator()

    private fun sortCandleSticks(
        toSort: List<CandleStick>,
        sortDescending: Boolean
    ): List<CandleStick> {
        if (toSort.isEmpty()) return toSort
        // When the list is a MutableList at runtime it is sorted in place, so the caller's list
        // itself is reordered.
        val list = if (toSort is MutableList) toSort else toSort.toMutableList()
        list.sortWith(stockComparator(sortDescending))
        return list
    }

    private fun underlyingComparator(sortDescending: Boolean) =
        if (sortDescending) UnderlyingPriceThenNameComparator(UnderlyingPriceComparator()) else UnderlyingNameComparator()

    /**
     * Message collection starts only when the socket manager reports the subscription succeeded.
     */
    private suspend fun subscribeToCandleUpdates(toSubscribe: List<Int>) {
        if (socketManager.subscribe(toSubscribe, SubscriptionType.CANDLESTICK)) subscribeToMessages()
    }

    private suspend fun subscribeToUnderlyingsUpdates(toSubscribe: List<Int>) {
        if (socketManager.subscribe(toSubscribe, SubscriptionType.PRODUCT)) subscribeToMessages()
    }

    private suspend fun subscribeToModeTopic(toSubscribe: ProductType) {
        if (socketManager.subscribeProductType(toSubscribe, SubscriptionType.MODE)) subscribeToMessages()
    }

    /**
     * Keeps at most one collecting job: a new one starts only when none exists or the last one has
     * ended, for instance after an error.
     */
    private fun subscribeToMessages() {
        if (socketJob == null || socketJob?.isActive == false) {
            socketJob = viewModelScope.launch {
                try {
                    // Each batch is split by event type, and a type with no events in the batch is
                    // ignored.
                    socketManager.events().collect { events ->
                        events.filterIsInstance<SocketEvent.ModeDetails>()
                            .map { it.data }
                            .takeIf { it.isNotEmpty() }
                            ?.let {
                                // Only the last mode details in the batch are kept.
                                marketModeDetails.value = Resource.success(it.last())
                            }

                        events.filterIsInstance<SocketEvent.Products>()
                            .map { it.data }
                            .takeIf { it.isNotEmpty() }
                            ?.let {
                                // Updates are persisted before being pushed to the channel that
                                // triggers mergeUnderlyings.
                                database.saveProductUpdates(it)
                                productUpdates.value = it
                            }

                        events.filterIsInstance<SocketEvent.CandleSticks>()
                            .map { it.data }
                            .takeIf { it.isNotEmpty() }
                            ?.let {
                                // Candle updates are saved under the current mode, skipped when no
                                // mode is set, but pushed to the channel either way.
                                marketMode.value?.let { mode ->
                                    database.saveCandleStickUpdates(it, mode)
                                }
                                candleStickUpdates.value = it
                            }
                    }
                } catch (e: Exception) {
                    // An error ends the job, which the next successful subscription restarts;
                    // cancellation passes silently.
                    if (e !is CancellationException) rb.a_2.c(e)
                }
            }
        }
    }

    /**
     * Applies the last update per id to the current list and returns null when no list is loaded.
     * Only price order depends on updates, so a resort happens only in descending mode when a
     * price changed: an item priced 10 updated to 12 sets listChanged and resorts; in name order
     * there is no resort.
     */
    private fun mergeCandleSticks(items: List<CandleStickUpdate>): Resource<List<CandleStick>>? {
        val descending = storage.isSortDescending()
        var listChanged = false
        val candleSticks = candleSticks.currentData()?.map { candleStick ->
            val update = items.lastOrNull { it.id == candleStick.id }
            update?.let {
                // Once true, listChanged stays true for the rest of the pass.
                if (descending && !listChanged) listChanged = candleStick.price != it.price
                mergeCandleStick(candleStick, it)
            } ?: candleStick
        } ?: return null
        return Resource.success(
            if (descending && listChanged) candleSticks.sortedWith(
                stockComparator(true)
            ) else candleSticks
        )
    }

    /**
     * Same merge as mergeCandleSticks, for underlyings and product updates.
     */
    private fun mergeUnderlyings(items: List<ProductUpdate>): Resource<List<Underlying>>? {
        val descending = storage.isSortDescending()
        var listChanged = false
        val underlyings = underlyings.currentData()?.map { underlying ->
            val update = items.lastOrNull { it.id == underlying.id }
            update?.let {
                if (descending && !listChanged) listChanged = underlying.price != it.price
                mergeUnderlying(underlying, it)
            } ?: underlying
        } ?: return null
        return Resource.success(
            if (descending && listChanged) underlyings.sortedWith(
                underlyingComparator(true)
            ) else underlyings
        )
    }
}
