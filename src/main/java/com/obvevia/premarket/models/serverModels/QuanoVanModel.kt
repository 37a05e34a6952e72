/*
 * Holds one QuanoVanModel record from the server's JSON, with strike, exercise date, bid/ask and
 * trade figures. It is storable in Realm and also Java Serializable. Gson maps each annotated
 * field by its JSON key, including IsOpenEnd into isOpenDate, and collectionId has no key and is
 * set only by its setter. Public vars use Kotlin-generated accessors, while the private fields use
 * hand-written getters and setters. Equality compares all sixteen fields, and the hash uses id
 * alone.
 */
package com.obvevia.premarket.models.serverModels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

import java.io.Serializable

open class QuanoVanModel : RealmObject(), Serializable {
    @SerializedName("Id")
    @Expose
    var id: Int = 0
    @SerializedName("StrikeLevel")
    @Expose
    var strikeLevel: Double? = null
    /**
     * The JSON key IsOpenEnd feeds this field despite its name. It is read through isOpenDate()
     * and written through setOpenDate.
     */
    @SerializedName("IsOpenEnd")
    @Expose
    private var isOpenDate: Boolean? = null
    @SerializedName("ExerciseDate")
    @Expose
    private var exerciseDate: Long? = null
    @SerializedName("StrikeType")
    @Expose
    var strikeType: String? = null
    /**
     * This is non-null with a default of 0.0, unlike the nullable strikeLevel and lastTraded, so
     * an absent key leaves zero rather than null.
     */
    @SerializedName("PriceBid")
    @Expose
    var priceBid: Double = 0.toDouble()
    @SerializedName("PriceAsk")
    @Expose
    var priceAsk: Double = 0.toDouble()
    @SerializedName("TradedVolume")
    @Expose
    private var tradedVolume: Long? = null
    @SerializedName("ISIN")
    @Expose
    var isin: String? = null
    @SerializedName("Ticker")
    @Expose
    var ticker: String? = null
    @SerializedName("Valor")
    @Expose
    var valor: String? = null
    @SerializedName("Title")
    @Expose
    private var title: String = ""

    @SerializedName("NotificationReceived")
    @Expose
    private var notificationReceived: Boolean? = null
    @SerializedName("LastTraded")
    @Expose
    var lastTraded: Double? = null
    @SerializedName("PriceChangePct")
    @Expose
    var priceChangePct: Double = 0.toDouble()

    /**
     * It carries no JSON annotations, so it is filled locally, yet equals still compares it like
     * the server fields.
     */
    private var collectionId: Int? = null

    fun isOpenDate(): Boolean? {
        return isOpenDate
    }

    fun setOpenDate(isOpenDate: Boolean?) {
        this.isOpenDate = isOpenDate
    }

    fun getExerciseDate(): Long? {
        return exerciseDate
    }

    fun setExerciseDate(exerciseDate: Long?) {
        this.exerciseDate = exerciseDate
    }

    fun getTradedVolume(): Long? {
        return tradedVolume
    }

    fun setTradedVolume(tradedVolume: Long?) {
        this.tradedVolume = tradedVolume
    }

    fun getTitle(): String {
        return title
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun getNotificationReceived(): Boolean? {
        return notificationReceived
    }

    fun setNotificationReceived(notificationReceived: Boolean?) {
        this.notificationReceived = notificationReceived
    }

    fun getCollectionId(): Int? {
        return collectionId
    }

    fun setCollectionId(collectionId: Int?) {
        this.collectionId = collectionId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other yields a null class and returns false. A different runtime class, such as a
        // Realm proxy subclass, also returns false.
        if (javaClass != other?.javaClass) return false

        // This smart-casts other after the class check, so the field reads below need no further
        // cast.
        other as QuanoVanModel

        if (id != other.id) return false
        if (strikeLevel != other.strikeLevel) return false
        if (isOpenDate != other.isOpenDate) return false
        if (exerciseDate != other.exerciseDate) return false
        if (strikeType != other.strikeType) return false
        if (priceBid != other.priceBid) return false
        if (priceAsk != other.priceAsk) return false
        if (tradedVolume != other.tradedVolume) return false
        if (isin != other.isin) return false
        if (ticker != other.ticker) return false
        if (valor != other.valor) return false
        if (title != other.title) return false
        if (notificationReceived != other.notificationReceived) return false
        if (lastTraded != other.lastTraded) return false
        if (priceChangePct != other.priceChangePct) return false
        // The last field decides the result once the fifteen fields before it all match.
        return collectionId == other.collectionId
    }

    override fun hashCode(): Int {
        // Hashing only id is consistent with equals because equal objects share an id. Records
        // that differ only in priceBid still hash alike but compare unequal.
        return id
    }

    override fun toString(): String {
        return "QuanoVanModel(id=$id, strikeLevel=$strikeLevel, isOpenDate=$isOpenDate, exerciseDate=$exerciseDate, strikeType=$strikeType, priceBid=$priceBid, priceAsk=$priceAsk, tradedVolume=$tradedVolume, isin=$isin, ticker=$ticker, valor=$valor, title='$title', notificationReceived=$notificationReceived, lastTraded=$lastTraded, priceChangePct=$priceChangePct, collectionId=$collectionId)"
    }
}
