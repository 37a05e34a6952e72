/*
 * Turns network-availability flags into a user reload on the settings view model when connected
 * and no user, or only a failure, is held.
 */
package com.obvevia.premarket.ui.settings

import com.obvevia.premarket.models.responseModel.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshCollector(
    private val vm: UserSettingsViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) = handleFlag(value)

    suspend fun handleFlag(hasNetwork: Boolean) {
        if (hasNetwork && (vm.userInfo.value == null || vm.userInfo.value is Resource.Failure)) {
            vm.refreshUser()
        }
    }
}
