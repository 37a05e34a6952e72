/*
 * Backs a watchlist screen: it loads the watchlist into nine sorted sections, keeps their models
 * current from socket product updates, and runs a local name search with highlighted matches. The
 * mediator's active and inactive hooks tie loading and real-time unsubscription to whether the
 * screen is observing. fetchWatchlist stores the sections, subscribes their ids and starts one
 * polling job. That job feeds each batch of payloads into productIds, and applyProductUpdates
 * mutates the shared section models in place, persists each change and publishes the touched ids
 * on sectionsLiveData. Removal edits the sections and republishes them, and search runs through a
 * switchMap from query to database lookup.
 */
package com.obvevia.premarket.ui.watchlist

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.connection.SocketEvent
import app.connection.SocketManager
import app.connection.SocketTopic
import app.connection.payload
import app.connection.pollEvents
import app.connection.subscribe
import app.connection.unsubscribe
import app.repository.updateCrypto
import app.repository.updateFund
import app.repository.updateFx
import app.repository.updateQuanoVan
import app.repository.updateUnderlying
import app.repository.updateWarrant
import app.livedata.SingleLiveEvent
import logging.ErrorLogger
import app.connection.NetworkStateManager
import app.connection.awaitNetwork
import app.realtime.BaseSocketViewModel
import app.repository.PremarketDao
import app.util.ZurichTimeConfig
import app.util.normalizeForSearch
import app.watchlist.HighlightedSearchProduct
import com.obvevia.premarket.models.ProductType
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.ProductUpdateModel
import com.obvevia.premarket.models.serverModels.ext.update
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.map
import premarket.repository.WatchlistRepository

