/*
 * Keeps the alerts screen state in LiveData and reloads alerts when that state gains an active
 * observer or the network reports connected. Each load goes through loadAlerts, which requires
 * network and wraps the repository result. On failure, it clears stored warrants and reports the
 * error. updateAlert and syncSettings run a repository call, reload the alerts, then report their
 * own outcome on a separate signal.
 */
package alerts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.PremarketDao
import com.obvevia.premarket.models.responseModel.Resource
import app.connection.NetworkStateManager
import app.connection.requireNetwork
import logging.ErrorLogger
import kotlinx.coroutines.launch
import premarket.repository.AlertsRepository
import livedata.ModelsLiveData

internal class AlertsViewModel(private val alertsRepository: AlertsRepository, private val database: PremarketDao, private val networkStateManager: NetworkStateManager) : ViewModel() {
    /**
     * onActive runs when the state gains its first active observer, so each new observation starts
     * a refresh.
     */
    private val _state = object : MutableLiveData<Resource<*>>() {
        override fun onActive() {
            refresh()
        }
    }
    val state: LiveData<Resource<*>>
        get() = _state
    val alertsSignal = ModelsLiveData<Resource<*>>()
    val settingsSignal = ModelsLiveData<Resource<*>>()

    init {
        viewModelScope.launch {
            networkStateManager.observeConnected().collect {
                if (it) refresh()
            }
        }
    }

    private fun refresh() {
        // Loading is shown only before the first result or after a failure, so a successful result
        // stays visible while a background reload runs.
        if (state.value == null || state.value is Resource.Failure) _state.value = Resource.Loading
        viewModelScope.launch {
            loadAlerts()
        }
    }

    private suspend fun loadAlerts() {
        _state.value = try {
            networkStateManager.requireNetwork()
            Resource.success(alertsRepository.getAlerts())
        } catch (e: Exception) {
            try {
                Resource.failure(e, database.clearAllWarrants())
            } catch (ex: Exception) {
                ErrorLogger.logError(ex)
                Resource.failure(e)
            }
        }

    }

    fun updateAlert(alertId: Int) {
        viewModelScope.launch {
            alertsSignal.value = try {
                alertsRepository.updateAlert(alertId)
                // loadAlerts catches its own errors, so a failed reload still reports success
                // here.
                loadAlerts()
                Resource.success(alertId)
            } catch (e: Exception) {
                Resource.failure(e)
            }
        }
    }

    fun syncSettings() {
        viewModelScope.launch {
            settingsSignal.value = try {
                alertsRepository.sync()
                loadAlerts()
                Resource.success(Unit)
            } catch (e: Exception) {
                Resource.failure(e)
            }
        }
    }
}
