/*
 * Loads user info from the API and stores the trader phone number locally on the first load only,
 * while saving sends the model to the API without touching storage.
 */
package premarket.repository

import com.obvevia.premarket.models.serverModels.UserInfoModel
import app.api.ApiService

class UserRepositoryImpl(
    private val api: ApiService,
    private val storage: LocalStorage,
) : UserRepository {

    override suspend fun loadUserInfo(): UserInfoModel {
        val response = api.getUserInfo()
        // Once a number is stored, later loads keep it even if the server value changes.
        if (storage.getTraderPhoneNumber() == null) {
            storage.saveTraderPhoneNumber(response.traderPhoneNumber ?: "")
        }
        return response
    }

    override suspend fun saveUserInfo(model: UserInfoModel) {
        api.updateUserInfo(model)
    }
}
