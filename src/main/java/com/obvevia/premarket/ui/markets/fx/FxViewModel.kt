package com.obvevia.premarket.ui.markets.fx

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import model.Currency
import model.FxItem
import model.FxType
import model.ProductUpdate
import mapper.FxItemMapper
import base.BaseSocketViewModel
import event.EventChannel
import repository.FxRepository
import db.AppDatabase
import socket.SocketManager
import socket.SubscriptionType
import socket.SocketMessage.SocketEvent
import logging.Logger
import util.LiveDataUtils
import errors.ErrorUtils
import network.NetworkStateManager
import network.checkConnection
import resource.Resource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class FxViewModel(
        private val fxRepository: FxRepository,
        private val database: AppDatabase,
        socketManager: SocketManager,
        networkStateManager: NetworkStateManager) : BaseSocketViewModel(socketManager, networkStateManager) {

    private val typeLiveData = MutableLiveData<FxType>()

    private val currencyLiveData = MutableLiveData<Currency>()

    private var loadJob: Job? = null

    private val resultMediator =
            object : MediatorLiveData<Resource<Pair<List<FxItem>, Boolean>>>() {

                override fun onActive() {
                    super.onActive()
                    typeLiveData.value?.let { type ->
                        currencyLiveData.value?.let { currency -> loadFxList(type, currency, false) }
                    }
                }

                override fun onInactive() {
                    super.onInactive()
                    // Realtime updates stop while nothing observes the result. onActive reloads,
                    // and so resubscribes, once both type and currency are set.
                    stopRealTimeUpdates()
                }
            }

    private val productUpdates = EventChannel<List<ProductUpdate>>()


    /**
     * LiveData that can be observed for data results and products updates.
     */
    val resultData: LiveData<Resource<Pair<List<FxItem>, Boolean>>>
        get() = resultMediator


    init {
        val merged = productUpdates.map { mergeProductUpdates(it) }
        resultMediator.addSource(merged) { it?.let { resultMediator.value = it } }

        // monitor change of network connectivity and, if so reload data
        viewModelScope.launch {
            // Each regained connection reloads the list, but only when both type and currency are
            // already set.
            networkStateManager.observeConnection().collect {
                if (it) {
                    typeLiveData.value?.let { type ->
                        currencyLiveData.value?.let { currency -> loadFxList(type, currency, false) }
                    }
                }
            }
        }
    }


    /**
     * Set the new FX currency to be used for loading the FX items.
     * Note if you also specify `reload` as `true` then you must have the FX type set beforehand.
     *
     * @param currency New currency to be set
     * @param reload If `true` then reloads the data with the new currency
     */
    fun setCurrency(currency: Currency, reload: Boolean = false) {
        // Setting the same currency again does nothing, even with reload set to true.
        if (currencyLiveData.value != currency) {
            currencyLiveData.value = currency
            if (reload) {
                // reload the data of FX of the currently selected type
                typeLiveData.value?.let { loadFxList(it, currency, true) }
            }
        }
    }

    /**
     * Set the new FX type to be used for loading the FX items.
     */
    fun setFxType(type: FxType) {
        if (typeLiveData.value != type) {
            typeLiveData.value = type
        }
    }

    /**
     * Loads the data from the network and falls back to the local database if that fails. The loading
     * state is only posted if there are no results in `resultData` yet or the last result was an error.
     */
    internal fun loadFxList(type: FxType, currency: Currency, cached: Boolean = false) {
        // Once a non-error result is shown, a reload keeps it on screen instead of replacing it
        // with Loading, so the list doesn't blank while refreshing.
        if (resultData.value == null || resultData.value is Resource.Error) {
            resultMediator.value = Resource.Loading
        }

        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val result = try {
                networkStateManager.checkConnection()
                val module = when (type) {
                    FxType.CURRENCY -> { fxRepository.getCurrencies(currency)}
                    FxType.METAL -> { fxRepository.getMetals(currency) }
                }
                subscribeToRtUpdates(module.map { it.productId })
                Resource.success(Pair(module, cached))
            } catch (e: Exception) {
                // something went wrong so return cached data
                try {
                    val dbResult = database.getFxItems(type, currency)
                    // For unrecoverable errors the stored items are still returned, but no
                    // realtime subscription is made for them.
                    if (!ErrorUtils.isUnrecoverable(e)) {
                        subscribeToRtUpdates(dbResult.map { it.productId })
                    }
                    Resource.error(e, Pair(dbResult, cached))
                } catch (e2: Exception) {
                    Logger.error(e2)
                    // When the database read also fails, the network exception is reported without
                    // data; the database exception is only logged.
                    Resource.error(e)
                }
            }

            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            if (isActive) {
                resultMediator.value = result
            }
        }
    }

    /**
     * After FX items from network or local DB has been retrieved this subscribes to FX realtime updates.
     */
    private suspend fun subscribeToRtUpdates(ids: List<Int>) {
        if (socketManager.subscribe(ids, SubscriptionType.PRODUCT)) {

            // Only one collector runs at a time. Later calls still subscribe the new ids on the
            // socket but reuse the running job rather than starting a second stream.
            if (realTimeJob?.isActive == true) return

            // listen for realtime updates
            realTimeJob = viewModelScope.launch {

                try {
                    socketManager.observeEvents().map { events ->
                        events.filterIsInstance<SocketEvent>().map {
                            it.productUpdate
                        }
                    }.collect {

                        // save realtime updates to local DB
                        database.saveProductUpdates(it)

                        // handle the updates from real-time socket, merge them with known FX items and post the result
                        productUpdates.value = it
                    }

                } catch (exc: Exception) {
                    // CancellationException is thrown when the job is cancelled
                    if (exc is CancellationException == false) {
                        Logger.error(exc)
                    }
                }
            }
        }
    }

    /**
     * Merge received real-time FX updates with information about FX items published last time.
     */
    private fun mergeProductUpdates(productUpdates: List<ProductUpdate>): Resource<Pair<List<FxItem>, Boolean>>? {
        val currentData = LiveDataUtils.getData(resultData) ?: return null

        // When a batch holds several updates for one product, the last one wins. Items with no
        // update, or whose update the mapper rejects, are kept as they are. Merged results always
        // carry false as the flag.
        return Resource.success(Pair(currentData.first.map { fx ->
            when (val update = productUpdates.lastOrNull {update -> update.productId == fx.productId}) {
                // update the instrument with the latest data if there are any, otherwise leave it unchanged
                is ProductUpdate -> FxItemMapper.applyUpdate(fx, update) ?: fx
                else -> fx
            }

        }, false))
    }

}
