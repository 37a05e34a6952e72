/*
 * Fetches promotion info from the repository on the view model's scope and exposes the outcome as
 * read-only LiveData; callers observe getInfo() and call loadInfo() to fill it.
 */
package com.obvevia.premarket.ui.promotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvevia.premarket.models.responseModel.Resource
import kotlinx.coroutines.launch
import premarket.repository.InfoRepository

class InfoViewModel(
    private val infoRepository: InfoRepository
) : ViewModel() {

    private val infoResult = MutableLiveData<Resource<Any?>>()

    fun getInfo(): LiveData<Resource<Any?>> = infoResult

    /**
     * Loads the info from the repository and publishes it as a [Resource].
     */
    fun loadInfo() {
        viewModelScope.launch {
            val result = try {
                val data = infoRepository.fetchPromotionInfo()
                Resource.success(data)
            } catch (e: Exception) {
                Resource.failure(e)
            }
            // No Loading state is set before the fetch, so observers see only the success or
            // failure that replaces the previous value.
            infoResult.value = result
        }
    }
}
