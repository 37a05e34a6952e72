/*
 * Backs a three-panel market screen: for the selected underlying type it loads underlyings,
 * candlesticks and indices from the repository and falls back to the local database when that
 * fails. Live updates then keep each list current. Each panel's mediator reloads when it gains an
 * observer and whenever the network-state flow reports a connection. A remote or fallback load
 * subscribes the shown ids, which starts one shared socket collection job. That job splits each
 * throttled batch between the index and underlying inputs, stores it in the database, and merges
 * it into the current mediator data, resorting when a price change moves. Every candlestick sort
 * keeps the list's last item at the end.
 */
package premarket.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.connection.SocketEvent
import app.connection.SocketManager
import app.connection.SocketTopic
import errors.isCancellation
import logging.ErrorLogger
import app.connection.NetworkStateManager
import app.connection.awaitConnected
import app.connection.subscribe
import app.connection.throttledUpdates
import app.repository.saveAllWarrants
import app.realtime.BaseSocketViewModel
import app.repository.PremarketDao
import app.util.getResourceData
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.CandleStickModel
import com.obvevia.premarket.models.serverModels.CandleStickUpdateModel
import com.obvevia.premarket.models.serverModels.IndexModel
import com.obvevia.premarket.models.serverModels.ProductUpdateModel
import com.obvevia.premarket.models.serverModels.UnderlyingModel
import com.obvevia.premarket.models.serverModels.UnderlyingType
import com.obvevia.premarket.models.serverModels.ext.copy
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import premarket.repository.LocalStorage
import premarket.repository.StockMarketRepository
import livedata.ModelsLiveData
import premarket.repository.getUnderlyings
import java.util.Locale

/**
 * Live stock market data for the selected [UnderlyingType].
 *
 * There are three streams for the three panels (underlyings, candlesticks and indices). Each panel
 * has a [MediatorLiveData] result that merges socket updates into the loaded data, exposed through
 * [underlyingLive], [candleStickLive] and [indexLive].
 */
