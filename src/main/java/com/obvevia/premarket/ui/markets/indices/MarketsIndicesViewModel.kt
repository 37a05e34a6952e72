/*
 * Exposes market indices as a Resource LiveData that is loaded from the repository while it has
 * observers. If that load fails, the LiveData falls back to indices stored in the database.
 * Loading starts when the LiveData becomes active and again whenever connectivity comes back. The
 * fetched ids are subscribed on the socket, and one collector job saves each batch of product
 * updates to the database and pushes it into productUpdates. The init block turns each batch into
 * a merged copy of the current list.
 */
package com.obvevia.premarket.ui.markets.indices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import base.BaseSocketViewModel
import errors.isConnectionError
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import livedata.EventChannel
import mapper.IndexMerger
import model.Index
import model.ProductUpdate
import network.NetworkStateManager
import network.checkConnection
import repository.StockMarketRepository
import resource.Resource
import socket.SocketEvent
import socket.SocketManager
import socket.SubscriptionType
import storage.AppDatabase
import util.LiveDataUtils

class MarketsIndicesViewModel(
    private val stockMarketRepository: StockMarketRepository,
    private val database: AppDatabase,
    socketManager: SocketManager,
    networkStateManager: NetworkStateManager
) : BaseSocketViewModel(socketManager, networkStateManager) {

    /**
     * Ties fetching to observer presence: the first active observer triggers a load, and losing
     * the last one calls stopUpdates.
     */
    private val indexesLiveData = object : MediatorLiveData<Resource<List<Index>>>() {
        override fun onActive() {
            super.onActive()
            loadIndexes()
        }

        override fun onInactive() {
            super.onInactive()
            stopUpdates()
        }
    }
    private val productUpdates = EventChannel<List<ProductUpdate>>()

    val indexes: LiveData<Resource<List<Index>>>
        get() = indexesLiveData

    init {
        // updateIndexes yields null while no list is held yet, so those results are skipped and an
        // early update batch never replaces the data with nothing.
        indexesLiveData.addSource(productUpdates.map { updateIndexes(it) }) {
            if (it != null) indexesLiveData.value = it
        }

        viewModelScope.launch {
            networkStateManager.observeConnectivity().collect {
                if (it) loadIndexes()
            }
        }
    }

    private suspend fun subscribeToRtUpdates(ids: List<Int>) {
        if (socketManager.subscribe(ids, SubscriptionType.PRODUCT)) {
            val updatesJob = rtUpdatesJob
            // Subscription is repeated on every load, but only one collector may run; a second one
            // would save and publish each batch twice.
            if (updatesJob != null && updatesJob.isActive) return

            rtUpdatesJob = viewModelScope.launch {
                try {
                    socketManager.observeEvents().map {
                        it.filterIsInstance<SocketEvent.ProductEvent>().map {
                            it.productUpdate
                        }
                    }.collect {
                        database.saveProductUpdates(it) // store to database
                        productUpdates.value = it // publish updates to observers
                    }
                } catch (ex: Exception) {
                    // Cancellation is the normal end of the collector when its scope closes, so it
                    // is not passed on.
                    if (ex !is CancellationException) {
                        rb.a_2.c(ex)
                    }
                }
            }
        }
    }

    private fun updateIndexes(updates: List<ProductUpdate>): Resource<List<Index>>? {
        return LiveDataUtils.getData(indexes)?.map { original ->
            updates.lastOrNull {
                it.id == original.id
            }?.let {
                IndexMerger.merge(original, it)
            } ?: original
        }?.let {
            Resource.success(it)
        }
    }

    private fun loadIndexes() {
        // Loading is shown only when there is nothing or an error on screen, so a refresh keeps
        // the current list visible.
        if (indexes.value == null || indexes.value is Resource.Error)
            indexesLiveData.value = Resource.Loading

        viewModelScope.launch {
            indexesLiveData.value = try {
                networkStateManager.checkConnection()
                val remoteData = stockMarketRepository.fetchIndexes()
                subscribeToRtUpdates(remoteData.map { it.id })

                Resource.success(remoteData)
            } catch (ex: Exception) {
                // Cached indices are returned alongside the original exception; if the database
                // read fails too, only the original error is emitted.
                try {
                    val localData = database.fetchIndexes()
                    // real-time updates are not requested for connection errors
                    if (!isConnectionError(ex)) {
                        subscribeToRtUpdates(localData.map { it.id })
                    }
                    Resource.errorWithData(ex, localData)
                } catch (e: Exception) {
                    rb.a_2.c(e)
                    Resource.error(ex)
                }
            }
        }
    }
}