class WatchlistViewModel(
    private val watchlistRepository: WatchlistRepository,
    private val database: PremarketDao,
    private val defaultDispatcher: CoroutineDispatcher,
    socketManager: SocketManager,
    networkStateManager: NetworkStateManager
) : BaseSocketViewModel(socketManager, networkStateManager) {

    /**
     * Besides holding the list result, this mediator forwards the ids produced by
     * applyProductUpdates. Per LiveData rules, that added source is observed only while the
     * mediator itself has active observers.
     */
    private val watchlistResultMediator = object : MediatorLiveData<Resource<List<List<WatchlistItem>>>>() {
        override fun onActive() {
            super.onActive()
            fetchWatchlist()
        }

        override fun onInactive() {
            super.onInactive()
            unsubscribeFromRtUpdates()
        }
    }
    val watchlistResult: LiveData<Resource<List<List<WatchlistItem>>>>
        get() = watchlistResultMediator

    private val searchQueryData = MutableLiveData<String>()
    val searchQuery: LiveData<String>
        get() = searchQueryData
    /**
     * switchMap drops the previous query's LiveData, so only results for the latest query reach
     * observers.
     */
    val searchResults = searchQueryData.switchMap {
        searchProducts(it)
    }

    /**
     * Receives each batch of update payloads from the polling job, set from the main-thread
     * viewModelScope.
     */
    private val productIds = SingleLiveEvent<List<ProductUpdateModel>>()
    private val sectionsData = SingleLiveEvent<List<Int>>()
    val sectionsLiveData: LiveData<List<Int>>
        get() = sectionsData
    val removeResult = SingleLiveEvent<Resource<Int>>()

    /**
     * The outer order is fixed by fetchWatchlist. The lists are replaced wholesale on fetch and
     * removal, but their item models are mutated in place by applyProductUpdates.
     */
    private var sections: List<List<WatchlistItem>> = emptyList()

    /**
     * Set only after initialize succeeds, so a failed attempt is tried again on the next fetch.
     */
    private var initialized = false

    init {
        // The value delivered here is the list of updated product ids returned by
        // applyProductUpdates.
        watchlistResultMediator.addSource(productIds.map(::applyProductUpdates)) { sectionStart ->
            sectionsData.value = sectionStart
        }

        // Runs for the ViewModel's lifetime; a reconnect triggers a refetch only while the screen
        // observes the result.
        viewModelScope.launch {
            networkStateManager.networkState
                .collect { isConnected ->
                    if (isConnected && watchlistResultMediator.hasActiveObservers()) {
                        fetchWatchlist()
                    }
                }
        }
    }

    private fun fetchWatchlist() {
        // Loading is shown only when there is no data or the last attempt failed, so a refresh
        // keeps the current list visible until the new one arrives.
        if (watchlistResult.value == null || watchlistResult.value is Resource.Failure) {
            watchlistResultMediator.value = Resource.Loading
        }

        viewModelScope.launch {
            // Any exception, including one from awaitNetwork, turns the whole result into a
            // Failure that replaces the previous list.
            watchlistResultMediator.value = try {
                networkStateManager.awaitNetwork()
                val watchlistModel = watchlistRepository.getWatchlistInfo()
                sections = listOf(
                    watchlistModel.underlyings.orEmpty().asSequence().map { WatchlistItem.UnderlyingItem(it) }.sortedBy { it.sortKey }.toList(),
                    watchlistModel.warrants.orEmpty().asSequence().map { WatchlistItem.WarrantItem(it) }.sortedBy { it.sortKey }.toList(),
                    watchlistModel.quanoVan.orEmpty().asSequence().map { WatchlistItem.QuanoVanItem(it) }.sortedBy { it.sortKey }.toList(),
                    watchlistModel.index.orEmpty().asSequence().map { WatchlistItem.IndexItem(it) }.sortedBy { it.sortKey }.toList(),
                    watchlistModel.currencyPairs.orEmpty().asSequence().map { WatchlistItem.FxItem(it) }.sortedBy { it.sortKey }.toList(),
                    watchlistModel.preciousMetals.orEmpty().asSequence().map { WatchlistItem.FxItem(it) }.sortedBy { it.sortKey }.toList(),
                    watchlistModel.cryptos.orEmpty().asSequence().map { WatchlistItem.CryptoItem(it) }.sortedBy { it.sortKey }.toList(),
                    watchlistModel.mutualFunds.orEmpty().asSequence().map { WatchlistItem.MutualFundItem(it) }.sortedBy { it.sortKey }.toList(),
                    watchlistModel.etfs.orEmpty().asSequence().map { WatchlistItem.EtfItem(it) }.sortedBy { it.sortKey }.toList()
                )
                // Every id across all sections is subscribed in one call.
                subscribeProducts(sections.flatten().map { it.id })
                Resource.success(sections)
            } catch (e: Exception) {
                Resource.failure(e)
            }
        }

        // Runs in its own coroutine, concurrently with the fetch, and is not awaited by it.
        if (!initialized) {
            viewModelScope.launch {
                try {
                    watchlistRepository.initialize()
                    initialized = true
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
            }
        }
    }

    /**
     * Starts polling only when the subscribe call reports true, and reuses a running rtJob so
     * repeated fetches never start a second poller.
     */
    private suspend fun subscribeProducts(productIds: List<Int>) {
        if (socketManager.subscribe(productIds, SocketTopic.PRODUCT)) {
            if (rtJob?.isActive == true) {
                return
            }
            rtJob = viewModelScope.launch {
                try {
                    // Each emission is a list of events; non-update events are dropped and only
                    // the payloads of SocketUpdate events are forwarded.
                    socketManager.pollEvents()
                        .map {
                            it
                                .filterIsInstance<SocketEvent.SocketUpdate>()
                                .map { update -> update.payload }
                        }
                        .collect {
                            this@WatchlistViewModel.productIds.value = it
                        }
                } catch (e: Exception) {
                    // Cancellation is expected when the job is stopped or the scope is cleared, so
                    // it is not logged.
                    if (e !is CancellationException) {
                        ErrorLogger.log(e)
                    }
                }
            }
        }
    }

    /**
     * For each item, findLast picks the last update with its id, so the later one wins. For
     * example, a batch [{id 5, a}, {id 5, b}] applies only b to item 5. The returned ids cover the
     * whole batch, including duplicates and ids not in any section.
     */
    private fun applyProductUpdates(updates: List<ProductUpdateModel>): List<Int> {
        sections.asSequence().flatten().forEach { item ->
            val update = updates.findLast { it.id == item.id } ?: return@forEach
            when (item) {
                is WatchlistItem.UnderlyingItem -> {
                    item.model.update(update)
                    saveUnderlyingUpdate(update)
                }
                is WatchlistItem.WarrantItem -> {
                    item.model.update(update)
                    saveWarrantUpdate(update)
                }
                is WatchlistItem.QuanoVanItem -> {
                    item.model.update(update)
                    saveQuanoVanUpdate(update)
                }
                is WatchlistItem.IndexItem -> {
                    item.model.update(update)
                    saveIndexUpdate(update)
                }
                is WatchlistItem.FxItem -> {
                    item.model.update(update)
                    saveFxUpdate(update)
                }
                is WatchlistItem.CryptoItem -> {
                    item.model.update(update)
                    saveCryptoUpdate(update)
                }
                is WatchlistItem.MutualFundItem -> {
                    item.model.update(update)
                    saveFundUpdate(update)
                }
                is WatchlistItem.EtfItem -> {
                    // ETFs are persisted through the same fund update as mutual funds.
                    item.model.update(update)
                    saveFundUpdate(update)
                }
            }.let { }
        }
        return updates.map { it.id }
    }

    /**
     * Each save helper below launches its own coroutine and only logs failures. The in-memory
     * model has already been updated either way.
     */
    private fun saveCryptoUpdate(model: ProductUpdateModel) {
        viewModelScope.launch {
            try {
                database.updateCrypto(model)
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    private fun saveFundUpdate(model: ProductUpdateModel) {
        viewModelScope.launch {
            try {
                database.updateFund(model)
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    private fun saveFxUpdate(model: ProductUpdateModel) {
        viewModelScope.launch {
            try {
                database.updateFx(model)
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    private fun saveIndexUpdate(model: ProductUpdateModel) {
        viewModelScope.launch {
            try {
                database.updateIndex(model)
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    private fun saveQuanoVanUpdate(model: ProductUpdateModel) {
        viewModelScope.launch {
            try {
                database.updateQuanoVan(model)
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    private fun saveUnderlyingUpdate(model: ProductUpdateModel) {
        viewModelScope.launch {
            try {
                database.updateUnderlying(model)
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    private fun saveWarrantUpdate(model: ProductUpdateModel) {
        viewModelScope.launch {
            try {
                database.updateWarrant(model)
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    /**
     * Deletes on the server first, then unsubscribes the id, then removes its first occurrence
     * from the first section that holds it and republishes. An id absent from the sections still
     * yields success with the lists unchanged. Any exception yields a failure result.
     */
    fun removeProduct(id: Int, productType: ProductType) {
        viewModelScope.launch {
            removeResult.value = try {
                watchlistRepository.deleteProduct(id, productType)
                socketManager.unsubscribe(listOf(id), SocketTopic.PRODUCT)
                val sectionIndex = sections.indexOfFirst { section -> section.any { item -> item.id == id } }
                if (sectionIndex >= 0) {
                    val section = sections[sectionIndex]
                    // indexOfFirst cannot return -1 here, because section.any already matched this
                    // id.
                    val newSection = section.toMutableList().apply { removeAt(section.indexOfFirst { item -> item.id == id }) }
                    sections = sections.toMutableList().apply { this[sectionIndex] = newSection }
                    watchlistResultMediator.value = Resource.success(sections)
                }
                // Once every section is empty, real-time updates are stopped.
                if (sections.all { it.isEmpty() }) {
                    unsubscribeFromRtUpdates()
                }
                Resource.success(id)
            } catch (e: Exception) {
                Resource.failure(e)
            }
        }
    }

    fun setSearchQuery(query: String?) {
        // The comparison uses the raw argument, so a null while the query is already empty still
        // sets the value and re-runs the search.
        if (searchQueryData.value != query) {
            searchQueryData.value = query ?: ""
        }
    }

    private fun searchProducts(query: String): LiveData<Resource<List<HighlightedSearchProduct>>> {
        // An empty query returns an immediate empty success without touching the database.
        if (query.isEmpty()) {
            return MutableLiveData<Resource<List<HighlightedSearchProduct>>>().apply { value = Resource.success(listOf()) }
        }
        // Emits exactly once, either a success or a failure.
        return liveData(viewModelScope.coroutineContext) {
            emit(
                try {
                    val searchResult = database.findByName(query)
                    Resource.success(
                        withContext(defaultDispatcher) {
                            // The query is trimmed, normalized and split on whitespace into terms.
                            // Highlighting runs on defaultDispatcher, off the main thread.
                            val searchTerms = ZurichTimeConfig.INSTANCE.whitespaceRegex.split(query.trim().normalizeForSearch())
                            searchResult.map { HighlightedSearchProduct(
                                it.id,
                                highlightMatches(it.name, it.normalizedName, searchTerms),
                                it.type
                            ) }
                        }
                    )
                } catch (e: Exception) {
                    // The failure carries no data.
                    Resource.failure(e, null)
                }
            )
        }
    }

    /**
     * Offsets found in normalizedText are applied unchanged to text, so the two must align
     * character for character. Only the first occurrence of each term is marked. For text "Nestle
     * SA" with terms ["nes", "sa"], the ranges are (0,3) and (7,9). If no term matches, the plain
     * text is returned.
     */
    private fun highlightMatches(text: String, normalizedText: String, searchWords: List<String>): CharSequence {
        val ranges = ArrayList<Pair<Int, Int>>()
        for (term in searchWords) {
            var start = normalizedText.indexOf(term, startIndex = 0, ignoreCase = true)
            if (start >= 0) {
                ranges.add(Pair(start, term.length + start))
            }
        }
        if (ranges.isNotEmpty()) {
            // Merging first keeps overlapping terms from stacking duplicate spans on the same
            // characters.
            mergeRanges(ranges)
            val spam = SpannableStringBuilder(text)
            for ((start, end) in ranges) {
                spam.setSpan(ForegroundColorSpan(Color.BLACK), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spam.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spam
        }
        return text
    }

    /**
     * Merges overlapping or touching ranges in place, compacting them to the front. Because i
     * never passes j, writes never overwrite unread entries. For example, (0,3), (2,5), (5,7),
     * (9,10) becomes (0,7), (9,10), since a range starting exactly at the current end is merged.
     */
    private fun mergeRanges(ranges: MutableList<Pair<Int, Int>>) {
        if (ranges.isEmpty()) {
            return
        }

        // Sorts by start, then by end. Subtraction does not overflow for string offsets.
        ranges.sortWith(Comparator<Pair<Int, Int>> { x, y ->
            if (x.first == y.first) return@Comparator x.second - y.second
            x.first - y.first
        })
        var first = true
        var i = 0
        var j = 0
        var start = 0
        var end = 0
        while (j < ranges.size) {
            if (first) {
                start = ranges[j].first
                end = ranges[j].second
                first = false
            } else {
                // Only a start strictly past the current end opens a new run; an equal start is
                // joined.
                if (ranges[j].first > end) {
                    // Next range doesn't overlap
                    ranges[i] = Pair(start, end)
                    i += 1
                    start = ranges[j].first
                    end = ranges[j].second
                } else {
                    // Overlapping range, extend the current one
                    if (ranges[j].second > end) {
                        end = ranges[j].second
                    }
                }
            }
            j += 1
        }
        // Flushes the last open run, which the loop never writes.
        ranges[i] = Pair(start, end)
        i += 1

        // Drops the leftover slots past the merged ranges.
        if (i < ranges.size) {
            ranges.subList(i, ranges.size).clear()
        }
    }

}
