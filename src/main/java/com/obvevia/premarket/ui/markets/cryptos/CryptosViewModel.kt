/*
 * Keeps the crypto list for the screen. It loads the list from the repository whenever the
 * LiveData gains an observer or connectivity comes back, and falls back to the database cache when
 * that load fails. After each load the product ids are subscribed on the socket, and one
 * collecting job writes incoming product updates to the database and pushes them into an event
 * channel. The mediator merges each batch into the current list, so live updates overlay whatever
 * was last shown.
 */
package com.obvevia.premarket.ui.markets.cryptos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.obvevia.premarket.data.local.AppDatabase
import com.obvevia.premarket.data.model.Crypto
import com.obvevia.premarket.data.model.ProductUpdate
import com.obvevia.premarket.data.repository.CryptoRepository
import com.obvevia.premarket.data.socket.SocketEvent
import com.obvevia.premarket.data.socket.SocketManager
import com.obvevia.premarket.data.socket.SubscriptionType
import com.obvevia.premarket.ui.base.BaseSocketViewModel
import com.obvevia.premarket.util.EventChannel
import com.obvevia.premarket.util.NetworkStateManager
import com.obvevia.premarket.util.Resource
import com.obvevia.premarket.util.checkNetwork
import com.obvevia.premarket.util.getData
import com.obvevia.premarket.util.isFatal
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class CryptosViewModel(
    private val cryptoRepository: CryptoRepository,
    private val database: AppDatabase,
    socketManager: SocketManager,
    networkStateManager: NetworkStateManager
) : BaseSocketViewModel(socketManager, networkStateManager) {

    /**
     * Each time it gains an active observer it reloads the list; when it goes inactive it calls
     * reconnectOnActive from the base class.
     */
    private val cryptos = object : MediatorLiveData<Resource<List<Crypto>>>() {
        override fun onActive() {
            super.onActive()
            loadCryptosList()
        }

        override fun onInactive() {
            super.onInactive()
            reconnectOnActive()
        }
    }

    private val productUpdates = EventChannel<List<ProductUpdate>>()

    init {
        // mergeProductUpdates returns null while the list holds no data, so updates that arrive
        // before the first load are dropped instead of replacing the value.
        cryptos.addSource(productUpdates.map(::mergeProductUpdates)) {
            if (it != null) cryptos.value = it
        }
        viewModelScope.launch {
            networkStateManager.connectivityFlow.collect {
                // Only true emissions trigger a reload; a false emission does nothing here.
                if (it) loadCryptosList()
            }
        }
    }

    fun getCryptos(): LiveData<Resource<List<Crypto>>> = cryptos

    private suspend fun subscribeToRtUpdates(productIds: List<Int>) {
        if (socketManager.subscribe(productIds, SubscriptionType.PRODUCT)) {
            val rtJob = getRtJob()
            // A new collector is launched only when none is running, so later subscriptions after
            // reloads feed the same job instead of adding duplicate collectors.
            if (rtJob == null || !rtJob.isActive) {
                setRtJob(viewModelScope.launch {
                    try {
                        socketManager.observeEvents()
                            .map { events ->
                                events.filterIsInstance<SocketEvent.ProductUpdateEvent>()
                                    .map { it.productUpdate }
                            }
                            .collect {
                                // The database is written before the channel is updated, so the
                                // cache holds each batch before it is merged into the list.
                                database.updateProductUpdates(it)
                                productUpdates.value = it
                            }
                    } catch (e: Exception) {
                        // Cancellation, such as when viewModelScope is cleared, ends the job
                        // without logging.
                        if (e !is CancellationException) Timber.e(e)
                    }
                })
            }
        }
    }

    private fun mergeProductUpdates(updates: List<ProductUpdate>): Resource<List<Crypto>>? {
        // If a batch has several updates for one product, findLast picks the one latest in the
        // list; for example, updates for product 5 at positions 0 and 3 merge only position 3.
        return getCryptos().getData()?.let { cryptos ->
            Resource.success(cryptos.map { crypto ->
                updates.findLast { it.productId == crypto.productId }
                    ?.let { crypto.merge(it) } ?: crypto
            })
        }
    }

    private fun loadCryptosList() {
        // Show the loading state only if there is no data yet or the last load failed
        if (cryptos.value == null || cryptos.value is Resource.Error) {
            cryptos.value = Resource.Loading
        }

        viewModelScope.launch {
            val result: Resource<List<Crypto>> = try {
                checkNetwork(networkStateManager)
                val response = cryptoRepository.fetchCryptos()
                subscribeToRtUpdates(response.map { it.productId })
                Resource.success(response)
            } catch (e: Exception) {
                // Fall back to the cached cryptos
                try {
                    val cachedCryptos = database.getCryptos()
                    // A fatal error skips the socket subscription but still shows the cached list.
                    if (!e.isFatal) subscribeToRtUpdates(cachedCryptos.map { it.productId })
                    Resource.error(e, cachedCryptos)
                } catch (ee: Exception) {
                    Timber.e(ee)
                    // When the cache read fails too, the error carries only the original fetch
                    // exception.
                    Resource.error(e)
                }
            }
            cryptos.value = result
        }
    }
}
