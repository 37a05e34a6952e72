/*
 * Loads one page of warrants, falls back to the locally stored page when loading fails, and keeps
 * the shown list current with real-time product updates from a socket. A load runs when
 * loadingState becomes active with a page index set, and each time the connection state emits
 * true. A load that succeeds, or a database fallback after a non-network failure, subscribes the
 * page's ids to the product topic and starts one collector job. That job saves each batch of
 * updates to the database and merges it into the published list. Going inactive drops the
 * real-time subscription.
 */
package app.warrants

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.connection.SocketEvent
import app.connection.SocketManager
import app.connection.SocketTopic
import app.realtime.BaseSocketViewModel
import app.repository.PremarketDao
import app.util.getResourceData
import com.obvevia.premarket.models.FilterModel
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.ProductUpdateModel
import com.obvevia.premarket.models.serverModels.WarrantModel
import com.obvevia.premarket.models.serverModels.ext.copy
import errors.ErrorChecks
import app.connection.NetworkStateManager
import app.connection.awaitConnected
import app.connection.observeEvents
import app.connection.subscribe
import app.repository.getWarrants
import app.repository.saveAllProductUpdates
import premarket.repository.loadWarrants
import logging.ErrorLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import premarket.repository.WarrantsRepository
import livedata.ModelsLiveData

class WarrantsViewModel(
    private val warrantsRepository: WarrantsRepository,
    private val database: PremarketDao,
    socketManager: SocketManager,
    networkStateManager: NetworkStateManager,
) : BaseSocketViewModel(socketManager, networkStateManager) {
    /**
     * Null until setPageIndex is called, and no load runs while it is null.
     */
    private val pageIndex = MutableLiveData<Int>()

    /**
     * Holds the current page's resource; becoming active reloads the set page, and becoming
     * inactive unsubscribes from real-time updates.
     */
    private val loadingState = object : MediatorLiveData<Resource<List<WarrantModel>>>() {
        override fun onActive() {
            super.onActive()
            pageIndex.value?.let {
                loadPage(it)
            }
        }

        override fun onInactive() {
            super.onInactive()
            unsubscribeFromRtUpdates()
        }
    }

    // Exposes loadingState once a page index has been set
    val warrants: LiveData<Resource<List<WarrantModel>>> = pageIndex.switchMap { loadingState }

    private val productUpdates = ModelsLiveData<List<ProductUpdateModel>>()

    init {
        // A merge returns null when no list has been loaded yet, and that case is skipped so a
        // batch of updates never replaces an empty state.
        loadingState.addSource(productUpdates.map { mergeProductUpdates(it) }) {
            it?.let {
                loadingState.setValue(it)
            }
        }

        // Each emission of true reloads the current page, so the list refreshes after the
        // connection comes back.
        viewModelScope.launch {
            networkStateManager.connectionState().collect(ConnectionWatchCollector())
        }
    }

    fun setPageIndex(i: Int) {
        // Only a changed index is stored, so observers are not notified again for a repeated
        // value.
        if (pageIndex.value != i) {
            pageIndex.value = i
        }
    }

    private fun loadPage(page: Int) {
        // Loading is shown only when there is nothing yet or the last result failed, so a loaded
        // list stays visible during a reload.
        if (loadingState.value == null || loadingState.value is Resource.Failure) {
            loadingState.setValue(Resource.Loading)
        }

        viewModelScope.launch {
            val resource = try {
                networkStateManager.awaitConnected()

                val filter = FilterModel(isWarrant = true)

                val pageModels = warrantsRepository.loadWarrants(filter, page, 0, Int.MAX_VALUE)

                checkAndApplyUpdates(pageModels.map { it.id })

                Resource.success(pageModels)
            } catch (exception: Exception) {
                // Cancellation is rethrown so the coroutine stops instead of falling back to the
                // database.
                if (exception is CancellationException) throw exception
                // Fall back to the locally stored warrants
                try {
                    val pageModels = database.getWarrants(page, isTurbo = true)

                    // Real-time updates for the stored rows start only when the failure was not a
                    // network failure.
                    if (!ErrorChecks.isNetworkFailure(exception)) {
                        checkAndApplyUpdates(pageModels.map { it.id })
                    }

                    // The failure carries the stored rows so they can still be shown.
                    Resource.failure(exception, pageModels)
                } catch (exception2: Exception) {
                    ErrorLogger.logError(exception2)
                    // If the database read also fails, only the original exception is reported,
                    // with no data.
                    Resource.failure(exception)
                }
            }

            loadingState.setValue(resource)
        }
    }

    private inner class ConnectionWatchCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                pageIndex.value?.let {
                    loadPage(it)
                }
            }
        }
    }

    /**
     * Subscription must succeed before the job starts, and an active job is reused, so this method
     * never runs two collectors at once.
     */
    private suspend fun checkAndApplyUpdates(keyList: List<Int>) {
        if (!socketManager.subscribe(keyList, SocketTopic.PRODUCT)) {
            return
        }

        if (rtJob?.isActive == true) {
            return
        }

        rtJob = viewModelScope.launch {
            try {
                socketManager.observeEvents()
                    .filterValid()
                    .collect(WarrantListCollector())
            } catch (exception: Exception) {
                if (exception !is CancellationException) {
                    ErrorLogger.logError(exception)
                }
            }
        }
    }

    private inner class WarrantListCollector : FlowCollector<List<ProductUpdateModel>> {
        override suspend fun emit(value: List<ProductUpdateModel>) {
            // Updates are saved before they are published, so stored rows match what observers
            // see.
            database.saveAllProductUpdates(value)

            productUpdates.value = value
        }
    }

    private fun Flow<List<SocketEvent>>.filterValid(): Flow<List<ProductUpdateModel>> = object : Flow<List<ProductUpdateModel>> {
        override suspend fun collect(collector: FlowCollector<List<ProductUpdateModel>>) {
            this@filterValid.collect(ValidItemCollector(collector))
        }
    }

    private class ValidItemCollector(
        private val collector: FlowCollector<List<ProductUpdateModel>>,
    ) : FlowCollector<List<SocketEvent>> {
        override suspend fun emit(value: List<SocketEvent>) {
            // Non-update events are dropped; a batch with no updates still emits an empty list,
            // which leaves every model unchanged.
            collector.emit(value.filterIsInstance<SocketEvent.SocketUpdate>().map { it.productUpdate })
        }
    }

    /**
     * Each model takes the last update with its id, so with two updates for id 5 in one batch the
     * second wins; this returns null when warrants holds no data.
     */
    private fun mergeProductUpdates(updates: List<ProductUpdateModel>) = warrants.getResourceData()?.map { model ->
        updates.findLast { it.id == model.id }?.let { updateModel ->
            model.copy(updateModel)
        } ?: model
    }?.let { Resource.success(it) }
}
