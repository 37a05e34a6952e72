/*
 * Registers the device with the server and keeps the answer in local storage, with both calls
 * running on the given IO dispatcher. register sends a device id, a push token and a fixed device
 * type, then stores the returned token, key, role and email. refreshSession only replaces the
 * stored access token.
 */
package premarket.repository

import app.token.DeviceTokenProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.obvevia.premarket.models.serverModels.RegistrationModel
import logging.ErrorLogger
import java.util.UUID
import app.api.AuthApiService as RegistrationApi

class RegistrationRepositoryImpl(
    private val api: RegistrationApi,
    private val storage: LocalStorage,
    private val deviceTokenProvider: DeviceTokenProvider,
    private val ioDispatcher: CoroutineDispatcher
) : AuthRepository {

    override suspend fun register(login: String?): RegistrationModel? {
        return withContext(ioDispatcher) {
            // An empty stored id means none has been saved yet; the new UUID is kept so later
            // calls send the same id.
            val deviceId = if (storage.deviceId=="") {
                val uuid = UUID.randomUUID().toString()
                storage.deviceId = uuid
                uuid
            } else {
                storage.deviceId
            }
            // A token failure is logged and registration goes on with a null token.
            val fcmToken = try {
                deviceTokenProvider.getToken()
            } catch (e: Exception) {
                ErrorLogger.logError(e, "fail to get fcm token")
                null
            }

            val deviceType = "identity"
            val model = api.register(login, deviceId, deviceType, fcmToken)

            // A true resetEmail clears the saved email; otherwise a non-blank login replaces it,
            // and a null or blank login leaves it unchanged.
            if (model.resetEmail == true) {
                storage.email = null
            } else if (!login.isNullOrBlank()) {
                storage.email = login
            }

            storage.accessToken = model.accessToken
            storage.publicKey = model.publicKey
            storage.role = model.role
            // Only the exact role Subscriber sets the flag; any other role, including null, clears
            // it.
            if (model.role == "Subscriber") storage.isSubscriber = true else storage.isSubscriber = false
            model
        }
    }

    override suspend fun refreshSession(token: String): RegistrationModel? {
        return withContext(ioDispatcher) {
            // The answer carries the same token with a later expiry; it is stored as given.
            val model = api.refreshSession("Bearer $token")
            storage.accessToken = model.accessToken
            model
        }
    }
}
