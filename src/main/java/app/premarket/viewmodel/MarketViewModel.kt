/*
 * Holds the market screen state for one selected underlying type: a list of underlyings, a list of
 * candlesticks and the funds market mode. Each is loaded from the repository, falls back to the
 * DAO cache on failure, and is then kept current by socket updates. Selecting a type feeds three
 * switchMap outputs, and each backing MediatorLiveData loads data for the current type whenever it
 * becomes active. Successful loads subscribe to a socket topic and start one shared collector job,
 * which saves incoming updates to the DAO and merges them into the held lists. A reconnect reloads
 * all three lists, and applySortOrder re-sorts whatever lists are currently held.
 */
package app.premarket.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.connection.NetworkStateManager
import app.connection.waitForNetwork
import errors.isConnectionError
import logging.ErrorLogger
import app.mapping.productType
import app.realtime.BaseSocketViewModel
import app.repository.PremarketDao
import app.util.getResourceData
import app.connection.SocketEvent
import app.connection.SocketManager
import app.connection.SocketTopic
import livedata.ModelsLiveData
import app.connection.payload
import app.connection.subscribe
import app.connection.subscribeMode
import app.connection.updates
import premarket.repository.underlyings
import com.obvevia.premarket.models.ProductType
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.CandleStickModel
import com.obvevia.premarket.models.serverModels.CandleStickUpdateModel
import com.obvevia.premarket.models.serverModels.FundsMarketModeModel
import com.obvevia.premarket.models.serverModels.ProductUpdateModel
import com.obvevia.premarket.models.serverModels.UnderlyingModel
import com.obvevia.premarket.models.serverModels.UnderlyingType
import com.obvevia.premarket.models.serverModels.ext.copy
import kotlinx.coroutines.launch
import premarket.repository.LocalStorage
import premarket.repository.StockMarketRepository
import java.util.Locale
import java.util.concurrent.CancellationException

