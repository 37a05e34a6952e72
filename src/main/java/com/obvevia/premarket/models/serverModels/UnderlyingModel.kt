package com.obvevia.premarket.models.serverModels

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable

/**
 * An underlying (share, ETF or fund) as the server sends it and Realm stores it (one row per id).
 * isSmi, isMidCap, isEtf and isSix are not sent by the server: list saves set them and merge them
 * across lists (UnderlyingModelKt.type reads them). Live quotes reach it through
 * UnderlyingModelExKt.update.
 */
open class UnderlyingModel : RealmObject(), Serializable {
    @PrimaryKey
    @SerializedName("Id")
    var id: Int = 0

    @SerializedName("Name")
    var name: String? = null

    @SerializedName("Title")
    var title: String = ""

    @SerializedName("Ticker")
    var ticker: String? = null

    @SerializedName("Valor")
    var valor: String? = null

    @SerializedName("ISIN")
    var isin: String? = null

    @SerializedName("NotificationReceived")
    var notificationReceived: Boolean? = null

    @SerializedName("IsInWatchList")
    var isInWatchList: Boolean? = null

    @SerializedName("InitialReferencePrice")
    var initialReferencePrice: Double? = null

    @SerializedName("PriceCurrency")
    var priceCurrency: String? = null

    @SerializedName("TopWarrantsCount")
    var topWarrantsCount: Int? = null

    var isSmi: Boolean = false

    var isMidCap: Boolean = false

    var isEtf: Boolean = false

    var isSix: Boolean = false

    @SerializedName("PriceAsk")
    var priceAsk: Double = 0.0

    @SerializedName("PriceAskVolume")
    var priceAskVolume: Long? = null

    @SerializedName("PriceBid")
    var priceBid: Double = 0.0

    @SerializedName("PriceBidVolume")
    var priceBidVolume: Long? = null

    @SerializedName("PriceChangePct")
    var priceChangePct: Double = 0.0

    @SerializedName("PriceChangeAbs")
    var priceChangeAbs: Double? = null

    @SerializedName("LastTraded")
    var lastTraded: Double? = null

    @SerializedName("MinLastTraded")
    var minLastTraded: Double? = null

    @SerializedName("MaxLastTraded")
    var maxLastTraded: Double? = null

    @SerializedName("PriceDateTime")
    var priceDateTime: Long? = null

    @SerializedName("PriceSettled")
    var priceSettled: Double? = null

    @SerializedName("PriceOpen")
    var priceOpen: Double? = null

    @SerializedName("ImpliedVolatility")
    var impliedVolatility: Double? = null

    private fun values(): List<Any?> = listOf(
        id, name, title, ticker, valor, isin, notificationReceived, isInWatchList,
        initialReferencePrice, priceCurrency, topWarrantsCount, isSmi, isMidCap, isEtf, isSix,
        priceAsk, priceAskVolume, priceBid, priceBidVolume, priceChangePct, priceChangeAbs,
        lastTraded, minLastTraded, maxLastTraded, priceDateTime, priceSettled, priceOpen,
        impliedVolatility
    )

    /** Equal when of the same class with equal values in every field. */
    override fun equals(other: Any?): Boolean =
        this === other || (other != null && javaClass == other.javaClass && values() == (other as UnderlyingModel).values())

    override fun hashCode(): Int = id

    override fun toString(): String = "UnderlyingModel${values()}"
}
