/*
 * Exposes FX or metal rates for the selected type and base currency as a LiveData resource. It
 * loads them from the repository and falls back to the cached database rows on failure. A load
 * runs when the resource becomes active, when the network state flow emits true, or when
 * selectCurrency is called with animations, and each load cancels the previous job. After a fetch,
 * the rate ids are subscribed on the socket, and one polling job writes updates to the database
 * and to modelsLive, whose values mergeUpdates applies to the current data. selectType only
 * records the type, and loading needs both selections set.
 */
package app.market.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.connection.SocketEvent
import app.connection.SocketManager
import app.connection.SocketTopic
import errors.isConnectionError
import livedata.ModelsLiveData
import logging.ErrorLogger
import app.connection.NetworkStateManager
import app.connection.ensureConnected
import app.connection.model
import app.connection.pollFxRates
import app.connection.subscribe
import app.realtime.BaseSocketViewModel
import app.repository.PremarketDao
import app.util.getResourceData
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.FxBaseCurrency
import com.obvevia.premarket.models.serverModels.FxModel
import com.obvevia.premarket.models.serverModels.FxType
import com.obvevia.premarket.models.serverModels.ProductUpdateModel
import com.obvevia.premarket.models.serverModels.ext.copy
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import premarket.repository.FxRepository

class FxViewModel(
    private val fxRepository: FxRepository,
    private val database: PremarketDao,
    socketManager: SocketManager,
    networkStateManager: NetworkStateManager
) : BaseSocketViewModel(socketManager, networkStateManager) {
    private val selectedType = MutableLiveData<FxType>()
    private val selectedCurrency = MutableLiveData<FxBaseCurrency>()
    /**
     * The Boolean in the pair carries the withAnimations flag of the load that produced it.
     * Becoming active reloads without animation if both selections are set, and becoming inactive
     * calls unsubscribeFromRtUpdates.
     */
    private val _resourceLive = object : MediatorLiveData<Resource<Pair<List<FxModel>, Boolean>>>() {
        override fun onActive() {
            super.onActive()
            val selectedType = selectedType.value ?: return
            val selectedCurrency = selectedCurrency.value ?: return
            loadFxData(
                type = selectedType,
                currency = selectedCurrency,
                withAnimations = false
            )
        }

        override fun onInactive() {
            super.onInactive()
            unsubscribeFromRtUpdates()
        }
    }
    private val modelsLive = ModelsLiveData<List<ProductUpdateModel>>()
    private var loadJob: Job? = null

    init {
        // mergeUpdates returns null while there is no current data, and the null check drops those
        // values, so an update arriving first cannot replace the resource.
        val baseSource = modelsLive.map { mergeUpdates(it) }
        _resourceLive.addSource(baseSource) {
            if (it != null) {
                _resourceLive.value = it
            }
        }

        viewModelScope.launch {
            // Each true emission reloads without animation, but only once both a type and a
            // currency have been selected.
            networkStateManager.observeState()
                .collect { isAutoLoggedIn ->
                    if (isAutoLoggedIn) {
                        val selectedType = selectedType.value ?: return@collect
                        val selectedCurrency = selectedCurrency.value ?: return@collect
                        loadFxData(type = selectedType, currency = selectedCurrency, withAnimations = false)
                    }
                }
        }
    }

    val resourceLive: LiveData<Resource<Pair<List<FxModel>, Boolean>>>
        get() = _resourceLive

    private fun loadFxData(type: FxType, currency: FxBaseCurrency, withAnimations: Boolean) {
        // Loading is set only when nothing is shown yet or the last result was a failure, so a
        // reload over existing data keeps that data visible.
        if (resourceLive.value == null || resourceLive.value is Resource.Failure) {
            _resourceLive.value = Resource.Loading
        }
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // On success the block returns from the launch early, so only a failure reaches the
            // cache fallback. A cancellation is rethrown so that a job cancelled by a newer load
            // cannot overwrite that load's result with cached data.
            val exception = try {
                networkStateManager.ensureConnected()
                val models: List<FxModel> = when (type) {
                    FxType.CURRENCY -> fxRepository.getCurrencyRates(currency)
                    FxType.METAL -> fxRepository.getMetalRates(currency)
                }
                checkProductUpdates(models.map { it.id })


                _resourceLive.value =
                    Resource.success(Pair(models, withAnimations))
                return@launch
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e
            }
            // Fall back to the cached rates when loading from the server failed
            val resource = try {
                val cached = database.getFxRate(type, currency)
                // Cached ids are subscribed for realtime updates only when the failure is not a
                // connection error.
                if (!exception.isConnectionError()) {
                    checkProductUpdates(cached.map { it.id })
                }
                Resource.failure(exception, Pair(cached, withAnimations))
            } catch (ex: Exception) {
                ErrorLogger.logError(ex)
                Resource.failure<Pair<List<FxModel>, Boolean>>(exception)
            }
            _resourceLive.value = resource
        }
    }

    fun selectCurrency(currency: FxBaseCurrency, withAnimations: Boolean = false) {
        // Reselecting the same currency does nothing. Without animations, or with no type yet, the
        // currency is only stored and loads on the next activation or network emission.
        if (selectedCurrency.value == currency) {
            return
        }
        selectedCurrency.value = currency
        if (withAnimations) {
            val type = selectedType.value ?: return
            loadFxData(type, currency, withAnimations = true)
        }
    }

    fun selectType(type: FxType) {
        if (selectedType.value == type) {
            return
        }
        selectedType.value = type
    }

    /**
     * Polling starts only if the PRODUCT subscription succeeds, and an active rtJob is kept, so
     * repeated loads do not stack collectors. Each batch of SocketUpdate events becomes a list of
     * models, which is saved and then posted to modelsLive.
     */
    private suspend fun checkProductUpdates(ids: List<Int>) {
        val operationSuccessful = socketManager.subscribe(ids, SocketTopic.PRODUCT)
        if (operationSuccessful) {
            val isRolling = rtJob?.isActive == true
            if (isRolling) {
                return
            }
            rtJob = viewModelScope.launch {
                try {
                    socketManager.pollFxRates()
                        .map { it.filterIsInstance<SocketEvent.SocketUpdate>().map { it.model } }
                        .collect {
                            database.updateFxs(it)
                            modelsLive.value = it
                        }
                } catch (ex: Exception) {
                    // Any other error is logged and polling ends. Since rtJob is then inactive,
                    // the next successful subscription starts a new job.
                    if (ex !is CancellationException) {
                        ErrorLogger.logError(ex)
                    }
                }
            }
        }
    }


    // Applies the latest realtime update for each model to the current data
    private fun mergeUpdates(list: List<ProductUpdateModel>): Resource<Pair<List<FxModel>, Boolean>>? {
        val resourceData = getResourceData(resourceLive)
        resourceData ?: return null
        // For current items with ids 1 and 2 and updates [id 1 as A, id 1 as B], lastOrNull picks
        // B for item 1 and item 2 stays as it is. The result is always a success with the
        // animation flag false.
        val updatedData = resourceData!!.first.map { item ->
            val matchingModel = list.lastOrNull { it.id == item.id }
            matchingModel?.let { item.copy(it) } ?: item
        }
        return Resource.success(Pair(updatedData, false))
    }
}
