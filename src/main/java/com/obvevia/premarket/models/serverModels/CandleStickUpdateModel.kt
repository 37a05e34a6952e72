package com.obvevia.premarket.models.serverModels

import com.google.gson.annotations.SerializedName

/**
 * A live candlestick update read from the real-time channel (one JSON frame). id is the product
 * id; CandleStickModelExKt applies it to the stored CandleStickModel of that product.
 */
data class CandleStickUpdateModel(
    @SerializedName("Id") var id: Int = 0,
    @SerializedName("Title") var title: String = "",
    @SerializedName("LastTraded") var lastTraded: Double? = null,
    @SerializedName("Low") var low: Double? = null,
    @SerializedName("High") var high: Double? = null,
    @SerializedName("Open") var open: Double? = null,
    @SerializedName("Last") var last: Double? = null,
    @SerializedName("Increasing") var increasing: Boolean? = null,
    @SerializedName("PriceChangePct") var priceChangePct: Double = 0.0,
    @SerializedName("PriceCurrency") var priceCurrency: String? = null
)
