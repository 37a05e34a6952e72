/*
 * Saves a trader phone number and reports the result through LiveData. saveNumber loads the
 * current user info, copies it with the number replaced, saves it through the repository, then
 * stores the number locally. It posts success with the number, or posts a failure if any of these
 * steps throws.
 */
package com.obvevia.premarket.ui.phoneDialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.UserInfoModel
import kotlinx.coroutines.launch
import livedata.ModelsLiveData
import premarket.repository.LocalStorage
import premarket.repository.UserRepository

class PhoneDialogViewModel(
    private val userRepository: UserRepository,
    private val storage: LocalStorage
) : ViewModel() {

    private val resultHolder = ModelsLiveData<Resource<String>>()

    /**
     * The holder is exposed as read-only LiveData, so only this class sets values.
     */
    fun getResult(): LiveData<Resource<String>> = resultHolder

    fun saveNumber(number: String) {
        viewModelScope.launch {
            resultHolder.setValue(try {
                val oldModel = userRepository.loadUserInfo()

                // Six settings are copied from the loaded model, and only traderPhoneNumber takes
                // the new value.
                val newModel = UserInfoModel(
                    isNotificationForAlertsEnable = oldModel.isNotificationForAlertsEnable,
                    isNotificationForNewsEnable = oldModel.isNotificationForNewsEnable,
                    isNotificationForOnlyFXNewsEnable = oldModel.isNotificationForOnlyFXNewsEnable,
                    isNotificationForOnlyFundNewsEnable = oldModel.isNotificationForOnlyFundNewsEnable,
                    underlyingDisplayingType = oldModel.underlyingDisplayingType,
                    underlyingSortingOrder = oldModel.underlyingSortingOrder,
                    traderPhoneNumber = number,
                )

                // This runs before local storage, so if it throws, nothing is written locally; if
                // savePhoneNumber throws afterwards, the repository already has the new number
                // while failure is reported.
                userRepository.saveUserInfo(newModel)

                storage.savePhoneNumber(number)

                Resource.success(number)
            } catch (error: Exception) {
                Resource.failure(error)
            })
        }
    }
}
