/*
 * Holds one instrument's quote and detail record, stored through Realm with id as primary key and
 * filled from JSON by Gson using the SerializedName keys. Fields without a JSON value keep their
 * defaults: 0, 0.0, "", false or null. equals compares every field, hashCode uses only id, and
 * toString prints every field on one line.
 */
package com.obvevia.premarket.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import com.google.gson.annotations.SerializedName

open class QuanoVanDetailsModel : RealmObject() {

    /**
     * The primary key makes id unique among stored objects of this class. A record parsed without
     * "Id" keeps 0.
     */
    @PrimaryKey
    @SerializedName("Id")
    var id: Int = 0

    @SerializedName("Title")
    var title: String = ""

    @SerializedName("Name")
    var name: String? = null

    @SerializedName("PriceChangePct")
    var priceChangePct: Double = 0.0

    @SerializedName("PriceChangeAbs")
    var priceChangeAbs: Double? = null

    @SerializedName("PriceDateTime")
    var priceDateTime: Long? = null

    @SerializedName("PriceBid")
    var priceBid: Double = 0.0

    @SerializedName("PriceAsk")
    var priceAsk: Double = 0.0

    @SerializedName("TradedVolume")
    var tradedVolume: Int? = null

    @SerializedName("StrikeLevel")
    var strikeLevel: Double? = null

    @SerializedName("StrikeType")
    var strikeType: String? = null

    /**
     * The JSON key differs from the property name, so renaming the property is harmless, but
     * changing the annotation changes which key is read.
     */
    @SerializedName("ExerciseDate")
    var expiry: Long? = null

    @SerializedName("PriceSettled")
    var priceSettled: Double? = null

    @SerializedName("Ratio")
    var ratio: String? = null

    @SerializedName("PriceCurrency")
    var priceCurrency: String? = null

    @SerializedName("LastTraded")
    var lastTraded: Double? = null

    @SerializedName("Leverage")
    var leverage: Double? = null

    @SerializedName("PriceAskVolume")
    var priceAskVolume: Long? = null

    @SerializedName("PriceBidVolume")
    var priceBidVolume: Long? = null

    /**
     * This is read from the "DistanceToStopLossLevel" key, not from a barrier-named key.
     */
    @SerializedName("DistanceToStopLossLevel")
    var barrierDistance: Double? = null

    @SerializedName("BarrierLevel")
    var barrierLevel: Double? = null

    @SerializedName("IsOpenEnd")
    var isOpenEnd: Boolean? = null

    @SerializedName("IsInWatchList")
    var isInWatchList: Boolean? = null

    @SerializedName("NotificationReceived")
    var notificationReceived: Boolean? = null

    @SerializedName("Valor")
    var valor: String? = null

    @SerializedName("ISIN")
    var isin: String? = null

    @SerializedName("Ticker")
    var ticker: String? = null

    /**
     * This is one of the few non-null fields, so a missing key leaves it false rather than null.
     */
    @SerializedName("ExtendedTradingHoursFlag")
    var extendedHours: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Realm subclasses managed objects, so a managed instance and an unmanaged copy with
        // identical values fail this check and compare unequal.
        if (javaClass != other?.javaClass) return false

        other as QuanoVanDetailsModel

        if (id != other.id) return false
        if (title != other.title) return false
        if (name != other.name) return false
        // A Double compared here uses primitive comparison, so two copies whose value is NaN
        // differ. The nullable Doubles below are compared with equals(), where NaN matches NaN but
        // 0.0 and -0.0 differ.
        if (priceChangePct != other.priceChangePct) return false
        if (priceChangeAbs != other.priceChangeAbs) return false
        if (priceDateTime != other.priceDateTime) return false
        if (priceBid != other.priceBid) return false
        if (priceAsk != other.priceAsk) return false
        if (tradedVolume != other.tradedVolume) return false
        if (strikeLevel != other.strikeLevel) return false
        if (strikeType != other.strikeType) return false
        if (expiry != other.expiry) return false
        if (priceSettled != other.priceSettled) return false
        if (ratio != other.ratio) return false
        if (priceCurrency != other.priceCurrency) return false
        if (lastTraded != other.lastTraded) return false
        if (leverage != other.leverage) return false
        if (priceAskVolume != other.priceAskVolume) return false
        if (priceBidVolume != other.priceBidVolume) return false
        if (barrierDistance != other.barrierDistance) return false
        if (barrierLevel != other.barrierLevel) return false
        if (isOpenEnd != other.isOpenEnd) return false
        if (isInWatchList != other.isInWatchList) return false
        if (notificationReceived != other.notificationReceived) return false
        if (valor != other.valor) return false
        if (isin != other.isin) return false
        if (ticker != other.ticker) return false
        if (extendedHours != other.extendedHours) return false

        return true
    }

    /**
     * Only id is hashed, which stays consistent with equals because equal objects always share an
     * id. Two records with id 7 but different prices land in the same bucket and are separated by
     * equals.
     */
    override fun hashCode(): Int {
        return id
    }

    /**
     * The last entry is labelled extendedTradingHoursFlag, not extendedHours, so searching logs
     * for the property name misses it.
     */
    override fun toString(): String {
        return "QuanoVanDetailsModel(id=$id, title='$title', name=$name, priceChangePct=$priceChangePct, " +
                "priceChangeAbs=$priceChangeAbs, priceDateTime=$priceDateTime, priceBid=$priceBid, " +
                "priceAsk=$priceAsk, tradedVolume=$tradedVolume, strikeLevel=$strikeLevel, " +
                "strikeType=$strikeType, expiry=$expiry, priceSettled=$priceSettled, ratio=$ratio, " +
                "priceCurrency=$priceCurrency, lastTraded=$lastTraded, leverage=$leverage, " +
                "priceAskVolume=$priceAskVolume, priceBidVolume=$priceBidVolume, " +
                "barrierDistance=$barrierDistance, barrierLevel=$barrierLevel, isOpenEnd=$isOpenEnd, " +
                "isInWatchList=$isInWatchList, notificationReceived=$notificationReceived, " +
                "valor=$valor, isin=$isin, ticker=$ticker, extendedTradingHoursFlag=$extendedHours)"
    }
}
