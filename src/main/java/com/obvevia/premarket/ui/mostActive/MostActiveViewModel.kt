/*
 * Serves the most-active warrant list to the UI as LiveData of Resource. It reloads when the data
 * gains an observer and on each online signal from the network manager. Each load shows Loading
 * only when nothing or a failure is displayed, then fetches from the repository. On any exception
 * it publishes an error that carries the cached list, or the bare error if the cache read also
 * throws.
 */
package com.obvevia.premarket.ui.mostActive

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.PremarketDao as AppDatabase
import app.repository.getMostActiveFromCache
import com.obvevia.premarket.models.responseModel.error
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.obvevia.premarket.models.serverModels.WarrantModel as Warrant
import app.connection.NetworkStateManager
import app.connection.checkNetwork
import premarket.repository.WarrantsRepository
import com.obvevia.premarket.models.responseModel.Resource
import timber.log.Timber

class MostActiveViewModel(
    private val warrantsRepository: WarrantsRepository,
    private val database: AppDatabase,
    private val networkStateManager: NetworkStateManager) : ViewModel() {

    // Reloads whenever the data gets an active observer
    private val mostActiveData = object : MutableLiveData<Resource<List<Warrant>>>() {
        // onActive fires on each change from zero to one active observers, so returning to the
        // screen reloads, but a second observer does not.
        override fun onActive() {
            loadMostActive()
        }
    }

    init {
        viewModelScope.launch {
            // This runs until viewModelScope is cancelled; a true emission starts a load and a
            // false one is ignored.
            networkStateManager.observeOnline().collect {
                if (it) loadMostActive()
            }
        }
    }

    fun getMostActive(): LiveData<Resource<List<Warrant>>> = mostActiveData

    private fun loadMostActive() {
        // A displayed success stays visible while refreshing. For example, a retry after a Failure
        // shows Loading, but a refresh after a Success does not.
        if (getMostActive().value == null || getMostActive().value is Resource.Failure) mostActiveData.value = Resource.Loading
        viewModelScope.launch {
            mostActiveData.value = try {
                // Exceptions from this check or from the fetch both lead to the cached fallback
                // below.
                networkStateManager.checkNetwork()
                Resource.success(warrantsRepository.fetchMostActive())
            } catch (e: Exception) {
                // Fall back to the cached data, reporting the original error
                try {
                    Resource.error(e, database.getMostActiveFromCache(mostActive = true))
                } catch (cacheError: Exception) {
                    Timber.e(cacheError)
                    Resource.error(e)
                }
            }
        }
    }
}
