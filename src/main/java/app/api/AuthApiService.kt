package app.api

import com.obvevia.premarket.models.serverModels.RegistrationModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/** Registration and session calls, made through the client without the token authenticator. */
interface AuthApiService {

    /** Needs no token. A null login or fcmToken is left out of the form. */
    @FormUrlEncoded
    @POST("api/register")
    suspend fun register(
        @Field("login") login: String?,
        @Field("deviceId") deviceId: String,
        @Field("deviceType") deviceType: String,
        @Field("fcmToken") fcmToken: String?
    ): RegistrationModel

    /** The same token with its expiry extended. */
    @POST("api/session/refresh")
    suspend fun refreshSession(@Header("Authorization") authorization: String): RegistrationModel
}
