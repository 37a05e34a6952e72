package com.obvevia.premarket.models.serverModels

import com.google.gson.annotations.SerializedName

/**
 * The ranges the mini-futures filter offers for one underlying (or for all when productId is
 * null): maturity dates, strike prices, and the underlying's last price.
 */
data class QuanoVanFilterParametersModel(
    @SerializedName("ProductId") val productId: Int? = null,
    @SerializedName("ProductLastTraded") val productLastTraded: Double? = null,
    @SerializedName("IsOpenEnd") val isOpenEnd: Boolean? = null,
    @SerializedName("MaturityStartDate") val maturityStartDate: Long? = null,
    @SerializedName("MaturityEndDate") val maturityEndDate: Long? = null,
    @SerializedName("StrikePriceMin") val strikePriceMin: Double? = null,
    @SerializedName("StrikePriceMax") val strikePriceMax: Double? = null,
    /** Whether any mini future is left for the underlying: the filter asks before it binds the ranges. */
    @SerializedName("QuanoVanExist") val quanoVanExist: Boolean? = null
)
