/*
 * Keeps three lists for the selected market mode on screen and up to date: underlyings,
 * candlesticks and indices. Setting a mode through setUnderlyingType makes each switchMap expose
 * its mediator, and when a mediator gains observers it loads its list from the repository, falling
 * back to the database cache on failure. Each load subscribes the loaded ids on the socket and
 * starts one shared collector. That collector routes incoming product and candlestick events into
 * the update channels, writes them to the database, and merges them into the current lists.
 * Sorting follows the stored sort-by-change flag and can be reapplied through resortAll.
 */
package com.obvevia.premarket.ui.underluings

import model.CandleStick
import model.CandleStickUpdate
import model.Index
import model.MarketMode
import model.ProductUpdate
import model.Underlying
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import merger.CandleStickMerger
import merger.IndexMerger
import merger.UnderlyingMerger
import base.BaseSocketViewModel
import event.EventChannel
import repository.LocalStorage
import repository.StockMarketRepository
import db.AppDatabase
import socket.SocketManager
import socket.SocketMessage
import socket.SocketMessage.CandleStickEvent
import socket.SocketMessage.SocketEvent
import socket.SubscriptionType
import util.LiveDataUtils
import network.NetworkStateManager
import network.awaitSocketManager
import errors.isCancellation
import logging.logError
import resource.Resource
import java.util.Comparator
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class UnderlyingListViewModel(
    private val stockMarketRepository: StockMarketRepository,
    private val database: AppDatabase,
    private val storage: LocalStorage,
    socketManager: SocketManager,
    networkStateManager: NetworkStateManager
) : BaseSocketViewModel(socketManager, networkStateManager) {
    /**
     * Fires only from resortAll, and only when at least one list was re-sorted.
     */
    private val refreshEvents = EventChannel<Unit>()
    /**
     * Every load reads the current mode from here, and each switchMap below starts its mediator
     * only after a mode has been set.
     */
    private val underlyingType = MutableLiveData<MarketMode>()
    private val underlyings =
        object : MediatorLiveData<Resource<List<Underlying>>>() {
            // Gaining the first observer reloads the underlyings for the current mode; with no
            // mode set nothing loads.
            override fun onActive() {
                super.onActive()
                underlyingType.value?.let { this@UnderlyingListViewModel.loadUnderlyings(it) }
            }
            // Losing the last observer calls the inherited refresh().
            override fun onInactive() {
                super.onInactive()
                this@UnderlyingListViewModel.refresh()
            }
        }
    private val underlyingsLiveData: LiveData<Resource<List<Underlying>>> =
        underlyingType.switchMap { underlyings }
    private val candleSticks =
        object : MediatorLiveData<Resource<List<CandleStick>>>() {
            override fun onActive() {
                super.onActive()
                underlyingType.value?.let { this@UnderlyingListViewModel.loadCandleSticks(it) }
            }
        }
    private val candleSticksLiveData: LiveData<Resource<List<CandleStick>>> =
        underlyingType.switchMap { candleSticks }
    private val indices =
        object : MediatorLiveData<Resource<List<Index>>>() {
            override fun onActive() {
                super.onActive()
                underlyingType.value?.let { this@UnderlyingListViewModel.loadIndices(it) }
            }
        }
    private val indicesLiveData: LiveData<Resource<List<Index>>> = underlyingType.switchMap { indices }
    
    private val productUpdates = EventChannel<List<ProductUpdate>>()
    private val candleStickUpdates = EventChannel<List<CandleStickUpdate>>()
    private val indexUpdates = EventChannel<List<ProductUpdate>>()

    val refreshEventsData: LiveData<Unit>
        get() = refreshEvents

    init {
        // A merge returns null when there is no current list yet, and those results are dropped,
        // so an update never clears or replaces a missing list.
        indices.addSource(indexUpdates.map { mergeIndices(it) }) {
            if (it != null) {
                indices.value = it
            }
        }
        underlyings.addSource(productUpdates.map { mergeUnderlyings(it) }) {
            if (it != null) {
                underlyings.value = it
            }
        }
        candleSticks.addSource(candleStickUpdates.map { mergeCandleSticks(it) }) {
            if (it != null) {
                candleSticks.value = it
            }
        }
        viewModelScope.launch {
            // Each time the connection comes back (true), all three lists reload for the current
            // mode, which also renews their socket subscriptions.
            networkStateManager.connectionState().collect {
                if (it) {
                    underlyingType.value?.let { type ->
                        this@UnderlyingListViewModel.loadUnderlyings(type)
                        this@UnderlyingListViewModel.loadIndices(type)
                        this@UnderlyingListViewModel.loadCandleSticks(type)
                    }
                }
            }
        }
    }

    /**
     * Sorting by change uses descending change with ties broken by name; otherwise the list sorts
     * by name alone.
     */
    private fun candleSortComparator(sortByChange: Boolean): Comparator<CandleStick> {
        return if (sortByChange) {
            CandleTieBreakComparator(CandleChangeComparator())
        } else {
            CandleNameComparator()
        }
    }

    private fun underlyingSortComparator(sortByChange: Boolean): Comparator<Underlying> {
        return if (sortByChange) {
            UnderlyingTieBreakComparator(UnderlyingChangeComparator())
        } else {
            UnderlyingNameComparator()
        }
    }

    // Sorts all entries but the last one, which stays at the end of the list.
    private fun sortKeepingLastCandle(list: List<CandleStick>, sortByChange: Boolean): List<CandleStick> {
        // Example: [Z, A, X] becomes [A, Z, X]; X keeps the last position whatever its name or
        // change.
        if (list.isEmpty()) return list
        val last = list.last()
        val arrayList = list.toMutableList()
        arrayList.removeAt(arrayList.size - 1)
        arrayList.sortWith(candleSortComparator(sortByChange))
        arrayList.add(last)
        return arrayList
    }

    private fun loadCandleSticks(underlyingType: MarketMode) {
        // The Loading state is shown only when nothing usable is displayed, so a reload over good
        // data keeps the old list visible until the result arrives.
        if (candleSticksLiveData.value == null || candleSticksLiveData.value is Resource.Error)
            candleSticks.value = Resource.Loading
        viewModelScope.launch {
            val resource =
                try {
                    // The fetch waits for the socket manager to be available, because the loaded
                    // ids are subscribed right after.
                    networkStateManager.awaitSocketManager()
                    val candles =
                        sortKeepingLastCandle(stockMarketRepository.candleSticks(underlyingType), storage.sortByChange())
                    subscribeToCandleUpdates(candles.map { it.id })
                    Resource.success(candles)
                } catch (exception: Exception) {
                    try {
                        val cache =
                            sortKeepingLastCandle(database.candleSticks(underlyingType), storage.sortByChange())
                        // On cancellation the cached list is still returned, but no new socket
                        // subscription is made.
                        if (!isCancellation(exception))
                            subscribeToCandleUpdates(cache.map { it.id })
                        Resource.error(exception, cache)
                    } catch (exception2: Exception) {
                        logError(exception2)
                        Resource.error(exception)
                    }
                }
            candleSticks.value = resource
        }
    }

    private fun loadIndices(underlyingType: MarketMode) {
        // Same flow as loadCandleSticks, but indices are kept in server order and never sorted.
        if (indicesLiveData.value == null || indicesLiveData.value is Resource.Error)
            indices.value = Resource.Loading
        viewModelScope.launch {
            val resource =
                try {
                    networkStateManager.awaitSocketManager()
                    val indices = stockMarketRepository.indices(underlyingType)
                    subscribeToIndexUpdates(indices.map { it.id })
                    Resource.success(indices)
                } catch (exception: Exception) {
                    try {
                        val cache = database.indices(underlyingType)
                        if (!isCancellation(exception))
                            subscribeToIndexUpdates(cache.map { it.id })
                        Resource.error(exception, cache)
                    } catch (exception2: Exception) {
                        logError(exception2)
                        Resource.error(exception)
                    }
                }
            indices.value = resource
        }
    }

    private fun loadUnderlyings(underlyingType: MarketMode) {
        if (underlyingsLiveData.value == null || underlyingsLiveData.value is Resource.Error)
            underlyings.value = Resource.Loading
        viewModelScope.launch {
            val resource =
                try {
                    networkStateManager.awaitSocketManager()
                    // The underlyings are sorted by the stored preference as read at load time,
                    // and merges keep to that same order.
                    val underlyings =
                        stockMarketRepository.underlyings(underlyingType).sortedWith(
                            underlyingSortComparator(storage.sortByChange())
                        )
                    subscribeToUnderlyingUpdates(underlyings.map { it.id })
                    Resource.success(underlyings)
                } catch (exception: Exception) {
                    try {
                        val cache =
                            database.underlyings(underlyingType).sortedWith(
                                underlyingSortComparator(storage.sortByChange())
                            )
                        if (!isCancellation(exception))
                            subscribeToUnderlyingUpdates(cache.map { it.id })
                        Resource.error(exception, cache)
                    } catch (exception2: Exception) {
                        logError(exception2)
                        Resource.error(exception)
                    }
                }
            underlyings.value = resource
        }
    }

    private suspend fun subscribeToCandleUpdates(underlyings: List<Int>) {
        // The collector starts only when subscribe returns true; a false result leaves any
        // existing collector as it is.
        if (socketManager.subscribe(underlyings, SubscriptionType.CANDLESTICK))
            subscribeToMessages()
    }

    private suspend fun subscribeToIndexUpdates(indices: List<Int>) {
        // Indices and underlyings both subscribe as PRODUCT, so their updates arrive as the same
        // SocketEvent type and handleSocketEvents splits them by id.
        if (socketManager.subscribe(indices, SubscriptionType.PRODUCT))
            subscribeToMessages()
    }

    private suspend fun subscribeToUnderlyingUpdates(underlyings: List<Int>) {
        if (socketManager.subscribe(underlyings, SubscriptionType.PRODUCT))
            subscribeToMessages()
    }

    private fun subscribeToMessages() {
        val value = messageJob
        // One collector serves all three subscriptions; a new one starts only when none exists or
        // the previous job has finished.
        val inactive = value == null || !value.isActive
        if (inactive) {
            messageJob =
                viewModelScope.launch {
                    try {
                        socketManager.events().collect {
                            handleSocketEvents(it)
                        }
                    } catch (exception: Exception) {
                        // Cancellation ends the collector quietly, for example when viewModelScope
                        // is cleared; any other failure is logged, and the collector stays stopped
                        // until the next subscribe starts one.
                        if (exception !is CancellationException)
                            logError(exception)
                    }
                }
        }
    }

    // Product updates for known indices go to the indices, all others to the underlyings.
    private suspend fun handleSocketEvents(events: List<SocketMessage>) {
        val productUpdates = events.filterIsInstance<SocketEvent>().map { it.update }
        if (productUpdates.isNotEmpty()) {
            // The split uses the indices currently held. If none are loaded yet, every product
            // update is treated as an underlying update.
            val indexIds = LiveDataUtils.listData(getIndicesData())?.map { it.id }
            if (indexIds.isNullOrEmpty()) {
                // Each batch is written to the database before it is pushed to the merge channel,
                // so the fallback cache has the same values the screen shows.
                database.updateProducts(productUpdates)
                this.productUpdates.value = productUpdates
            } else {
                val indexUpdates = productUpdates.filter { indexIds.contains(it.id) }
                if (indexUpdates.isNotEmpty()) {
                    database.updateIndices(indexUpdates)
                    this.indexUpdates.value = indexUpdates
                }
                // Example: with index ids {1, 2} and updates for ids 1, 5 and 7, id 1 goes to the
                // indices and ids 5 and 7 go to the underlyings.
                val productUpdates2 = productUpdates.filter { !indexIds.contains(it.id) }
                if (productUpdates2.isNotEmpty()) {
                    database.updateProducts(productUpdates2)
                    this.productUpdates.value = productUpdates2
                }
            }
        }
        val candleStickUpdates = events.filterIsInstance<CandleStickEvent>().map { it.update }
        if (candleStickUpdates.isNotEmpty()) {
            // Candlestick updates are stored only while a mode is set, but they are pushed to the
            // merge in either case.
            underlyingType.value?.let { database.updateCandleSticks(candleStickUpdates, it) }
            this.candleStickUpdates.value = candleStickUpdates
        }
    }

    private fun mergeCandleSticks(updates: List<CandleStickUpdate>): Resource<List<CandleStick>>? {
        // No current list means there is nothing to merge into, and the init observer drops the
        // null result.
        val candleSticks = LiveDataUtils.listData(candleSticksLiveData) ?: return null
        val sortByChange = storage.sortByChange()
        var sortNeeded = false
        val mergedCandles = candleSticks.map { candle ->
            val update = updates.lastOrNull { it.id == candle.id }
            if (update == null)
                candle
            else {
                // A re-sort is needed only when sorting by change and some update changes a change
                // value; once true, it stays true for the rest of the batch.
                if (sortByChange && !sortNeeded)
                    sortNeeded = candle.change != update.change
                // When the merger returns null, the candle stays as it was.
                CandleStickMerger.merge(candle, update) ?: candle
            }
        }
        // Even when no candle changed, a fresh success is emitted, replacing a Loading or Error
        // state with the list's data.
        return Resource.success(
            if (sortNeeded) sortKeepingLastCandle(mergedCandles, sortByChange) else mergedCandles
        )
    }

    private fun mergeIndices(updates: List<ProductUpdate>): Resource<List<Index>>? {
        val indices = LiveDataUtils.listData(indicesLiveData) ?: return null
        val mergedIndices = indices.map { index ->
            val update = updates.lastOrNull { it.id == index.id }
            // Indices are not re-sorted after a merge, so their order stays as loaded.
            if (update == null) index else IndexMerger.merge(index, update) ?: index
        }
        return Resource.success(mergedIndices)
    }

    private fun mergeUnderlyings(updates: List<ProductUpdate>): Resource<List<Underlying>>? {
        val underlyings = LiveDataUtils.listData(underlyingsLiveData) ?: return null
        val sortByChange = storage.sortByChange()
        var sortNeeded = false
        val mergedUnderlyings = underlyings.map { underlying ->
            val update = updates.lastOrNull { it.id == underlying.id }
            if (update == null)
                underlying
            else {
                if (sortByChange && !sortNeeded)
                    // Example: when sorting by change, an update moving an underlying's change
                    // from 0.02 to 0.05 sets sortNeeded, so the whole list is sorted again.
                    sortNeeded = underlying.change != update.change
                UnderlyingMerger.merge(underlying, update) ?: underlying
            }
        }
        return Resource.success(
            if (sortNeeded)
                mergedUnderlyings.sortedWith(underlyingSortComparator(sortByChange))
            else mergedUnderlyings
        )
    }

    /**
     * Sets a mediator to the value it already holds, so its observers get the current list again
     * without re-sorting. Which mediator depends on the flag: underlyings when sorting by change,
     * candlesticks otherwise.
     */
    fun resortMediators(sortByChange: Boolean) {
        if (sortByChange) {
            if (underlyings.value != null)
                underlyings.value = underlyingsLiveData.value
        } else if (this.candleSticks.value != null) {
            candleSticks.value = candleSticksLiveData.value
        }
    }

    /**
     * Re-sorts the held underlyings and candlesticks with the given flag and emits each as
     * success, even if it was in an error state. The last candle stays in place.
     */
    fun resortAll(sortByChange: Boolean) {
        var changed = false
        val underlyings = LiveDataUtils.listData(underlyingsLiveData)
        if (underlyings != null) {
            this.underlyings.value =
                Resource.success(
                    underlyings.sortedWith(
                        underlyingSortComparator(sortByChange)
                    )
                )
            changed = true
        }
        val candleSticks = LiveDataUtils.listData(candleSticksLiveData)
        if (candleSticks != null) {
            this.candleSticks.value =
                Resource.success(sortKeepingLastCandle(candleSticks, sortByChange))
            changed = true
        }
        if (changed)
            refreshEvents.value = Unit
    }

    fun setUnderlyingType(type: MarketMode) {
        // The equality check keeps a repeated mode from being set and re-emitted.
        if (underlyingType.value != type) underlyingType.value = type
    }

    fun getCandleSticksData(): LiveData<Resource<List<CandleStick>>> {
        return candleSticksLiveData
    }

    fun getIndicesData(): LiveData<Resource<List<Index>>> {
        return indicesLiveData
    }

    fun getUnderlyingsData(): LiveData<Resource<List<Underlying>>> {
        return underlyingsLiveData
    }
}

