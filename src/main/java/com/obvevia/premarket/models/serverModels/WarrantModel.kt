package com.obvevia.premarket.models.serverModels

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.io.Serializable

/**
 * A warrant row of a list (most active, top warrants of an underlying, watch list) as the server
 * sends it and Realm stores it. Rows are kept per (collectionId, isMostActive) bucket, which the
 * app sets, so the same id may be stored more than once and there is no primary key. Live quotes
 * reach it through WarrantModelExKt.update. Passed to the detail screen as a Serializable argument.
 */
open class WarrantModel : RealmObject(), Serializable {
    @SerializedName("Id")
    var id: Int = 0

    @SerializedName("Title")
    var title: String = ""

    @SerializedName("Valor")
    var valor: String? = null

    @SerializedName("ISIN")
    var isin: String? = null

    @SerializedName("Ticker")
    var ticker: String? = null

    @SerializedName("CompanyName")
    var companyName: String? = null

    @SerializedName("NotificationReceived")
    var notificationReceived: Boolean? = null

    @SerializedName("StrikeType")
    var strikeType: String? = null

    @SerializedName("StrikeLevel")
    var strikeLevel: Double? = null

    /** Seconds since the epoch. */
    @SerializedName("ExerciseDate")
    var exerciseDate: Long? = null

    @SerializedName("Category")
    var category: Int? = null

    @SerializedName("IsTop")
    var isTop: Boolean = false

    var isMostActive: Boolean = false

    var collectionId: Int? = null

    @SerializedName("PriceBid")
    var priceBid: Double = 0.0

    @SerializedName("PriceAsk")
    var priceAsk: Double = 0.0

    @SerializedName("PriceChangePct")
    var priceChangePct: Double = 0.0

    @SerializedName("LastTraded")
    var lastTraded: Double? = null

    @SerializedName("TradedVolume")
    var tradedVolume: Long? = null

    private fun values(): List<Any?> = listOf(
        id, title, valor, isin, ticker, companyName, notificationReceived, strikeType, strikeLevel,
        exerciseDate, category, isTop, isMostActive, collectionId, priceBid, priceAsk,
        priceChangePct, lastTraded, tradedVolume
    )

    /** Equal when of the same class with equal values in every field. */
    override fun equals(other: Any?): Boolean =
        this === other || (other != null && javaClass == other.javaClass && values() == (other as WarrantModel).values())

    override fun hashCode(): Int = id

    override fun toString(): String = "WarrantModel${values()}"
}
