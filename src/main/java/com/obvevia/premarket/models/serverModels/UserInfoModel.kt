package com.obvevia.premarket.models.serverModels

import com.google.gson.annotations.SerializedName

/**
 * The user's settings kept on the server: which notifications are on, how the underlyings list is
 * shown and sorted, and the trader phone number.
 */
data class UserInfoModel(
    @SerializedName("IsNotificationForAlertsEnable")
    val isNotificationForAlertsEnable: Boolean? = null,
    @SerializedName("IsNotificationForNewsEnable")
    val isNotificationForNewsEnable: Boolean? = null,
    @SerializedName("IsNotificationForOnlyFXNewsEnable")
    val isNotificationForOnlyFXNewsEnable: Boolean? = null,
    @SerializedName("IsNotificationForOnlyFundNewsEnable")
    val isNotificationForOnlyFundNewsEnable: Boolean? = null,
    @SerializedName("UnderlyingDisplayingType")
    val underlyingDisplayingType: Int? = null,
    @SerializedName("UnderlyingSortingOrder")
    val underlyingSortingOrder: Int? = null,
    @SerializedName("TraderPhoneNumber")
    val traderPhoneNumber: String? = null
)
