package com.obvevia.premarket.models.serverModels

import com.google.gson.annotations.SerializedName

/**
 * One alert condition stored on the server for a product. criterion is "Price", "Volume",
 * "Expiry" or "News"; value is the price or the number of days, minValue and maxValue the volume
 * range.
 */
data class AlertItemModel(
    @SerializedName("Criterion") val criterion: String? = null,
    @SerializedName("Value") val value: Double? = null,
    @SerializedName("MinValue") val minValue: Double? = null,
    @SerializedName("MaxValue") val maxValue: Double? = null
)
