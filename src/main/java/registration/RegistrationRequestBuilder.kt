package registration

import java.util.UUID

/** A new registration attempt: a fresh device token, sent as the login of the next register call. */
data class RegistrationRequest(val deviceToken: String, val createdAt: Long)

class RegistrationRequestBuilder {
    fun build(): RegistrationRequest = RegistrationRequest(UUID.randomUUID().toString(), System.currentTimeMillis())
}
