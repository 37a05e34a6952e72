/*
 * Registers an email through the repository on the view model's coroutine scope and publishes
 * either the returned user's role or the caught exception through one LiveData for observers.
 */
package com.obvevia.premarket.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.obvevia.premarket.models.responseModel.Resource
import premarket.repository.AuthRepository
import premarket.repository.LocalStorage

class LoginViewModel(
    private val authRepository: AuthRepository,
    private val storage: LocalStorage,
) : ViewModel() {

    private val results = MutableLiveData<Resource<String?>>()
    val resultsLiveData: LiveData<Resource<String?>>
        get() = results

    fun register(email: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so setting value directly is allowed there.
            this@LoginViewModel.results.value = try {
                // A null user still counts as success, carrying a null role.
                authRepository.register(email).let { user ->
                    Resource.success(user?.role)
                }
            } catch (e: Exception) {
                Resource.failure(e)
            }
        }
    }
}
