package com.obvevia.premarket.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Filter of a warrant query, passed between screens as a Parcelable and stored on the server.
 * Every field is optional. category holds the selected warrant categories; underlyingTitle is
 * only shown, never sent. isWarrant marks a filter built on the warrants screen itself.
 */
data class FilterModel(
    @SerializedName("UnderlyingId") val underlyingId: Int? = null,
    val underlyingTitle: String? = null,
    @SerializedName("ContractOption") val contractOption: String? = null,
    @SerializedName("MaturityStartDate") val maturityStartDate: Long? = null,
    @SerializedName("MaturityEndDate") val maturityEndDate: Long? = null,
    @SerializedName("StrikePriceMin") val strikePriceMin: Double? = null,
    @SerializedName("StrikePriceMax") val strikePriceMax: Double? = null,
    @SerializedName("TopOnly") val topOnly: Boolean? = null,
    @SerializedName("Category") val category: List<Int>? = null,
    @SerializedName("TradedVolumeMin") val tradedVolume: Int? = null,
    @SerializedName("TradedVolumeMax") val tradedVolumeMax: Int? = null,
    val isWarrant: Boolean = false
) : Parcelable {

    // Nullable values go through writeValue/readValue, which record null themselves.
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(List::class.java.classLoader) as List<Int>?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(underlyingId)
        parcel.writeString(underlyingTitle)
        parcel.writeString(contractOption)
        parcel.writeValue(maturityStartDate)
        parcel.writeValue(maturityEndDate)
        parcel.writeValue(strikePriceMin)
        parcel.writeValue(strikePriceMax)
        parcel.writeValue(topOnly)
        parcel.writeValue(category)
        parcel.writeValue(tradedVolume)
        parcel.writeValue(tradedVolumeMax)
        parcel.writeInt(if (isWarrant) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * No filter: none of these seven fields is set. A model that sets only underlyingId, topOnly or
     * category still counts as empty.
     */
    fun setsNothing() = contractOption == null && maturityStartDate == null && maturityEndDate == null &&
        strikePriceMin == null && strikePriceMax == null && tradedVolume == null && tradedVolumeMax == null

    companion object CREATOR : Parcelable.Creator<FilterModel> {
        override fun createFromParcel(parcel: Parcel): FilterModel = FilterModel(parcel)

        override fun newArray(size: Int): Array<FilterModel?> = arrayOfNulls(size)
    }
}
