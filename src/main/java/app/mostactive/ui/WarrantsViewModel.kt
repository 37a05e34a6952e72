/*
 * Exposes warrants to observers as a Resource state, loading them from the repository whenever the
 * state gains an active observer or the connection reports connected. A load shows Loading only
 * when there is no value yet or the last result failed. A failed fetch becomes a Failure carrying
 * the DAO's cached warrants, or just the original error when that cache read also throws.
 */
package app.mostactive.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.ErrorLogger
import app.network.NetworkStateManager
import app.network.monitor
import app.repository.PremarketDao
import com.obvevia.premarket.models.responseModel.Resource
import kotlinx.coroutines.launch
import premarket.repository.WarrantsRepository

public class WarrantsViewModel(
    private val warrantsRepository: WarrantsRepository,
    private val database: PremarketDao,
    private val networkStateManager: NetworkStateManager,
) : ViewModel() {

    // Reloads the warrants whenever the data gets an active observer
    private val _resourceState = object : MutableLiveData<Resource<Warrants>>() {
        override fun onActive() {
            loadWarrants()
        }
    }

    public val resourceState: LiveData<Resource<Warrants>>
        get() = _resourceState

    init {
        viewModelScope.launch {
            networkStateManager.connectionChanges()
                .collect { connected ->
                    if (connected) {
                        loadWarrants()
                    }
                }
        }
    }

    private fun loadWarrants() {
        // A prior success stays visible during a reload instead of being replaced by Loading.
        if (resourceState.value == null || resourceState.value is Resource.Failure) {
            _resourceState.value = Resource.Loading
        }
        viewModelScope.launch {

            val warrantsResult = try {
                // An exception from monitor() skips the fetch and takes the same fallback path as
                // a failed fetch.
                networkStateManager.monitor()
                Resource.success(warrantsRepository.fetchWarrants())
            } catch (exception: Exception) {
                // Falls back to the cached warrants when loading fails
                try {
                    Resource.failure(exception, database.getWarrants(cached = true))
                } catch (sqlException: Exception) {
                    ErrorLogger.log(sqlException)
                    Resource.failure(exception)
                }
            }
            _resourceState.value = warrantsResult
        }
    }
}
