/*
 * Keeps a live list of the top active warrants for a screen, sized by the count the UI sets. Once
 * a count exists, `warrants` exposes a mediator that fetches from the repository when it gains an
 * active observer and when the network state emits true. If the fetch fails, it falls back to
 * warrants stored in the database. After loading, it subscribes to product events over the socket,
 * stores each batch and merges it into the current list.
 */
package com.obvevia.premarket.ui.company.topWarrants

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.obvevia.premarket.data.ProductUpdate
import com.obvevia.premarket.data.Warrant
import com.obvevia.premarket.db.AppDatabase
import com.obvevia.premarket.errors.isConnectionError
import com.obvevia.premarket.extensions.dataOrNull
import com.obvevia.premarket.logging.reportError
import com.obvevia.premarket.mapper.withProductUpdate
import com.obvevia.premarket.model.Resource
import com.obvevia.premarket.network.NetworkStateManager
import com.obvevia.premarket.network.checkConnection
import com.obvevia.premarket.repository.WarrantsRepository
import com.obvevia.premarket.request.WarrantsRequest
import com.obvevia.premarket.socket.SocketEvent
import com.obvevia.premarket.socket.SocketManager
import com.obvevia.premarket.socket.SubscriptionType
import com.obvevia.premarket.ui.base.BaseSocketViewModel
import com.obvevia.premarket.util.EventChannel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CompanyTopWarrantsViewModel(
  private val warrantsRepository: WarrantsRepository,
  private val database: AppDatabase,
  socketManager: SocketManager,
  networkStateManager: NetworkStateManager
) : BaseSocketViewModel(socketManager, networkStateManager) {
    /**
     * Stays null until setTopCount runs, and every load path is skipped while it is null.
     */
    private val topCount = MutableLiveData<Int>()

    /**
     * Reloads whenever it gains its first active observer, so coming back to the screen refreshes
     * the data; losing observers hands off to the base class's refreshState.
     */
    private val warrantsMediator = object : MediatorLiveData<Resource<List<Warrant>>>() {
        override fun onActive() {
            super.onActive()
            topCount.value?.let {
                loadWarrants(it)
            }
        }

        override fun onInactive() {
            super.onInactive()
            refreshState()
        }
    }

    /**
     * Every count maps to this same mediator, so observers see its loads and merges without a
     * source switch.
     */
    val warrants = topCount.switchMap { warrantsMediator }

    private val productUpdates = EventChannel<List<ProductUpdate>>()

    init {
        // Merging yields null until a list is loaded, and the source ignores null, so an early
        // update never overwrites Loading or Error.
        val mergedProductUpdates = productUpdates.map { mergeProductUpdates(it) }
        warrantsMediator.addSource(mergedProductUpdates) {
            if (it != null) warrantsMediator.value = it
        }

        viewModelScope.launch {
            networkStateManager
                .observeState()
                .collect {
                    if (it) topCount.value?.let {
                        loadWarrants(it)
                    }
                }
        }
    }

    private fun loadWarrants(count: Int) {
        // Loading replaces only an empty or Error value; a refresh over loaded data keeps the old
        // list visible until the new result arrives.
        if (warrantsMediator.value == null || warrantsMediator.value is Resource.Error) warrantsMediator.value = Resource.Loading

        viewModelScope.launch {
            warrantsMediator.value = try {
                networkStateManager.checkConnection()

                val newWarrants = warrantsRepository.fetchWarrants(
                    WarrantsRequest(isActive = true),
                    count,
                    0,
                    Int.MAX_VALUE
                )

                subscribeRtFor(newWarrants.map(Warrant::underlyingId))

                Resource.success(newWarrants)
            } catch (e: Exception) {
                // Rethrown so that scope cancellation is not turned into an Error resource.
                if (e is CancellationException) throw e
                try {
                    // Fall back to the warrants stored in the DB
                    val cachedWarrants = database.fetchWarrants(count, active = true)
                    // After a connection error, subscribing is skipped; the next true network
                    // emission reloads and subscribes then.
                    if (!e.isConnectionError()) subscribeRtFor(cachedWarrants.map(Warrant::underlyingId))
                    Resource.error(e, cachedWarrants)
                } catch (cacheError: Exception) {
                    reportError(cacheError)
                    // If the cache read also fails, the original error is shown without data and
                    // the cache failure is only reported.
                    Resource.error(e)
                }
            }
        }
    }

    private suspend fun subscribeRtFor(underlyingIds: List<Int>) {
        if (socketManager.subscribe(underlyingIds, SubscriptionType.PRODUCT)) {
            // Only one collector runs; later subscriptions extend the socket's set but reuse this
            // job.
            if (rtJob?.isActive == true) return
            rtJob = viewModelScope.launch {
                try {
                    socketManager.events()
                        .map { events -> events.filterIsInstance<SocketEvent.Product>().map { it.productUpdate } }
                        .collect { productUpdates ->
                            database.upsertProductUpdates(productUpdates)
                            // The qualifier reaches the channel field, which the lambda parameter
                            // of the same name hides.
                            this@CompanyTopWarrantsViewModel.productUpdates.value = productUpdates
                        }
                } catch (e: Exception) {
                    if (e !is CancellationException) reportError(e)
                }
            }
        }
    }

    private fun mergeProductUpdates(productUpdates: List<ProductUpdate>): Resource<List<Warrant>>? {
        // Returns null unless warrants currently holds data.
        val currentWarrants = warrants.dataOrNull() ?: return null
        val mergedWarrants = currentWarrants.map {
            // With findLast, the latest update in a batch wins; two updates for the same id apply
            // only the second, and warrants without an update stay unchanged.
            productUpdates
                .findLast { productUpdate -> it.underlyingId == productUpdate.id }
                ?.let { productUpdate -> it.withProductUpdate(productUpdate) } ?: it
        }
        return Resource.success(mergedWarrants)
    }

    fun setTopCount(count: Int) {
        // An equal count is ignored so a repeated call does not re-emit.
        if (topCount.value != count) topCount.value = count
    }
}
