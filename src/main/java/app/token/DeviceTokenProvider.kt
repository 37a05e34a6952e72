package app.token

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

/** The push (FCM) token this device is registered with. */
interface DeviceTokenProvider {
    suspend fun getToken(): String?
}

/**
 * Asks Firebase Messaging for the token. Where no FirebaseApp was initialised (no Firebase
 * configuration in the build) there is no token: null, and the app registers without push.
 */
class DeviceTokenProviderImpl : DeviceTokenProvider {
    override suspend fun getToken(): String? {
        try {
            FirebaseApp.getInstance()
        } catch (e: IllegalStateException) {
            return null
        }
        return FirebaseMessaging.getInstance().token.await()
    }
}
