/*
 * Fetches promotion info from the repository each time getPromotion is called and exposes the
 * outcome, wrapped as a success or a failure, through a read-only LiveData.
 */
package com.obvevia.premarket.ui.promotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvevia.premarket.models.serverModels.PromotionInfoModel
import premarket.repository.InfoRepository
import kotlinx.coroutines.launch
import com.obvevia.premarket.models.responseModel.Resource

class PromotionViewModel(
    private val infoRepository: InfoRepository
) : ViewModel() {

    private val result = MutableLiveData<Resource<PromotionInfoModel?>>()

    /**
     * Nothing is posted here until getPromotion runs, so observers see no value before the first
     * call.
     */
    fun getResult(): LiveData<Resource<PromotionInfoModel?>> {
        return result
    }

    fun getPromotion() {
        viewModelScope.launch {
            // Any Exception from the fetch becomes a failure result instead of escaping the
            // coroutine.
            val response = try {
                Resource.success(infoRepository.fetchPromotionInfo())
            } catch (e: Exception) {
                Resource.failure(e)
            }
            result.postValue(response)
        }
    }
}
