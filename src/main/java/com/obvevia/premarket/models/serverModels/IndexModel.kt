package com.obvevia.premarket.models.serverModels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable

/**
 * A market index as the server sends it and Realm stores it (one row per id). isSmi, isMidCap and
 * isMarkets are not sent by the server: list saves set them and merge them across lists. date is
 * the time of the last price (the socket's priceDateTime, see IndexModelExKt.update). Passed to
 * the detail screen as a Parcelable argument.
 */
open class IndexModel : RealmObject(), Serializable, Parcelable {
    @PrimaryKey
    @SerializedName("Id")
    var id: Int = 0

    @SerializedName("Name")
    var name: String? = null

    @SerializedName("Title")
    var title: String = ""

    @SerializedName("MarketsTitle")
    var marketsTitle: String? = null

    @SerializedName("Ticker")
    var ticker: String? = null

    @SerializedName("Valor")
    var valor: String? = null

    @SerializedName("ISIN")
    var isin: String? = null

    @SerializedName("PriceCurrency")
    var priceCurrency: String? = null

    @SerializedName("InitialReferencePrice")
    var initialReferencePrice: Double? = null

    @SerializedName("HasDetails")
    var hasDetails: Boolean? = null

    @SerializedName("NotificationReceived")
    var notificationReceived: Boolean? = null

    @SerializedName("IsInWatchList")
    var isInWatchList: Boolean? = null

    var isSmi: Boolean = false

    var isMidCap: Boolean = false

    var isMarkets: Boolean = false

    @SerializedName("PriceChangePct")
    var priceChangePct: Double = 0.0

    @SerializedName("LastTraded")
    var lastTraded: Double? = null

    @SerializedName("PriceSettled")
    var priceSettled: Double? = null

    @SerializedName("PriceOpen")
    var priceOpen: Double? = null

    @SerializedName("MinLastTraded")
    var minLastTraded: Double? = null

    @SerializedName("MaxLastTraded")
    var maxLastTraded: Double? = null

    @SerializedName("PriceDateTime")
    var date: Long? = null

    @SerializedName("PriceBidVolume")
    var priceBidVolume: Long? = null

    @SerializedName("PriceAskVolume")
    var priceAskVolume: Long? = null

    @SerializedName("ImpliedVolatility")
    var impliedVolatility: Double? = null

    @SerializedName("TradedVolume")
    var tradedVolume: Long? = null

    private fun values(): List<Any?> = listOf(
        id, name, title, marketsTitle, ticker, valor, isin, priceCurrency, initialReferencePrice,
        hasDetails, notificationReceived, isInWatchList, isSmi, isMidCap, isMarkets, priceChangePct,
        lastTraded, priceSettled, priceOpen, minLastTraded, maxLastTraded, date, priceBidVolume,
        priceAskVolume, impliedVolatility, tradedVolume
    )

    /** Equal when of the same class with equal values in every field. */
    override fun equals(other: Any?): Boolean =
        this === other || (other != null && javaClass == other.javaClass && values() == (other as IndexModel).values())

    override fun hashCode(): Int = id

    override fun toString(): String = "IndexModel${values()}"

    /** The whole model goes into the Parcel through Java serialization. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeSerializable(this)

    override fun describeContents(): Int = 0

    @Suppress("DEPRECATION") // the typed readSerializable needs API 33
    companion object CREATOR : Parcelable.Creator<IndexModel> {
        override fun createFromParcel(parcel: Parcel): IndexModel = parcel.readSerializable() as IndexModel

        override fun newArray(size: Int): Array<IndexModel?> = arrayOfNulls(size)
    }
}
