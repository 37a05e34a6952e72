package premarket.repository

import com.obvevia.premarket.models.serverModels.UserInfoModel

/** The user's settings kept on the server. */
interface UserRepository {
    suspend fun loadUserInfo(): UserInfoModel
    suspend fun saveUserInfo(model: UserInfoModel)
}
