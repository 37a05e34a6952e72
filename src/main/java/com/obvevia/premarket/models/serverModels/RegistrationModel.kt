package com.obvevia.premarket.models.serverModels

import com.google.gson.annotations.SerializedName

// server response for registration
data class RegistrationModel(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("publicKey")
    val publicKey: String,
    @SerializedName("token_type")
    val tokenType: String?,
    @SerializedName("expires_in")
    val expiresIn: Int?,
    @SerializedName("role")
    val role: String,
    @SerializedName(".issued")
    val issued: String?,
    @SerializedName("resetEmail")
    val resetEmail: Boolean?,
    @SerializedName(".expires")
    val expires: String?
)