class MarketViewModel(
    private val repo: StockMarketRepository,
    private val db: PremarketDao,
    private val prefData: LocalStorage,
    socketManager: SocketManager,
    networkStateManager: NetworkStateManager
) : BaseSocketViewModel(socketManager, networkStateManager) {

    /**
     * Fired by applySortOrder only when at least one held list was re-sorted; it is exposed as
     * sortOrderChangedLiveData.
     */
    private val _refreshTriggerLiveData = ModelsLiveData<Unit>()

    val sortOrderChangedLiveData: LiveData<Unit>
        get() = _refreshTriggerLiveData

    /**
     * Only selectUnderlyingType sets this. Until it has a value, the switchMap outputs emit
     * nothing, and the onActive hooks and onConnectionChanged load nothing.
     */
    private val _selectedTypeLiveData = MutableLiveData<UnderlyingType>()

    private val _candlestickLiveData =
        object : MediatorLiveData<Resource<List<CandleStickModel>>>() {

            // Reloads whenever the mediator gains its first active observer, so returning to the
            // screen refreshes candlesticks for the selected type.
            override fun onActive() {
                super.onActive()
                _selectedTypeLiveData.value?.let { loadCandlesticks(it) }
            }
        }

    /**
     * switchMap always returns the same mediator, so observers of this output see whatever
     * loadCandlesticks and the merged socket updates write into it.
     */
    val candlestickLiveData: LiveData<Resource<List<CandleStickModel>>> =
        _selectedTypeLiveData.switchMap { _candlestickLiveData }

    // custom mediatorLiveData to automatic unsubscribe real time updates on inactive
    private val _underlyingLiveData =
        object : MediatorLiveData<Resource<List<UnderlyingModel>>>() {

            override fun onActive() {
                super.onActive()
                _selectedTypeLiveData.value?.let { loadUnderlyings(it) }
            }

            // Ending realtime updates here means the socket stops feeding the lists while nobody
            // observes the underlying list.
            override fun onInactive() {
                super.onInactive()
                unsubscribeFromRtUpdates()
            }
        }

    val underlyingLiveData: LiveData<Resource<List<UnderlyingModel>>> =
        _selectedTypeLiveData.switchMap { _underlyingLiveData }

    // @formatter:off
    val refreshTriggerLiveData: LiveData<Resource<FundsMarketModeModel>> = _selectedTypeLiveData.switchMap { candlestickReloadTrigger }
    /**
     * Holds the funds market mode; loadFundsMode writes into it on activation, and the socket
     * collector writes the newest mode update into it.
     */
    private inner class CandlestickReloadTrigger : MediatorLiveData<Resource<FundsMarketModeModel>>() {
        override fun onActive() {
            super.onActive()
            _selectedTypeLiveData.value?.let { loadFundsMode(it) }
        }
    }
    private val candlestickReloadTrigger = CandlestickReloadTrigger()
    // @formatter:on


    // @formatter:off
    private val underlyingSourceLiveData = ModelsLiveData<List<ProductUpdateModel>>()
    /**
     * Raw socket candlestick updates land here first; the map in init merges them into the current
     * candlestick list.
     */
    private val candlestickSourceLiveData = ModelsLiveData<List<CandleStickUpdateModel>>()
    // @formatter:on

    init {
        // @formatter:off
        _underlyingLiveData.addSource(underlyingSourceLiveData.map(::mapToResourceWithUnderlyings), Observer { resource -> resource?.let { _underlyingLiveData.value = it } })
        // The Observer skips null mapping results, which occur when no current data exists. A
        // mediator only receives source values while it is active itself.
        _candlestickLiveData.addSource(candlestickSourceLiveData.map(::mapToResourceWithCandlesticks), Observer { resource -> resource?.let { _candlestickLiveData.value = it } })
        // @formatter:on

        // @formatter:off
        viewModelScope.launch { networkStateManager.connectionStatus().collect { onConnectionChanged(it) } }
        // @formatter:on
    }

    /**
     * Only a transition to connected does anything: all three loads are rerun for the selected
     * type, and a disconnect leaves current values untouched.
     */
    private suspend fun onConnectionChanged(isConnect: Boolean) {
        if (isConnect) {
            _selectedTypeLiveData.value?.let { type ->
                loadFundsMode(type)
                loadUnderlyings(type)
                loadCandlesticks(type)
            }
        }
    }

    // Sorts a copy, so the list held by the current value is left as it is
    private fun sort(
        list: List<CandleStickModel>,
        isChangePctSorting: Boolean
    ): List<CandleStickModel> =
        list.takeIf {
            // An empty list is returned as is, without copying.
            list.isNotEmpty()
        }?.let {
            list.toMutableList().apply { sortWith(candlestickComparator(isChangePctSorting)) }
        } ?: list

    /**
     * With change percentage sorting, equal rounded percentages fall back to a case-insensitive
     * title order; otherwise only the title decides.
     */
    private fun candlestickComparator(isChangePctSorting: Boolean): Comparator<CandleStickModel> =
        if (isChangePctSorting) {
            ChangePctComparator().thenBy { it.title.lowercase(Locale.getDefault()) }
        } else {
            TitleComparator()
        }

    private fun underlyingComparator(isChangePctSorting: Boolean): Comparator<UnderlyingModel> =
        if (isChangePctSorting) {
            UnderlyingChangePctComparator().thenBy { it.title.lowercase(Locale.getDefault()) }
        } else {
            UnderlyingTitleComparator()
        }

    private fun loadCandlesticks(selectedType: UnderlyingType) {
        // Loading is shown only when there is nothing to show or the last result failed, so a
        // refresh after a success keeps the old list visible.
        if (candlestickLiveData.value == null || candlestickLiveData.value is Resource.Failure) {
            _candlestickLiveData.value = Resource.Loading
        }

        // On success the sorted repository list is wrapped as Success and its product ids are
        // subscribed on the CANDLESTICK topic.
        viewModelScope.launch {
            _candlestickLiveData.value =
                try {
                    networkStateManager.waitForNetwork()
                    sort(repo.candlesticks(selectedType), prefData.isChangePctSort)
                        .also { underlyings -> subscribeCandlestickSymbols(underlyings.map { it.productId }) }
                        .let { Resource.success(it) }
                } catch (e: Exception) {
                    // Cancellation is rethrown so a cancelled scope does not turn into a Failure
                    // value.
                    if (e is CancellationException) throw e
                    // Fallback: the cached list for the type is sorted and returned inside a
                    // Failure that carries the error. Subscribing is skipped on connection errors,
                    // because the socket would fail as well. If the cache read also throws, the
                    // cache error is logged and a Failure without data is returned.
                    try {
                        sort(db.getUnderlyingsByType(selectedType), prefData.isChangePctSort)
                            .also { underlyings ->
                                if (!e.isConnectionError()) {
                                    subscribeCandlestickSymbols(underlyings.map { it.productId })
                                }
                            }
                            .let { Resource.failure(e, it) }
                    } catch (cacheException: Exception) {
                        ErrorLogger.logError(cacheException)
                        Resource.failure(e)
                    }
                }
        }
    }

    /**
     * Unlike the other two loads, this one shows no Loading state and has no cached fallback; on
     * success it also subscribes to mode updates for the type's product type.
     */
    private fun loadFundsMode(selectedType: UnderlyingType) {
        viewModelScope.launch {
            try {
            networkStateManager.waitForNetwork()
            repo.fundsMode(selectedType)
                .also { candlestickReloadTrigger.value = Resource.success(it) }
                .also { subscribeMode(selectedType.productType) }
            } catch (e: Exception) {
                // A failed request reaches the screen as a failure instead of ending the scope.
                if (e !is CancellationException) candlestickReloadTrigger.value = Resource.failure(e)
            }
        }
    }

    private fun loadUnderlyings(selectedType: UnderlyingType) {

        // Same Loading rule as loadCandlesticks: an existing success stays visible during the
        // reload.
        if (underlyingLiveData.value == null || underlyingLiveData.value is Resource.Failure) {
            _underlyingLiveData.value = Resource.Loading
        }

        viewModelScope.launch {
            _underlyingLiveData.value =
                try {
                    networkStateManager.waitForNetwork()
                    repo.underlyings(selectedType)
                        .sortedWith(underlyingComparator(prefData.isChangePctSort))
                        .also { underlyings -> subscribeProducts(underlyings.map { it.id }) }
                        .let { Resource.success(it) }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    // Same fallback as loadCandlesticks: cached indexes with the error, subscribing
                    // only when the error is not a connection error.
                    try {
                        db.getIndexesByType(selectedType)
                            .sortedWith(underlyingComparator(prefData.isChangePctSort))
                            .also { underlyings ->
                                if (!e.isConnectionError()) {
                                    subscribeProducts(underlyings.map { it.id })
                                }
                            }
                            .let { Resource.failure(e, it) }
                    } catch (cacheException: Exception) {
                        ErrorLogger.logError(cacheException)
                        Resource.failure(e)
                    }
                }
        }
    }

    fun restoreCachedResults(isUnderlying: Boolean) {
        if (isUnderlying)
            // Reassigning the current value re-notifies observers without reloading. isUnderlying
            // true restores the underlying list, false the candlestick list.
            _underlyingLiveData.takeIf { it.value != null }?.also {
                _underlyingLiveData.value = underlyingLiveData.value
            }
        else
            _candlestickLiveData.takeIf { it.value != null }?.also {
                _candlestickLiveData.value = candlestickLiveData.value
            }
    }

    /**
     * Re-sorts only data already held and publishes it as Success, without calling the repository.
     * For example, with underlyings held and no candlestick data, only the underlying list is
     * re-sorted, and the trigger still fires. The stored preference is not written here.
     */
    fun applySortOrder(isChangePctSorting: Boolean) {

        var isAtLeastOneResultUpdated = false

        getResourceData(underlyingLiveData)
            ?.sortedWith(underlyingComparator(isChangePctSorting))
            ?.also { _underlyingLiveData.value = Resource.success(it) }
            ?.also { isAtLeastOneResultUpdated = true }

        // sort returns a new list, so the list inside the previous value is not mutated.
        getResourceData(candlestickLiveData)
            ?.let { sort(it, isChangePctSorting) }
            ?.also { _candlestickLiveData.value = Resource.success(it) }
            ?.also { isAtLeastOneResultUpdated = true }

        if (isAtLeastOneResultUpdated) {
            _refreshTriggerLiveData.value = Unit
        }
    }

    /**
     * Skipping an equal type avoids re-emitting the same selection to the switchMap chains.
     */
    fun selectUnderlyingType(type: UnderlyingType) {
        if (_selectedTypeLiveData.value != type) {
            _selectedTypeLiveData.value = type
        }
    }

    // region socket subscription

    private suspend fun subscribeCandlestickSymbols(underlyings: List<Int>) {
        // The subscribe result decides whether to start the collector; a false result starts
        // nothing.
        socketManager.subscribe(underlyings, SocketTopic.CANDLESTICK)
            .takeIf { it }
            ?.also { reconnectSocket() }
    }

    /**
     * Uses the same collector start as the product and candlestick subscriptions.
     */
    private suspend fun subscribeMode(productType: ProductType) {
        socketManager.subscribeMode(productType, SocketTopic.MODE)
            .takeIf { it }
            ?.also { reconnectSocket() }
    }

    private suspend fun subscribeProducts(underlyings: List<Int>) {
        socketManager.subscribe(underlyings, SocketTopic.PRODUCT)
            .takeIf { it }
            ?.also { reconnectSocket() }
    }

    /**
     * One shared collector job serves all three topics; while rtJob is active, further calls
     * return without launching another.
     */
    private fun reconnectSocket() {
        rtJob?.takeIf { it.isActive }?.let { return }
        rtJob = viewModelScope.launch {
            try {
                socketManager.updates().collect {
                    // Each emitted batch is split by event type. Of several mode updates in one
                    // batch, only the last one is published.
                    it.filterIsInstance<SocketEvent.FundsMarketModeUpdate>()
                        .map { event -> event.payload }
                        .takeIf { updates -> updates.isNotEmpty() }
                        ?.also { updates -> candlestickReloadTrigger.value = Resource.success(updates.last()) }

                    // Product updates are saved through saveAllIndexes before being pushed, so the
                    // cache used by the loadUnderlyings fallback already holds them.
                    it.filterIsInstance<SocketEvent.SocketUpdate>()
                        .map { event -> event.payload }
                        .takeIf { updates -> updates.isNotEmpty() }
                        ?.also { updates -> db.saveAllIndexes(updates) }
                        ?.also { updates -> underlyingSourceLiveData.value = updates }

                    // Candlestick updates replace the cached rows for the selected type. The cache
                    // write is skipped when no type is selected, but the updates are still pushed.
                    it.filterIsInstance<SocketEvent.CandleStickUpdate>()
                        .map { event -> event.payload }
                        .takeIf { updates -> updates.isNotEmpty() }
                        ?.also { updates ->
                            _selectedTypeLiveData.value?.let { type ->
                                db.replaceUnderlyings(
                                    updates,
                                    type
                                )
                            }
                        }
                        ?.also {
                            candlestickSourceLiveData.value = it
                        }
                }
            } catch (e: Exception) {
                // Cancellation, for example when the view model scope ends, returns quietly; any
                // other error is logged and ends this collector.
                if (e is CancellationException) return@launch
                ErrorLogger.logError(e)
            }
        }
    }

    // endregion socket subscription

    /**
     * Applies realtime [CandleStickUpdateModel] updates to the current data of [candlestickLiveData],
     * re-sorting when change percentage sorting is on and a change percentage moved.
     */
    @Suppress("UNCHECKED_CAST")
    private fun mapToResourceWithCandlesticks(
        updatedUnderlyings: List<CandleStickUpdateModel>
    ): Resource<List<CandleStickModel>>? {

        // Returns null when there is no current data; the observer in init then leaves
        // _candlestickLiveData unchanged.
        return getResourceData(candlestickLiveData)
            ?.let { currentCandlesticks ->

                val isChangePctSorting = prefData.isChangePctSort

                // This flag is set at most once; after it turns true, the remaining items are not
                // compared again.
                var isSortRequired = false

                currentCandlesticks.map { underlying ->

                    val updatedCandlestick =
                        updatedUnderlyings.lastOrNull { updatedCandlestick -> updatedCandlestick.id == underlying.productId }

                    // Only the last update with a matching id counts. For example, with current A
                    // at 1.0 and updates A 1.0 then A 3.0, A 3.0 is chosen and 1.0 versus 3.0
                    // requires a re-sort.
                    updatedCandlestick
                        ?.takeIf { isChangePctSorting && !isSortRequired }
                        ?.also { isSortRequired = underlying.priceChangePct != it.priceChangePct }

                    // Items without an update keep their current model unchanged.
                    updatedCandlestick
                        ?.let { us -> underlying.copy(us) }
                        ?: run { underlying }

                }
                    .also {
                        // With title sorting, a price change cannot move an item, so the order is
                        // kept without sorting.
                        if (isChangePctSorting && isSortRequired) {
                            (it as MutableList<CandleStickModel>).sortWith(candlestickComparator(isChangePctSorting))
                        }
                    }
                    .let { Resource.success(it) }
            }
    }

    /**
     * Applies realtime [ProductUpdateModel] updates to the current data of [underlyingLiveData],
     * re-sorting when change percentage sorting is on and a change percentage moved.
     */
    @Suppress("UNCHECKED_CAST")
    private fun mapToResourceWithUnderlyings(
        updatedCandlesticks: List<ProductUpdateModel>
    ): Resource<List<UnderlyingModel>>? {

        // Returns null when no current data exists, so the observer in init leaves the mediator
        // unchanged.
        return getResourceData(underlyingLiveData)
            ?.let { currentUnderlyings ->

                val isChangePctSorting = prefData.isChangePctSort

                // Same single-shot flag as in mapToResourceWithCandlesticks.
                var isSortRequired = false

                currentUnderlyings.map { candlestick ->

                    val updatedUnderlying =
                        updatedCandlesticks.lastOrNull { updatedCandlestick -> updatedCandlestick.id == candlestick.id }

                    // Updates match by id on both sides, and the last matching update wins.
                    updatedUnderlying
                        ?.takeIf { isChangePctSorting && !isSortRequired }
                        ?.also { isSortRequired = candlestick.priceChangePct != it.priceChangePct }

                    updatedUnderlying
                        ?.let { candlestick.copy(it) }
                        ?: candlestick

                }
                    .also {
                        if (isChangePctSorting && isSortRequired) {
                            (it as MutableList<UnderlyingModel>).sortWith(underlyingComparator(isChangePctSorting))
                        }
                    }
                    .let { Resource.success(it) }
            }
    }

    /**
     * Compares titles lower-cased with the default locale, so "apple" and "Apple" compare equal.
     */
    private class TitleComparator : Comparator<CandleStickModel> {

        override fun compare(a: CandleStickModel, b: CandleStickModel): Int =
            compareValues(a.title.lowercase(Locale.getDefault()), b.title.lowercase(Locale.getDefault()))
    }

    private class UnderlyingTitleComparator : Comparator<UnderlyingModel> {

        override fun compare(a: UnderlyingModel, b: UnderlyingModel): Int =
            compareValues(a.title.lowercase(Locale.getDefault()), b.title.lowercase(Locale.getDefault()))
    }

    // Descending by change percentage
    private class ChangePctComparator : Comparator<CandleStickModel> {

        /**
         * The percentage is scaled by 10000 and truncated, so only four decimal places count. For
         * example, 1.23451 and 1.23459 both give 12345 and tie, and the title then decides.
         * Passing b before a makes the order descending: 1.2 (12000) comes before 0.5 (5000).
         */
        override fun compare(a: CandleStickModel, b: CandleStickModel): Int =
            compareValues(
                (b.priceChangePct * 10000).toInt(),
                (a.priceChangePct * 10000).toInt()
            )
    }

    // Descending by change percentage
    private class UnderlyingChangePctComparator : Comparator<UnderlyingModel> {

        /**
         * Same scaled descending comparison as ChangePctComparator, applied to underlyings.
         */
        override fun compare(a: UnderlyingModel, b: UnderlyingModel): Int =
            compareValues(
                (b.priceChangePct * 10000).toInt(),
                (a.priceChangePct * 10000).toInt()
            )
    }
}
