package com.obvevia.premarket.models.serverModels

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.io.Serializable

/**
 * One candlestick (open, high, low, last of the day) of a product, as the server sends it and Realm
 * stores it. type is the UnderlyingType ordinal of the list it was saved for, set by the app; the
 * same product may be stored under several types, so there is no primary key. Live values reach it
 * through CandleStickModelExKt.update.
 */
open class CandleStickModel : RealmObject(), Serializable {
    @SerializedName("ProductId")
    var productId: Int = 0

    var type: Int = 0

    @SerializedName("DateTime")
    var dateTime: Long? = null

    @SerializedName("Title")
    var title: String = ""

    @SerializedName("LastTraded")
    var lastTraded: Double? = null

    @SerializedName("Low")
    var low: Double? = null

    @SerializedName("High")
    var high: Double? = null

    @SerializedName("Open")
    var open: Double? = null

    @SerializedName("Last")
    var last: Double? = null

    @SerializedName("Increasing")
    var increasing: Boolean? = null

    @SerializedName("PriceChangePct")
    var priceChangePct: Double = 0.0

    @SerializedName("PriceCurrency")
    var priceCurrency: String? = null

    private fun values(): List<Any?> = listOf(
        productId, type, dateTime, title, lastTraded, low, high, open, last, increasing,
        priceChangePct, priceCurrency
    )

    /** Equal when of the same class with equal values in every field. */
    override fun equals(other: Any?): Boolean =
        this === other || (other != null && javaClass == other.javaClass && values() == (other as CandleStickModel).values())

    override fun hashCode(): Int = productId

    override fun toString(): String = "CandleStickModel${values()}"
}
