package com.obvevia.premarket.models.serverModels

import com.google.gson.annotations.SerializedName

/**
 * The market mode of the ETF or mutual-funds market, read from the real-time channel: a title to
 * show and the time it applies from (dateTime).
 */
data class FundsMarketModeModel(
    @SerializedName("ProductId") var productId: Int? = null,
    @SerializedName("Title") var title: String? = null,
    @SerializedName("DateTime") var dateTime: Long? = null
)
