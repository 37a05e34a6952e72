/*
 * Holds the trader's user record for the settings screen and writes edits back to the server. The
 * user LiveData reloads itself when it gains an active observer or when the network comes back, in
 * both cases only if it is empty or failed. Edits copy the current user and save it. On success
 * the saved copy replaces the cached user, and a separate LiveData reports the save result.
 */
package com.obvevia.premarket.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.getResourceData
import chart.ChartInterval
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.UserInfoModel
import app.connection.NetworkStateManager
import app.connection.awaitNetwork
import kotlinx.coroutines.launch
import premarket.repository.LocalStorage
import premarket.repository.UserRepository

class UserSettingsViewModel(
    private val userRepository: UserRepository,
    private val storage: LocalStorage,
    private val networkStateManager: NetworkStateManager,

    ) : ViewModel() {

    private val saveResultState = MutableLiveData<Resource<SaveTarget>>()


    enum class SaveTarget { PHONE, NOTIFICATIONS }



    /**
     * onActive runs when the observer count goes from zero to one, so returning to the screen
     * retries a missing or failed load but keeps an already loaded user.
     */
    private val autoRefresh = object : MutableLiveData<Resource<UserInfoModel>>() {

        override fun onActive() {
            if (userInfo.value == null || userInfo.value is Resource.Failure)
                refreshUser()
        }
    }


    private val saveStatus = MutableLiveData<Resource<SaveTarget>>()

    val userInfo: LiveData<Resource<UserInfoModel>> get() = autoRefresh
    val saveResult: LiveData<Resource<SaveTarget>> get() = saveResultState



    /**
     * Collected for the life of the view model; each network flag goes to RefreshCollector, so
     * regaining a connection retries a failed load.
     */
    init {
        viewModelScope.launch {
            networkStateManager.observe()
                .collect(RefreshCollector(this@UserSettingsViewModel))
        }
    }

    internal fun refreshUser() = loadUser()


    private fun loadUser() {
        // Loading is set before the coroutine starts, so an onActive or network callback arriving
        // meanwhile sees a non-null, non-failure value and starts no second load.
        autoRefresh.value = Resource.Loading
        viewModelScope.launch {
            autoRefresh.value = try {
                networkStateManager.awaitNetwork()
                val user = userRepository.fetchUser()
                Resource.success(user)
            } catch (e: Exception) {
                Resource.failure(e)
            }
        }
    }

    private fun saveUser(target: SaveTarget, model: UserInfoModel) {
        saveResultState.value = Resource.Loading

        viewModelScope.launch {
            val result = try {
                // The number is stored locally before the server update, so a failing update still
                // leaves it in storage.
                model.traderPhoneNumber?.let {
                    storage.savePhoneNumber(it)
                }
                userRepository.updateUser(model)
                Resource.success(target)

            } catch (e: Exception) {
                Resource.failure(e)
            }

            saveResultState.value = result
            // On failure the cached user is kept, so the screen shows the last saved values; on
            // success the edited copy is shown without another fetch.
            autoRefresh.value = if (result is Resource.Failure) autoRefresh.value else Resource.success(model)
        }

    }

    enum class SettingType { ALERTS, EQUITY, FX_ONLY, FUNDS }


    fun setChartRange(interval: ChartInterval) = storage.start(interval)

    fun setChartPeriod(interval: ChartInterval) = storage.stop(interval)

    fun updateSetting(type: SettingType, enabled: Boolean) {
        // Without user data in userInfo nothing is saved.
        val current = autoRefresh.getResourceData() ?: return
        // Example: ALERTS with enabled = false copies the user with only
        // isNotificationForAlertsEnable changed, and saveUser sends that whole record.
        val newUser = when (type) {
            SettingType.ALERTS -> current.copy(isNotificationForAlertsEnable = enabled)
            SettingType.EQUITY -> current.copy(isNotificationForNewsEnable = enabled)
            SettingType.FX_ONLY -> current.copy(isNotificationForOnlyFXNewsEnable = enabled)
            SettingType.FUNDS -> current.copy(isNotificationForOnlyFundNewsEnable = enabled)
        }

        saveUser(SaveTarget.NOTIFICATIONS, newUser)
    }

    fun savePhoneNumber(phone: String) {
        val current = autoRefresh.getResourceData() ?: return
        val newUser = current.copy(traderPhoneNumber = phone)

        saveUser(SaveTarget.PHONE, newUser)
    }

}
