/*
 * Maps one warrant's detail record between the server's JSON, the Realm table and the detail
 * screen. Each property carries its JSON key through SerializedName. Nullable properties stay null
 * when their key is absent, and the few non-null ones keep their initial value. values() collects
 * every field into one list, which equals and toString both read, while hashCode reads only id.
 */
package com.obvevia.premarket.models

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable

/**
 * Full data of one warrant for its detail screen, as the server sends it and Realm stores it (one
 * row per id). Live quotes reach it through DetailWarrModelExKt.update. category 2 and 3 mark the
 * products whose screen shows other rows (see WarrantDetailFragment).
 */
open class DetailWarrModel : RealmObject(), Serializable {
    /**
     * Primary key, so Realm holds at most one row per id; it is also the whole hash code below.
     */
    @PrimaryKey
    @SerializedName("Id")
    var id: Int = 0

    @SerializedName("Title")
    var title: String = ""

    @SerializedName("ISIN")
    var isin: String? = null

    @SerializedName("Valor")
    var valor: String? = null

    @SerializedName("Ticker")
    var ticker: String? = null

    @SerializedName("IsInWatchList")
    var isInWatchList: Boolean? = null

    @SerializedName("NotificationReceived")
    var notificationReceived: Boolean? = null

    @SerializedName("ParentName")
    var parentName: String? = null

    @SerializedName("MarketsTitle")
    var marketsTitle: String? = null

    @SerializedName("Category")
    var category: Int? = null

    @SerializedName("StrikeType")
    var strikeType: String? = null

    @SerializedName("StrikeLevel")
    var strikeLevel: Double? = null

    @SerializedName("Ratio")
    var ratio: String? = null

    /** Seconds since the epoch. */
    @SerializedName("ExerciseDate")
    var exerciseDate: Long? = null

    @SerializedName("BarrierLevel")
    var barrierLevel: Double? = null

    @SerializedName("BarrierUpperLevel")
    var barrierUpperLevel: Double? = null

    @SerializedName("PaymentCapLevel")
    var paymentCapLevel: Double? = null

    @SerializedName("PaymentAmount")
    var paymentAmount: Double? = null

    @SerializedName("PriceCurrency")
    var priceCurrency: String? = null

    /**
     * Non-null, so Gson, which builds the object through its no-arg constructor, leaves false when
     * the key is missing.
     */
    @SerializedName("ExtendedTradingHoursFlag")
    var extendedHours: Boolean = false

    /**
     * Kept non-null like ProductUpdateModel.priceBid; a record without this key reads as 0.0, not
     * as absent.
     */
    @SerializedName("PriceBid")
    var priceBid: Double = 0.0

    @SerializedName("PriceBidVolume")
    var priceBidVolume: Long? = null

    @SerializedName("PriceAsk")
    var priceAsk: Double = 0.0

    @SerializedName("PriceAskVolume")
    var priceAskVolume: Long? = null

    @SerializedName("PriceSettled")
    var priceSettled: Double? = null

    /**
     * Also non-null, so a missing change shows as 0.0 percent rather than as no value.
     */
    @SerializedName("PriceChangePct")
    var priceChangePct: Double = 0.0

    @SerializedName("PriceChangeAbs")
    var priceChangeAbs: Double? = null

    @SerializedName("LastTraded")
    var lastTraded: Double? = null

    @SerializedName("PriceDateTime")
    var priceDateTime: Long? = null

    @SerializedName("TradedVolume")
    var tradedVolume: Int? = null

    @SerializedName("EventsInRange")
    var eventsInRange: Int? = null

    @SerializedName("TradingDaysToMaturity")
    var tradingDaysToMaturity: Int? = null

    @SerializedName("ImpliedVolatility")
    var impliedVolatility: Double? = null

    @SerializedName("Delta")
    var delta: Double? = null

    @SerializedName("Leverage")
    var leverage: Double? = null

    @SerializedName("Gearing")
    var gearing: Double? = null

    @SerializedName("DistanceToStrikePct")
    var distanceToStrikePct: Double? = null

    /**
     * Field order here sets the order toString prints. A property added to the class but not to
     * this list is ignored by equals and missing from toString.
     */
    private fun values(): List<Any?> = listOf(
        id, title, isin, valor, ticker, isInWatchList, notificationReceived, parentName, marketsTitle,
        category, strikeType, strikeLevel, ratio, exerciseDate, barrierLevel, barrierUpperLevel,
        paymentCapLevel, paymentAmount, priceCurrency, extendedHours, priceBid, priceBidVolume,
        priceAsk, priceAskVolume, priceSettled, priceChangePct, priceChangeAbs, lastTraded,
        priceDateTime, tradedVolume, eventsInRange, tradingDaysToMaturity, impliedVolatility, delta,
        leverage, gearing, distanceToStrikePct
    )

    /** Equal when of the same class with equal values in every field. */
    override fun equals(other: Any?): Boolean =
        this === other || (other != null && javaClass == other.javaClass && values() == (other as DetailWarrModel).values())

    /**
     * Consistent with equals, since equal models always share id. Two copies of id 7 with priceBid
     * 1.2 and 1.3 hash alike yet are unequal, so a hashed set keeps both.
     */
    override fun hashCode(): Int = id

    /**
     * Prints the list form, e.g. DetailWarrModel[7, Title, null, ...], with nulls included.
     */
    override fun toString(): String = "DetailWarrModel${values()}"
}
