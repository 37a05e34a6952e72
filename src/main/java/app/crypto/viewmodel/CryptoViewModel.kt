package app.crypto.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.connection.NetworkStateManager
import app.connection.SocketEvent
import app.connection.SocketManager
import app.connection.SocketTopic
import app.connection.awaitNetwork
import livedata.ModelsLiveData
import app.realtime.BaseSocketViewModel
import app.repository.PremarketDao
import logging.ErrorLogger
import app.util.getResourceData
import errors.isCancellation
import app.connection.subscribe
import app.connection.throttledUpdates
import app.connection.update
import app.repository.updateProducts
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.CryptoModel
import com.obvevia.premarket.models.serverModels.ProductUpdateModel
import com.obvevia.premarket.models.serverModels.ext.copy
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import premarket.repository.CryptoRepository

class CryptoViewModel(
    private val cryptoRepository: CryptoRepository,
    private val database: PremarketDao,
    socketManager: SocketManager,
    networkStateManager: NetworkStateManager
) : BaseSocketViewModel(socketManager, networkStateManager) {

    private val resultLiveData = ResultLiveData()

    /**
     * Backing `LiveData` keeping reference of the last
     * set of [ProductUpdateModel]s received from the server.
     */
    private val productsCache = ModelsLiveData<List<ProductUpdateModel>>()

    /**
     * The primary `LiveData`
     * from which the UI layer should take its data.
     */
    val liveData: LiveData<Resource<List<CryptoModel>>>
        get() = resultLiveData

    init {
        val rtJob: LiveData<Resource<List<CryptoModel>>?> = productsCache.map {
            mergeProductUpdates(it)
        }
        resultLiveData.addSource(rtJob) {
            publishResult(it)
        }

        viewModelScope.launch {
            networkStateManager.connectionFlow.collect { isConnected ->
                if (isConnected) loadCryptos()
            }
        }
    }

    private fun loadCryptos() {
        // Loading is published only when nothing has been shown yet or the last result was a
        // failure, so a refresh keeps existing data on screen until the new result arrives.
        if (liveData.value == null || liveData.value is Resource.Failure) {
            resultLiveData.value = Resource.Loading
        }

        viewModelScope.launch {
            val result = try {
                networkStateManager.awaitNetwork()
                // A successful fetch subscribes to live updates for every returned id before the
                // success is published.
                val cryptos = cryptoRepository.getCryptos()
                subscribeProducts(cryptos.map { it.id })
                Resource.success(cryptos)
            } catch (e: Exception) {
                // Fall back to the cached cryptos
                try {
                    // The result of clearAllFx is used as the cached crypto list that a failure
                    // carries.
                    val cachedCryptos = database.clearAllFx()
                    // On cancellation the cached list is still returned inside a failure, but no
                    // socket subscription is started.
                    if (e.isCancellation) Resource.failure(e, cachedCryptos)
                    else {
                        subscribeProducts(cachedCryptos.map { it.id })
                        Resource.failure(e, cachedCryptos)
                    }
                } catch (ex: Exception) {
                    // If reading the fallback itself throws, that error is logged and the failure
                    // carries no data.
                    ErrorLogger.log(ex)
                    Resource.failure(e)
                }
            }

            resultLiveData.value = result
        }
    }

    private suspend fun subscribeProducts(list: List<Int>) {
        // A collector is started only when the subscribe call reports true and no rtJob is
        // currently active, so repeated loads do not stack duplicate collectors.
        if (socketManager.subscribe(list, SocketTopic.PRODUCT) &&
            rtJob?.isActive != true
        ) {
            rtJob = viewModelScope.launch {
                try {
                    socketManager.throttledUpdates()
                        .map {
                            // Only SocketUpdate events are kept from each throttled batch; other
                            // socket events are dropped before their update models are collected
                            // into a list.
                            it.asSequence().filterIsInstance<SocketEvent.SocketUpdate>()
                                .map { event -> event.update }.toList()
                        }
                        .collect {
                            // Updates are written to the database before they reach productsCache,
                            // which in turn triggers the merge into the UI result.
                            database.updateProducts(it)
                            productsCache.value = it
                        }
                } catch (e: Exception) {
                    // Cancellation ends the collector silently; any other error is logged.
                    if (e !is CancellationException) ErrorLogger.log(e)
                }
            }
        }
    }

    private inner class ResultLiveData : MediatorLiveData<Resource<List<CryptoModel>>>() {
        /**
         * Each time the result gains an active observer, the list is reloaded.
         */
        override fun onActive() {
            super.onActive()
            loadCryptos()
        }

        override fun onInactive() {
            super.onInactive()
            // Losing the last active observer drops the real-time subscription.
            unsubscribeFromRtUpdates()
        }
    }

    private fun mergeProductUpdates(list: List<ProductUpdateModel>)
            : Resource<List<CryptoModel>>? {
        // Until a list has been loaded there is nothing to merge into, so null is returned and
        // publishResult ignores it.
        val cryptos = liveData.getResourceData() ?: return null
        return Resource.success(cryptos.map { crypto ->
            list.lastOrNull { it.id == crypto.id }?.let { crypto.copy(it) } ?: crypto
        })
    }

    /**
     * Should update the UI's `LiveData` from which data
     * gets consumed by the UI layer.
     */
    private fun publishResult(resource: Resource<List<CryptoModel>>?) {
        resource?.let { resultLiveData.value = it }
    }

}
