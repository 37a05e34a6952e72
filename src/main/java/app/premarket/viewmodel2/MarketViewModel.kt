package app.premarket.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.connection.SocketEvent
import app.connection.SocketManager
import app.connection.SocketTopic
import app.realtime.BaseSocketViewModel
import app.repository.PremarketDao
import app.util.getResourceData
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.IndexModel
import com.obvevia.premarket.models.serverModels.ProductUpdateModel
import com.obvevia.premarket.models.serverModels.ext.copy
import errors.isOfflineError
import app.connection.NetworkStateManager
import app.connection.ensureConnected
import logging.ErrorLogger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import premarket.repository.StockMarketRepository
import livedata.ModelsLiveData
import app.connection.subscribe
import app.connection.updatesFlow
import app.repository.getIndexes
import app.repository.saveAllWarrants

/**
 * The ViewModel for index listing screen
 */
class MarketViewModel(
    private val stockMarketRepository: StockMarketRepository,
    private val database: PremarketDao,
    socketManager: SocketManager,
    networkStateManager: NetworkStateManager
) : BaseSocketViewModel(socketManager, networkStateManager) {

    /**
     * Runs on every transition to having an active observer, so each return to the screen triggers
     * a fresh load.
     */
    private val resultLiveData: MediatorLiveData<Resource<List<IndexModel>>> = object : MediatorLiveData<Resource<List<IndexModel>>>() {
        override fun onActive() {
            super.onActive()
            // If the resource is live, that means we need to load it
            loadProducts()
        }

        // Runs once no observer is active, so updates stop while the screen is not shown.
        override fun onInactive() {
            super.onInactive()
            // If the resource is not live, we need to unsubscribe from product updates
            unsubscribeFromRtUpdates()
        }
    }

    /**
     * A live data object for product updates received from server
     */
    private val productUpdates = ModelsLiveData<List<ProductUpdateModel>?>()

    init {
        // Transform the product updates from server into a result with proper status
        resultLiveData.addSource(productUpdates.map { applyUpdates(it!!) }, ::publishResource)

        // We need to observe the network state of the app, and load data once internet is restored
        viewModelScope.launch {
            // Suspends for the ViewModel's lifetime and is cancelled together with viewModelScope.
            networkStateManager.onlineState().collect(OnlineStateHandler())
        }
    }

    /**
     * Using the repository, fetch products from server and if fails read them from database.
     * Also, subscribe for real time updates.
     */
    private fun loadProducts() {
        // A previously loaded list stays visible during a reload; Loading is shown only when there
        // is nothing to show or the last attempt failed.
        if (resultLiveData.value == null || resultLiveData.value is Resource.Failure<*>)
            resultLiveData.value = Resource.Loading

        viewModelScope.launch {
            // We assume the result is from server, if the request succeeds
            val resource = try {
                // Make sure the network is connected before requesting
                networkStateManager.ensureConnected()
                // Get updated list of products from server
                val indexList = stockMarketRepository.getIndexes()
                // Subscribe to products for receiving real-time updates
                subscribeProducts(indexList.map(IndexModel::id))
                // Return with "SUCCESS" status
                Resource.success(indexList)
            } catch (e: Exception) {
                // Fallback path. The result is still a failure, but it carries the stored list
                // when the database read works.
                try {
                    // Read locally stored data
                    val indexList = database.getIndexes()
                    // If the request failed because of network issues, we don't need to subscribe to updates
                    if (!e.isOfflineError) subscribeProducts(indexList.map(IndexModel::id))
                    // Return result as a "FAILURE" since we tried to load remote, but failed
                    Resource.failure(e, indexList)
                } catch (localError: Exception) {
                    ErrorLogger.logError(localError)
                    // Both remote and local reads failed, so the failure carries no list.
                    Resource.failure(e)
                }
            }
            // We post the load result after it's resolved
            resultLiveData.value = resource
        }
    }

    /**
     * Request subscribing to an id list, then open up the job to receive real-time updates
     *
     * @param ids The product ids to subscribe for
     */
    private suspend fun subscribeProducts(ids: List<Int>) {
        // The collector is launched only when the subscription succeeds and no collector is still
        // running, so repeated loads (re-activation, reconnects) never start a second one.
        if (socketManager.subscribe(ids, SocketTopic.PRODUCT) && rtJob?.isActive != true) rtJob = viewModelScope.launch {
            // Cancellation happens when viewModelScope is cleared and is expected, so it is not
            // logged.
            try {
                socketManager.updatesFlow()
                    .map { it.filterIsInstance<SocketEvent.SocketUpdate>().map { it.productUpdate } }
                    .collect {
                        // Updates are persisted before they are published, so the stored list is
                        // at least as new as what observers see.
                        database.saveAllWarrants(it)
                        productUpdates.value = it
                    }
            } catch (e: Exception) {
                // Log any exception other than a cancellation
                if (e !is CancellationException) ErrorLogger.logError(e)
            }
        }
    }

    /**
     * Merge the updates from server to the local index list
     *
     * @param updates Product updates received from server
     */
    private fun applyUpdates(updates: List<ProductUpdateModel>): Resource<List<IndexModel>>? {
        // Make sure local index list is available
        val indexResource = result.getResourceData() ?: return null
        // Merge the updates reported from server
        val updatedIndexList = indexResource.map { index ->
            updates.findLast { it.id == index.id }?.let(index::copy) ?: index
        }
        // Return the result with "SUCCESS" status
        return Resource.success(updatedIndexList)
    }

    /**
     * Post a result to the observers if, and only if, it's not null
     *
     * @param resource The result to publish
     */
    private fun publishResource(resource: Resource<List<IndexModel>>?) {
        // A null result means no list has loaded yet, so the current value is left untouched
        // instead of being overwritten.
        resource?.let { resultLiveData.value = it }
    }

    // Expose live data as a read-only version to prevent ViewModel from
    // any external modifications
    val result: LiveData<Resource<List<IndexModel>>> get() = resultLiveData

    /**
     * A collector to react on network state updates
     */
    private inner class OnlineStateHandler : FlowCollector<Boolean> {
        /**
         * Only a transition to online triggers a reload; offline states are ignored.
         */
        override suspend fun emit(value: Boolean) {
            // When connectivity is restored, load products from remote
            if (value) loadProducts()
        }
    }
}
