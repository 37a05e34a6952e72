package premarket.repository

import com.obvevia.premarket.models.serverModels.RegistrationModel

/** Registration of this device and its session token. */
interface AuthRepository {
    suspend fun register(login: String?): RegistrationModel?

    /** Extends the session of the token given; the answer is stored like a registration's. */
    suspend fun refreshSession(token: String): RegistrationModel?
}
