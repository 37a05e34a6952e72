/*
 * Holds the settings screen state: user info loaded from the repository and the result of the
 * latest update, plus calls passed straight to local storage for chart intervals. User info loads
 * when first observed, on a logged-in emission, or again after an error. Each change copies the
 * held user info with one field changed, sends it, then posts both the update result and the held
 * info.
 */
package com.obvevia.premarket.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import a8.UserInfo
import k7.LocalStorage
import k7.UserRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import t8.LiveDataUtils
import v7.NetworkStateManager
import w7.ChartInterval
import z7.Resource

class SettingsViewModel(
    private val userRepository: UserRepository,
    private val storage: LocalStorage,
    private val networkStateManager: NetworkStateManager
) : ViewModel() {

    enum class UpdateTarget {
        PHONE, NOTIFICATIONS
    }

    enum class NotificationType {
        ALERTS, EQUITY, FX_ONLY, FUNDS
    }

    private val updateResult = MutableLiveData<Resource<UpdateTarget>>()

    private val userInfo = object : MutableLiveData<Resource<UserInfo>>() {
        // Loads the user info when first observed, or again after a failed load
        override fun onActive() {
            if (value == null || value is Resource.Error) {
                getUserInfo()
            }
        }
    }
    private val connectionState = MutableLiveData<Boolean>()

    private fun getUserInfo() {
        // Loading is posted before launching; because postValue delivers only the latest pending
        // value, a fast result may replace it unseen.
        userInfo.postValue(Resource.Loading)
        viewModelScope.launch {
            val response = try {
                // A refresh failure also ends in the catch, so the user info fetch is skipped and
                // an error is posted.
                networkStateManager.refresh()
                Resource.success(userRepository.getUserInfo())
            } catch (e: Exception) {
                Resource.error(e)
            }
            userInfo.postValue(response)
        }
    }

    fun getUserInfoState(): LiveData<Resource<UserInfo>> {
        return userInfo
    }

    fun getUpdateResult(): LiveData<Resource<UpdateTarget>> {
        return updateResult
    }

    /**
     * The target only labels which change the update result reports; value is the whole user info
     * to send.
     */
    private fun putUserInfoRequest(target: UpdateTarget, value: UserInfo) {
        updateResult.postValue(Resource.Loading)
        viewModelScope.launch {
            val result: Resource<UpdateTarget> =
                try {
                    // A null phone skips the local save, which runs before the server update.
                    value.phone?.let { storage.savePhone(it) }
                    userRepository.updateUserInfo(value)
                    Resource.success(target)
                } catch (e: Exception) {
                    Resource.error(e)
                }
            updateResult.postValue(result)
            // Only a saved change becomes the held user info; a failure posts the held one again.
            userInfo.postValue(if (result is Resource.Error) userInfo.value else Resource.success(value))
        }
    }

    init {
        viewModelScope.launch {
            // Collects login state for as long as the view model lives, reloading under the same
            // rule as onActive.
            networkStateManager.loginState.collect(LoginStateCollector())
        }
    }

    private inner class LoginStateCollector : FlowCollector<Boolean> {
        override suspend fun emit(loggedIn: Boolean) {
            if (loggedIn && (userInfo.value == null || userInfo.value is Resource.Error)) {
                getUserInfo()
            }
        }
    }

    fun startInterval(interval: ChartInterval) {
        storage.startInterval(interval)
    }

    fun stopInterval(interval: ChartInterval) {
        storage.stopInterval(interval)
    }

    fun setNotificationEnabled(type: NotificationType, enabled: Boolean) {
        // With no held user info the toggle is dropped and nothing is posted; otherwise, for
        // example, EQUITY with false sends the held info with only equity changed.
        LiveDataUtils.getValue(getUserInfoState())?.let { value ->
            putUserInfoRequest(
                UpdateTarget.NOTIFICATIONS,
                when (type) {
                    NotificationType.ALERTS -> value.copy(alerts = enabled)
                    NotificationType.EQUITY -> value.copy(equity = enabled)
                    NotificationType.FX_ONLY -> value.copy(fxOnly = enabled)
                    NotificationType.FUNDS -> value.copy(funds = enabled)
                }
            )
        }
    }

    fun updatePhone(phone: String) {
        // Does nothing without held user info.
        LiveDataUtils.getValue(getUserInfoState())?.let { value ->
            putUserInfoRequest(UpdateTarget.PHONE, value.copy(phone = phone))
        }
    }
}
