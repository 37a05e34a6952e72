package com.obvevia.premarket.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One sort order of a mini-futures query (QuanoVanFilterModel.sortings): the field to sort by and
 * its direction. QuanoVanFilterModel reads and writes it with its own Parcel layout.
 */
data class SortingModel(
    @SerializedName("Field") val field: String? = null,
    @SerializedName("IsAscending") val isAscending: Boolean? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(field)
        parcel.writeValue(isAscending)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SortingModel> {
        override fun createFromParcel(parcel: Parcel): SortingModel = SortingModel(parcel)

        override fun newArray(size: Int): Array<SortingModel?> = arrayOfNulls(size)
    }
}
