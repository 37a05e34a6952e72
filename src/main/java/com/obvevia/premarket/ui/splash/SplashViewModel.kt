/*
 * Runs a startup authentication sequence and publishes its outcome as LiveData. loadAuth resets
 * the stored session when storage reports it needs an update, refreshes the session with the
 * stored access token, and loads user info only when no user id is stored. Any exception that
 * escapes these steps becomes a failure Resource, so result carries either success(true) or that
 * failure.
 */
package com.obvevia.premarket.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import premarket.repository.AuthRepository
import premarket.repository.LocalStorage
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.data.SessionStateBuilder
import premarket.repository.UserRepository
import logging.ErrorLogger as ErrorReporter
import retrofit2.HttpException

class SplashViewModel(
    private val authRepository: AuthRepository,
    private val storage: LocalStorage,
    private val userRepository: UserRepository
) : ViewModel() {

    private suspend fun loadAuth(): Resource<Boolean> =
        try {
            // Start from a fresh session if the stored one needs an update
            if (storage.needsUpdate()) {
                val sessionState = SessionStateBuilder().build()
                storage.saveSession(sessionState)
            }

            try {
                authRepository.refreshSession(storage.getAccessToken())
            } catch (httpError: HttpException) {
                // A status from 300 to 499 is treated as a rejected session, so the session is
                // rebuilt and the refresh runs a second time. If that second call also throws, the
                // outer catch turns it into a failure. Any other status is rethrown.
                if (httpError.code() in 300..499) {
                    // Reset the saved session and retry once
                    storage.saveSession(SessionStateBuilder().build())
                    authRepository.refreshSession(storage.getAccessToken())
                } else
                    throw httpError
            }

            if (storage.getUserId() == null) {
                // No user id stored yet - load the user; failures here are only reported
                try {
                    userRepository.loadUserInfo()
                } catch (error: Exception) {
                    ErrorReporter.report(error)
                }
            }

            Resource.success(true)
        } catch (error: Exception) {
            Resource.failure(error, null)
        }

    /**
     * The builder runs loadAuth in the view model's scope once result gains an active observer.
     */
    val result: LiveData<Resource<Boolean>> = liveData(viewModelScope.coroutineContext) {
        emit(loadAuth())
    }
}