class PremarketViewModel(
        private val repository: StockMarketRepository,
        private val database: PremarketDao,
        private val storage: LocalStorage,
        socketManager: SocketManager,
        networkStateManager: NetworkStateManager
) : BaseSocketViewModel(socketManager, networkStateManager) {

    /**
     * Emits only from resortResults, and only when at least one of the underlying or candlestick
     * results held data to resort.
     */
    private val refreshEvents = ModelsLiveData<Unit>()
    val refreshSignal: LiveData<Unit>
        get() = refreshEvents
    /**
     * Holds no value until setSelectedType is called, so the three switchMap outputs below deliver
     * nothing before a type is chosen.
     */
    private val selectedType = MutableLiveData<UnderlyingType>()
    /**
     * Loads on its first observer and calls unsubscribeFromRtUpdates when it loses its last one;
     * it is the only mediator here that unsubscribes.
     */
    private val underlyingResult = object : MediatorLiveData<Resource<List<UnderlyingModel>>>() {
        override fun onActive() {
            super.onActive()
            // With no type selected yet, nothing is loaded; the connection collector or a later
            // activation starts the load.
            selectedType.value?.let(::refreshUnderlyings)
        }

        override fun onInactive() {
            super.onInactive()
            unsubscribeFromRtUpdates()
        }
    }
    /**
     * The lambda ignores the type and always returns the same mediator, so a type change does not
     * by itself swap sources; loads come from onActive and from reconnection.
     */
    val underlyingLive = selectedType.switchMap { underlyingResult }
    private val candleStickResult = object : MediatorLiveData<Resource<List<CandleStickModel>>>() {
        override fun onActive() {
            super.onActive()
            // Same pattern as the underlying mediator, but becoming inactive leaves socket
            // subscriptions alone.
            selectedType.value?.let(::refreshCandleSticks)
        }
    }
    val candleStickLive = selectedType.switchMap { candleStickResult }
    private val indexResult = object : MediatorLiveData<Resource<List<IndexModel>>>() {
        override fun onActive() {
            super.onActive()
            selectedType.value?.let(::refreshIndices)
        }
    }
    val indexLive = selectedType.switchMap { indexResult }

    /**
     * The socket collector writes update batches into these three inputs; init maps each one into
     * a merged result for its mediator.
     */
    private val underlyingInput = ModelsLiveData<List<ProductUpdateModel>>()
    private val candleStickInput = ModelsLiveData<List<CandleStickUpdateModel>>()
    private val indexInput = ModelsLiveData<List<ProductUpdateModel>>()

    init {
        // The map transform returns null when there is no current data to merge into, and
        // postUnderlyingResult drops that null, so early updates are ignored rather than clearing
        // the panel.
        underlyingResult.addSource(underlyingInput.map(this::mergeUnderlyingsFor)) {
            postUnderlyingResult(it)
        }
        indexResult.addSource(indexInput.map(this::mergeIndicesFor)) { postIndexResult(it) }
        candleStickResult.addSource(candleStickInput.map(this::mergeCandleSticksFor)) {
            postCandleStickResult(it)
        }
        // Runs for the lifetime of viewModelScope; each true emission reloads all three panels for
        // the current type.
        viewModelScope.launch { networkStateManager.observe().collect(ConnectionCollector()) }
    }

    private fun refreshUnderlyings(type: UnderlyingType) {
        // Loading is shown only when there is no value yet or the last one failed, so existing
        // data stays visible during a reload.
        when (underlyingLive.value) {
            null, is Resource.Failure -> underlyingResult.value = Resource.Loading
            else -> Unit
        }
        viewModelScope.launch {
            underlyingResult.value =
                    try {
                        // Suspends until the network reports a connection, so the remote call is
                        // not attempted offline.
                        networkStateManager.awaitConnected()
                        // Sorting uses the stored sort preference, then all returned ids are
                        // subscribed before success is published.
                        val response = repository.getUnderlyings(type)
                        response.sortedWith(
                                        underlyingComparatorFor(storage.sortByPriceChange)
                                )
                                .also { subscribeUnderlyingsFor(it.map(UnderlyingModel::id)) }
                                .let(Resource.Companion::success)
                    } catch (e: Exception) {
                        // Any exception from the remote path, including a cancellation, lands here
                        // and the panel gets a failure carrying the stored list as backup data.
                        try {
                            // The stored data is the fallback when loading from remote fails.
                            database.getIndexesByType(type)
                                    .sortedWith(
                                            underlyingComparatorFor(storage.sortByPriceChange)
                                    )
                                    .also {
                                        // Subscribing is skipped when isCancellation reports the
                                        // error as a cancellation; otherwise the fallback ids are
                                        // still subscribed so live updates can refresh the stored
                                        // data.
                                        if (!e.isCancellation) {
                                            subscribeUnderlyingsFor(it.map(UnderlyingModel::id))
                                        }
                                    }
                                    .let { backup -> Resource.failure(e, backup) }
                        } catch (backup: Exception) {
                            // Reached only when the database read fails too; that error is logged
                            // and the remote error is published without backup data.
                            ErrorLogger.log(backup)
                            // Return a default failure if both backup and remote fail
                            Resource.failure<List<UnderlyingModel>>(e)
                        }
                    }
        }
    }

    private fun refreshIndices(type: UnderlyingType) {
        // Same reload pattern as refreshUnderlyings, but indices are neither sorted remotely nor
        // on fallback.
        when (indexLive.value) {
            null, is Resource.Failure -> indexResult.value = Resource.Loading
            else -> Unit
        }
        viewModelScope.launch {
            indexResult.value =
                    try {
                        networkStateManager.awaitConnected()
                        val response = repository.getIndices(type)
                        // Subscribes every index id on the product topic, the same topic
                        // underlyings use.
                        response.also { subscribeIndicesFor(it.map(IndexModel::id)) }
                                .let(Resource.Companion::success)
                    } catch (e: Exception) {
                        try {
                            // The stored data is the fallback when loading from remote fails.
                            database.getUnderlyingIndexes(type)
                                    .also {
                                        if (!e.isCancellation) {
                                            // As with underlyings, the fallback ids are subscribed
                                            // unless the remote error was a cancellation.
                                            subscribeIndicesFor(it.map(IndexModel::id))
                                        }
                                    }
                                    .let { backup -> Resource.failure(e, backup) }
                        } catch (backup: Exception) {
                            ErrorLogger.log(backup)
                            // Return a default failure if both backup and remote fail
                            Resource.failure<List<IndexModel>>(e)
                        }
                    }
        }
    }

    private fun refreshCandleSticks(type: UnderlyingType) {
        // Same reload pattern as refreshUnderlyings; both remote and stored candlesticks go
        // through sortCandleSticks so the last item stays pinned.
        when (candleStickLive.value) {
            null, is Resource.Failure -> candleStickResult.value = Resource.Loading
            else -> Unit
        }
        viewModelScope.launch {
            candleStickResult.value =
                    try {
                        networkStateManager.awaitConnected()
                        repository.getCandleSticks(type)
                                .let { stickModels ->
                                    val models = stickModels
                                    // Example: [B 1.0%, A 3.0%, Gold] sorted by change gives [A,
                                    // B, Gold], because Gold is lifted out before sorting.
                                    sortCandleSticks(models, storage.sortByPriceChange)
                                }
                                .also { subscribeCandleSticksFor(it.map(CandleStickModel::productId)) }
                                .let(Resource.Companion::success)
                    } catch (e: Exception) {
                        try {
                            // The stored data is the fallback when loading from remote fails.
                            database.getUnderlyingsByType(type)
                                    .let { models -> sortCandleSticks(models, storage.sortByPriceChange) }
                                    .also {
                                        if (!e.isCancellation) {
                                            // Candlesticks subscribe by productId on the
                                            // candlestick topic, and the merge matches updates by
                                            // that same productId.
                                            subscribeCandleSticksFor(it.map(CandleStickModel::productId))
                                        }
                                    }
                                    .let { backup -> Resource.failure(e, backup) }
                        } catch (backup: Exception) {
                            ErrorLogger.log(backup)
                            // Return a default failure if both backup and remote fail
                            Resource.failure<List<CandleStickModel>>(e)
                        }
                    }
        }
    }

    /**
     * Assigning only on change avoids re-emitting an equal type to the switchMap observers.
     */
    fun setSelectedType(type: UnderlyingType) {
        when {
            selectedType.value != type -> selectedType.value = type
        }
    }

    /**
     * Null from a merge means there was no data to merge into, so the mediator keeps its current
     * value.
     */
    private fun postUnderlyingResult(result: Resource<List<UnderlyingModel>>?) {
        result?.let(underlyingResult::setValue)
    }

    private fun postIndexResult(result: Resource<List<IndexModel>>?) {
        result?.let(indexResult::setValue)
    }

    private fun postCandleStickResult(result: Resource<List<CandleStickModel>>?) {
        result?.let(candleStickResult::setValue)
    }

    /**
     * These wrappers give init method references for map; the merge logic lives in the list
     * extensions below.
     */
    private fun mergeUnderlyingsFor(list: List<ProductUpdateModel>) =
            list.mergeUnderlyings()

    private fun mergeIndicesFor(list: List<ProductUpdateModel>) = list.mergeIndices()

    private fun mergeCandleSticksFor(list: List<CandleStickUpdateModel>) =
            list.mergeCandleSticks()

    private suspend fun subscribeUnderlyingsFor(productIds: List<Int>) {
        // The update collector starts only when subscribe returns true.
        if (socketManager.subscribe(productIds, SocketTopic.PRODUCT)) {
            scheduleSocketUpdates()
        }
    }

    private suspend fun subscribeIndicesFor(productIds: List<Int>) {
        if (socketManager.subscribe(productIds, SocketTopic.PRODUCT)) {
            scheduleSocketUpdates()
        }
    }

    private suspend fun subscribeCandleSticksFor(productIds: List<Int>) {
        if (socketManager.subscribe(productIds, SocketTopic.CANDLESTICK)) {
            scheduleSocketUpdates()
        }
    }

    /**
     * Keeps a single collection job: if rtJob is still active, further subscriptions reuse it,
     * however many panels subscribe.
     */
    private fun scheduleSocketUpdates() {
        rtJob?.let {
            when {
                it.isActive -> return
            }
        }
        rtJob =
                viewModelScope.launch {
                    // Collects throttled batches until the job is cancelled; cancellation ends it
                    // quietly, and any other failure is logged and ends collection until the next
                    // successful subscribe.
                    try {
                        socketManager
                                .throttledUpdates()
                                .collect(SocketUpdateCollector())
                    } catch (e: Exception) {
                        when (e) {
                            // Cancellation ends the collection and is not logged.
                            is CancellationException -> Unit
                            else -> ErrorLogger.log(e)
                        }
                    }
                }
    }

    /**
     * Merges the supplied server updates into the current [candleStickLive] data to then be
     * emitted for [candleStickResult].
     *
     * When sorting by price change and a price change differs, the list is sorted again while its
     * last candlestick stays at the end of the list.
     *
     * @return Null if there is no current data to merge into. Otherwise success with the merged
     * data.
     */
    private fun List<CandleStickUpdateModel>.mergeCandleSticks():
            Resource<List<CandleStickModel>>? {
        // findLast makes the latest update for a product in a batch win. Once a changed price is
        // seen the flag stays true, so later comparisons are skipped. A null copy keeps the
        // original model.
        return getResourceData(candleStickLive)?.let { models ->
            var isSortInvalidated = false
            val sortByChange = storage.sortByPriceChange
            models.map { originalModel ->
                        var updatedModel = originalModel
                        findLast { it.id == originalModel.productId }?.let { updateModel ->
                            when {
                                !isSortInvalidated && sortByChange -> {
                                    isSortInvalidated =
                                            originalModel.priceChangePct != updateModel.priceChangePct
                                }
                            }
                            updatedModel = originalModel.copy(updateModel) ?: updatedModel
                        }
                        updatedModel
                    }
                    .toMutableList()
                    .apply {
                        // Invalidation implies at least one model matched, so the list is
                        // non-empty and last() cannot throw. Example: [A 1.0%, B 2.0%, Gold] with
                        // A updated to 3.0% resorts to [A, B, Gold].
                        when {
                            isSortInvalidated && sortByChange -> {
                                // Keeps the last candlestick at the end of the list.
                                val goldStick = last()
                                removeAt(lastIndex)
                                sortWith(candleStickComparatorFor(sortByChange))
                                add(goldStick)
                            }
                        }
                    }
                    .let(Resource.Companion::success)
        }
    }

    /**
     * Index updates replace matching entries in place; the order is never changed here.
     */
    private fun List<ProductUpdateModel>.mergeIndices(): Resource<List<IndexModel>>? {
        return getResourceData(indexLive)?.map { indexModel ->
            var updatedModel = indexModel
            // A null copy leaves the index unchanged.
            findLast { it.id == indexModel.id }?.let(indexModel::copy)?.let {
                updatedModel = it
            }
            updatedModel
        }?.let(Resource.Companion::success)
    }

    /**
     * Same matching and invalidation as the candlestick merge, but the whole list is resorted with
     * no pinned last item.
     */
    private fun List<ProductUpdateModel>.mergeUnderlyings(): Resource<List<UnderlyingModel>>? {
        return getResourceData(underlyingLive)?.let { models ->
            var isSortInvalidated = false
            val sortByChange = storage.sortByPriceChange
            models.map { originalModel ->
                        var updatedModel = originalModel
                        findLast { it.id == originalModel.id }?.let { updateModel ->
                            when {
                                !isSortInvalidated && sortByChange -> {
                                    isSortInvalidated =
                                            originalModel.priceChangePct != updateModel.priceChangePct
                                }
                            }
                            updatedModel = originalModel.copy(updateModel) ?: updatedModel
                        }
                        updatedModel
                    }
                    .toMutableList()
                    .apply {
                        when {
                            isSortInvalidated && sortByChange -> {
                                // Title order never changes from a price update, so resorting
                                // happens only in price-change mode.
                                val comparator = underlyingComparatorFor(sortByChange)
                                sortWith(comparator)
                            }
                        }
                    }
                    .let(Resource.Companion::success)
        }
    }

    /**
     * Sorts the current underlying and candlestick results again, by price change or by title
     * alphabetical, and resubmits them to the mediators.
     *
     * [refreshSignal] is emitted if any of the results was sorted.
     */
    fun resortResults(sortByChange: Boolean) {
        // Uses the sortByChange argument rather than the stored preference, and writes straight to
        // the mediators, bypassing the merge path.
        var forceRefresh = false
        getResourceData(underlyingLive)?.let {
            underlyingResult.value =
                    Resource.success(it.sortedWith(underlyingComparatorFor(sortByChange)))
            forceRefresh = true
        }
        getResourceData(candleStickLive)?.let {
            candleStickResult.value = Resource.success(sortCandleSticks(it, sortByChange))
            forceRefresh = true
        }
        if (forceRefresh) {
            // Emitted after both results are set, so an observer of refreshSignal sees the
            // resorted lists.
            refreshEvents.value = Unit
        }
    }

    /**
     * In price-change mode it re-posts the underlying panel's current value; otherwise the
     * candlestick panel's. The null branch does nothing when the mediator has no value.
     */
    fun syncResults(sortByChange: Boolean) {
        when {
            sortByChange -> when (underlyingResult.value) {
                null -> null
                else -> underlyingResult.value = underlyingLive.value
            }
            else -> when (candleStickResult.value) {
                null -> null
                else -> candleStickResult.value = candleStickLive.value
            }
        }
    }

    private fun underlyingComparatorFor(sortByChange: Boolean) = underlyingComparator(sortByChange)

    private fun candleStickComparatorFor(sortByChange: Boolean) =
            candleStickComparator(sortByChange)

    /**
     * An empty list is returned as is; otherwise the last item is removed, the rest sorted, and
     * the item appended. A one-item list comes back unchanged.
     */
    private fun sortCandleSticks(
            list: List<CandleStickModel>,
            sortByChange: Boolean
    ): List<CandleStickModel> {
        return when {
            list.isNotEmpty() ->
                    list.last()
                            .let { goldCandle ->
                                list.toMutableList().apply {
                                    removeAt(lastIndex)
                                    sortWith(candleStickComparatorFor(sortByChange))
                                    add(goldCandle)
                                }
                            }
            else -> list
        }
    }

    /**
     * False emissions are ignored; panels keep their data until the next reconnection reloads
     * them.
     */
    private inner class ConnectionCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            when (value) {
                true ->
                        selectedType.value?.let {
                            refreshUnderlyings(it)
                            refreshIndices(it)
                            refreshCandleSticks(it)
                        }
                else -> Unit
            }
        }
    }

    private inner class SocketUpdateCollector : FlowCollector<List<SocketEvent>> {
        override suspend fun emit(value: List<SocketEvent>) {
            // Only product updates are split between panels; candlestick events are handled
            // separately below.
            val updateList = value.filterIsInstance<SocketEvent.SocketUpdate>().map { it.productUpdate }
            when (updateList.isNotEmpty()) {
                true -> {
                    // The ids of indices currently shown decide which product updates belong to
                    // the index panel.
                    val indexIds = getResourceData(indexLive)?.map(IndexModel::id)
                    when {
                        // With no index data yet, every product update is treated as an underlying
                        // update.
                        indexIds.isNullOrEmpty() -> {
                            database.saveAllIndexes(updateList)
                            underlyingInput.setValue(updateList)
                        }
                        else -> {
                            // Updates for shown index ids are stored with saveAllWarrants and
                            // merged into the index panel.
                            updateList
                                    .filter { indexIds.contains(it.id) }
                                    .also {
                                        when (it.isNotEmpty()) {
                                            true -> {
                                                database.saveAllWarrants(it)
                                                indexInput.setValue(it)
                                            }
                                            false -> Unit
                                        }
                                    }
                            // The remaining updates are stored with saveAllIndexes and merged into
                            // the underlying panel; empty halves are skipped so no empty batch
                            // reaches a merge.
                            updateList
                                    .filter { !indexIds.contains(it.id) }
                                    .also {
                                        when (it.isNotEmpty()) {
                                            true -> {
                                                database.saveAllIndexes(it)
                                                underlyingInput.setValue(it)
                                            }
                                            false -> Unit
                                        }
                                    }
                        }
                    }
                }
                false -> Unit
            }
            // Candlestick updates are stored for the selected type when one is set, but are merged
            // into the panel either way.
            value.filterIsInstance<SocketEvent.CandleStickUpdate>()
                    .map(SocketEvent.CandleStickUpdate::candleStickUpdate)
                    .takeIf(List<CandleStickUpdateModel>::isNotEmpty)
                    ?.let {
                        selectedType.value?.let { type -> database.replaceUnderlyings(it, type) }
                        candleStickInput.setValue(it)
                    }
        }
    }

    /**
     * Sorts by descending price change scaled by 10,000 and truncated to Int. Example: 2.5 and 1.0
     * give 25000 and 10000, so 2.5 comes first; 1.23451 and 1.23459 both give 12345 and tie.
     */
    private class UnderlyingPriceChangeComparator : Comparator<UnderlyingModel> {
        override fun compare(o1: UnderlyingModel, o2: UnderlyingModel): Int {
            return compareValues(o2.priceChangePct.times(10_000).toInt(),
                    o1.priceChangePct.times(10_000).toInt())
        }
    }

    /**
     * Compares lowercased titles using the default locale, so ordering ignores case; titles equal
     * apart from case keep their existing order, since these sorts are stable.
     */
    private class UnderlyingTitleComparator : Comparator<UnderlyingModel> {
        override fun compare(o1: UnderlyingModel, o2: UnderlyingModel): Int {
            return o1.title.lowercase(Locale.getDefault()).compareTo(o2.title.lowercase(Locale.getDefault()))
        }
    }

    /**
     * Price-change ties, including values equal after truncation, fall back to lowercase title
     * order.
     */
    private class UnderlyingPriceThenTitleComparator(underlyingComparator: Comparator<UnderlyingModel>) : Comparator<UnderlyingModel> by underlyingComparator.thenBy({ it.title.lowercase(Locale.getDefault()) })

    /**
     * Same scaled, truncated descending comparison as for underlyings, so small differences in
     * price change tie.
     */
    private class CandleStickPriceChangeComparator : Comparator<CandleStickModel> {
        override fun compare(o1: CandleStickModel, o2: CandleStickModel): Int {
            return compareValues(o2.priceChangePct.times(10_000).toInt(),
                    o1.priceChangePct.times(10_000).toInt())
        }
    }

    /**
     * Case-insensitive title order for candlesticks, using the default locale.
     */
    private class CandleStickTitleComparator : Comparator<CandleStickModel> {
        override fun compare(o1: CandleStickModel, o2: CandleStickModel): Int {
            return o1.title.lowercase(Locale.getDefault()).compareTo(o2.title.lowercase(Locale.getDefault()))
        }
    }

    /**
     * Candlestick price-change ties fall back to lowercase title.
     */
    private class CandleStickPriceThenTitleComparator(candleStickComparator: Comparator<CandleStickModel>) : Comparator<CandleStickModel> by candleStickComparator.thenBy({ it.title.lowercase(Locale.getDefault()) })

    /**
     * Price-change mode always breaks ties by title; title mode has no secondary key.
     */
    private fun underlyingComparator(sortByChange: Boolean): Comparator<UnderlyingModel> {
        return when {
            sortByChange -> UnderlyingPriceChangeComparator().let(::UnderlyingPriceThenTitleComparator)
            else -> UnderlyingTitleComparator()
        }
    }

    /**
     * Chooses the candlestick order used by sortCandleSticks and the merge resort; the pinned last
     * item never passes through it.
     */
    private fun candleStickComparator(sortByChange: Boolean): Comparator<CandleStickModel> {
        return when {
            sortByChange -> CandleStickPriceChangeComparator().let(::CandleStickPriceThenTitleComparator)
            else -> CandleStickTitleComparator()
        }
    }
}
