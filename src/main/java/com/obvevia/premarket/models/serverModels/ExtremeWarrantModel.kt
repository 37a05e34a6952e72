package com.obvevia.premarket.models.serverModels

import com.google.gson.annotations.SerializedName

/**
 * The extreme values of the warrants of one underlying (or of all warrants when productId is
 * null), from which the warrant filter builds its ranges: maturity dates, strike prices, traded
 * volume, and the underlying's last price.
 */
data class ExtremeWarrantModel(
    @SerializedName("ProductId") val productId: Int? = null,
    @SerializedName("ProductLastTraded") val productLastTraded: Double? = null,
    @SerializedName("MaturityStartDate") val maturityStartDate: Long? = null,
    @SerializedName("MaturityEndDate") val maturityEndDate: Long? = null,
    @SerializedName("StrikePriceMin") val strikePriceMin: Double? = null,
    @SerializedName("StrikePriceMax") val strikePriceMax: Double? = null,
    @SerializedName("TradedVolumeMin") val tradedVolumeMin: Int? = null,
    @SerializedName("TradedVolumeMax") val tradedVolumeMax: Int? = null
)
