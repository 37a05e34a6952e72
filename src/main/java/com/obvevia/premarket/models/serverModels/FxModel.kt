package com.obvevia.premarket.models.serverModels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable

/**
 * A currency pair or precious metal as the server sends it and Realm stores it (one row per id).
 * type is the FxType ordinal and chf, usd and eur mark the base-currency lists the row belongs to;
 * the app sets these four, the server does not send them. precision is the number of decimals its
 * prices are shown with. Live quotes reach it through FxModelExKt.update. Passed to the detail
 * screen as a Parcelable argument.
 */
open class FxModel : RealmObject(), Serializable, Parcelable {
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

    @SerializedName("IsInWatchList")
    var isInWatchList: Boolean? = null

    @SerializedName("NotificationReceived")
    var notificationReceived: Boolean? = null

    @SerializedName("Precision")
    var precision: Int = 4

    var type: Int = 0

    var chf: Boolean = false

    var usd: Boolean = false

    var eur: Boolean = false

    @SerializedName("PriceOpen")
    var priceOpen: Double? = null

    @SerializedName("PriceSettled")
    var priceSettled: Double? = null

    @SerializedName("MinLastTraded")
    var minLastTraded: Double? = null

    @SerializedName("MaxLastTraded")
    var maxLastTraded: Double? = null

    @SerializedName("PriceChangePct")
    var priceChangePct: Double = 0.0

    @SerializedName("LastTraded")
    var lastTraded: Double? = null

    @SerializedName("PriceDateTime")
    var priceDateTime: Long? = null

    @SerializedName("AveragePriceFor50days")
    var averagePriceFor50days: Double? = null

    @SerializedName("AveragePriceFor100days")
    var averagePriceFor100days: Double? = null

    @SerializedName("AveragePriceFor200days")
    var averagePriceFor200days: Double? = null

    private fun values(): List<Any?> = listOf(
        id, name, title, ticker, valor, isInWatchList, notificationReceived, precision, type, chf,
        usd, eur, priceOpen, priceSettled, minLastTraded, maxLastTraded, priceChangePct, lastTraded,
        priceDateTime, averagePriceFor50days, averagePriceFor100days, averagePriceFor200days
    )

    /** Equal when of the same class with equal values in every field. */
    override fun equals(other: Any?): Boolean =
        this === other || (other != null && javaClass == other.javaClass && values() == (other as FxModel).values())

    override fun hashCode(): Int = id

    override fun toString(): String = "FxModel${values()}"

    /** The whole model goes into the Parcel through Java serialization. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeSerializable(this)

    override fun describeContents(): Int = 0

    @Suppress("DEPRECATION") // the typed readSerializable needs API 33
    companion object CREATOR : Parcelable.Creator<FxModel> {
        override fun createFromParcel(parcel: Parcel): FxModel = parcel.readSerializable() as FxModel

        override fun newArray(size: Int): Array<FxModel?> = arrayOfNulls(size)
    }
}
