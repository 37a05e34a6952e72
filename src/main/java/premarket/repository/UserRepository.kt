package premarket.repository

import com.obvevia.premarket.models.serverModels.UserInfoModel

/** The user's settings kept on the server. */
interface UserRepository {
    suspend fun loadUserInfo(): UserInfoModel
    suspend fun saveUserInfo(model: UserInfoModel)

    // The names the screens use for the same calls.
    suspend fun fetchUserInfo() = loadUserInfo()
    suspend fun fetchUser() = loadUserInfo()
    suspend fun loadUser() = loadUserInfo()
    suspend fun getUserInfo() = loadUserInfo()
    suspend fun updateUserInfo(model: UserInfoModel) = saveUserInfo(model)
    suspend fun updateUser(model: UserInfoModel) = saveUserInfo(model)
}
