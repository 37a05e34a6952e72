package com.obvevia.premarket.models.serverModels

import com.google.gson.annotations.SerializedName

/**
 * A live quote of one product read from the real-time channel (one JSON frame), for every product
 * type. id is the product id. The update functions of the ext package copy the fields each model keeps;
 * priceBid, priceAsk and priceChangePct are never null because the mini-future models hold them
 * as plain doubles.
 */
data class ProductUpdateModel(
    @SerializedName("Id") var id: Int = 0,
    @SerializedName("Title") var title: String = "",
    @SerializedName("Valor") var valor: String? = null,
    @SerializedName("ISIN") var isin: String? = null,
    @SerializedName("PriceOpen") var priceOpen: Double? = null,
    @SerializedName("PriceSettled") var priceSettled: Double? = null,
    @SerializedName("MinLastTraded") var minLastTraded: Double? = null,
    @SerializedName("MaxLastTraded") var maxLastTraded: Double? = null,
    @SerializedName("PriceChangePct") var priceChangePct: Double = 0.0,
    @SerializedName("PriceChangeAbs") var priceChangeAbs: Double? = null,
    @SerializedName("LastTraded") var lastTraded: Double? = null,
    @SerializedName("PriceDateTime") var priceDateTime: Long? = null,
    @SerializedName("PriceAsk") var priceAsk: Double = 0.0,
    @SerializedName("PriceAskVolume") var priceAskVolume: Long? = null,
    @SerializedName("PriceBid") var priceBid: Double = 0.0,
    @SerializedName("PriceBidVolume") var priceBidVolume: Long? = null,
    @SerializedName("Delta") var delta: Double? = null,
    @SerializedName("DistanceToStrikePct") var distanceToStrikePct: Double? = null,
    @SerializedName("Gearing") var gearing: Double? = null,
    @SerializedName("Leverage") var leverage: Double? = null,
    @SerializedName("ImpliedVolatility") var impliedVolatility: Double? = null,
    @SerializedName("TradedVolume") var tradedVolume: Long? = null,
    @SerializedName("EventsInRange") var eventsInRange: Int? = null,
    @SerializedName("TradingDaysToMaturity") var tradingDaysToMaturity: Int? = null,
    @SerializedName("DistanceToStopLossLevel") var distanceToStopLossLevel: Double? = null,
    @SerializedName("IsTop") var top: Boolean? = null
)
