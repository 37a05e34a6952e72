package app.util

import kotlinx.coroutines.runBlocking
import logging.ErrorLogger
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import premarket.repository.AuthRepository
import premarket.repository.LocalStorage

/**
 * Answers a 401 of the authenticated client: the device registers again (with the login it has,
 * if any) and the request is retried once with the new token. Gives up (null, so the 401 reaches
 * the caller) when the retry was refused too or registering fails.
 */
class TokenAuthenticator(
    private val authRepository: AuthRepository,
    private val storage: LocalStorage
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse != null) return null
        val refused = response.request.header(AUTHORIZATION)
        val token = synchronized(this) {
            // Another request may have registered meanwhile: then its token is used as it is.
            val stored = storage.getAccessToken()
            if (stored.isNotEmpty() && bearer(stored) != refused) {
                stored
            } else {
                try {
                    runBlocking { authRepository.register(storage.getEmail()) }
                    storage.getAccessToken()
                } catch (e: Exception) {
                    ErrorLogger.logError(e, "re-registration after 401 failed")
                    return null
                }
            }
        }
        if (token.isEmpty()) return null
        return response.request.newBuilder().header(AUTHORIZATION, bearer(token)).build()
    }

    private fun bearer(token: String) = "Bearer $token"

    private companion object {
        const val AUTHORIZATION = "Authorization"
    }
}