internal class CandleNameComparator : Comparator<CandleStick> {
    override fun compare(o1: CandleStick, o2: CandleStick): Int =
        compareValues((o1.name.lowercase(Locale.getDefault())), (o2.name.lowercase(Locale.getDefault())))
}

internal class CandleChangeComparator : Comparator<CandleStick> {
    /**
     * Change is scaled by 10000 and truncated, and o2 is compared first, so larger changes sort
     * first. For example, 0.05 becomes 500 and 0.03 becomes 300. Changes that truncate to the same
     * value, such as 0.12341 and 0.12349 (both 1234), compare as equal.
     */
    override fun compare(o1: CandleStick, o2: CandleStick): Int =
        compareValues((o2.change * 10000).toInt(), (o1.change * 10000).toInt())
}

/**
 * Wraps a base comparator and breaks its ties by lowercased name, so equal changes sort
 * alphabetically.
 */
internal class CandleTieBreakComparator(private val base: Comparator<CandleStick>) : Comparator<CandleStick> {
    override fun compare(o1: CandleStick, o2: CandleStick): Int {
        var result = base.compare(o1, o2)
        if (result == 0)
            result =
                compareValues(
                    (o1.name.lowercase(Locale.getDefault())),
                    (o2.name.lowercase(Locale.getDefault()))
                )
        return result
    }

}

internal class UnderlyingNameComparator : Comparator<Underlying> {
    override fun compare(o1: Underlying, o2: Underlying): Int =
        compareValues((o1.name.lowercase(Locale.getDefault())), (o2.name.lowercase(Locale.getDefault())))
}

internal class UnderlyingChangeComparator : Comparator<Underlying> {
    /**
     * Same descending, truncated comparison of change as CandleChangeComparator, here for
     * underlyings.
     */
    override fun compare(o1: Underlying, o2: Underlying): Int =
        compareValues((o2.change * 10000).toInt(), (o1.change * 10000).toInt())
}

/**
 * Breaks ties from the base comparator by lowercased name, as CandleTieBreakComparator does for
 * candles.
 */
internal class UnderlyingTieBreakComparator(private val base: Comparator<Underlying>) : Comparator<Underlying> {
    override fun compare(o1: Underlying, o2: Underlying): Int {
        var result = base.compare(o1, o2)
        if (result == 0)
            result =
                compareValues((o1.name.lowercase(Locale.getDefault())), (o2.name.lowercase(Locale.getDefault())))
        return result
    }
}
