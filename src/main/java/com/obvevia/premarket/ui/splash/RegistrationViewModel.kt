/*
 * Runs device registration once and reports the outcome through LiveData. It may first save fresh
 * registration data, then registers with the stored device token and retries once after some HTTP
 * errors. It loads the user when no user id is stored, and emits a single success or failure
 * Resource.
 */
package com.obvevia.premarket.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obvevia.premarket.models.responseModel.Resource
import logging.ErrorLogger
import network.HttpException
import registration.RegistrationRequestBuilder
import premarket.repository.AuthRepository
import premarket.repository.LocalStorage
import premarket.repository.UserRepository

class RegistrationViewModel(
    private val authRepository: AuthRepository,
    private val storage: LocalStorage,
    private val userRepository: UserRepository
): ViewModel() {
    /**
     * The liveData block runs in viewModelScope's context once the LiveData gets an active
     * observer, and emits exactly one value.
     */
    val registrationJob = liveData(viewModelScope.coroutineContext) {
        val resource: Resource<Boolean> = try {
            if (storage.isRegistrationPending()) storage.save(RegistrationRequestBuilder().build())
            try {
                authRepository.register(storage.getDeviceToken())
            } catch (e: Exception) {
                // On a 3xx or 4xx response, save new registration data and register once more
                if (e is HttpException) {
                    // For example, 404 falls in 300 until 500 and triggers the retry, while 500 is
                    // rethrown; an error from the retry itself is not caught here.
                    if (e.code() in 300 until 500) {
                        storage.save(RegistrationRequestBuilder().build())
                        authRepository.register(storage.getDeviceToken())
                    } else throw e
                } else throw e
            }
            // A failed user load is only logged and does not fail the registration
            if (storage.getUserId() == null) try {
                userRepository.loadUser()
            } catch (e: Exception) { ErrorLogger.log(e) }
            Resource.success(true)
        } catch (e: Exception) {
            // Any exception not handled above, including one from the retry, becomes a failure
            // with no data, so one value is still emitted.
            Resource.failure(e, null)
        }
        emit(resource)
    }
}
