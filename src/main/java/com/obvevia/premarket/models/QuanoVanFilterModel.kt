/*
 * Holds the optional criteria of a product search, with Gson key names for JSON and Android
 * Parcelable support so the filter can be passed between components. writeToParcel writes the
 * fields in one fixed order, and the Parcel constructor reads them back in that same order. The
 * CREATOR companion sends platform unparceling to that constructor. A parcel carries no field
 * names, so the write and read orders must always match field for field.
 */
package com.obvevia.premarket.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null so callers set only the criteria they need. Gson uses the annotated
 * keys, so paginationStart goes out as "PageNumber", paginationCount as "PageSize" and
 * tradedVolume as "TradedVolumeMin". underlyingTitle has no annotation, so Gson uses its property
 * name.
 */
data class QuanoVanFilterModel(
        @c_2("ProductId") val productId: Int? = null,
        @c_2("UnderlyingId") val underlyingId: Int? = null,
        val underlyingTitle: String? = null,
        @c_2("SearchText") val searchText: String? = null,
        @c_2("ContractOption") val contractOption: String? = null,
        @c_2("Currency") val currency: String? = null,
        @c_2("MaturityStartDate") val maturityStartDate: Long? = null,
        @c_2("MaturityEndDate") val maturityEndDate: Long? = null,
        @c_2("StrikePriceMin") val strikePriceMin: Double? = null,
        @c_2("StrikePriceMax") val strikePriceMax: Double? = null,
        @c_2("TopOnly") val topOnly: Boolean? = null,
        @c_2("IsOpenEnd") val isOpenEnd: Boolean? = null,
        @c_2("PageNumber") val paginationStart: Int? = null,
        @c_2("PageSize") val paginationCount: Int? = null,
        @c_2("TradedVolumeMin")  val tradedVolume: Int? = null,
        @c_2("TradedVolumeMax")  val tradedVolumeMax: Int? = null,
        @c_2("Sortings") val sortings: List<SortingModel>? = null
) : Parcelable {

    // Each nullable value is preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
            when (parcel.readInt()) {
                // Only a flag of 0 means null, so any other value means a payload follows.
                // writeToParcel always writes 1 there.
                0 -> null
                else -> parcel.readInt()
            },
            when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            when (parcel.readInt()) {
                0 -> null
                else -> parcel.readLong()
            },
            when (parcel.readInt()) {
                0 -> null
                else -> parcel.readLong()
            },
            when (parcel.readInt()) {
                0 -> null
                else -> parcel.readDouble()
            },
            when (parcel.readInt()) {
                0 -> null
                else -> parcel.readDouble()
            },
            when (parcel.readInt()) {
                // A present boolean travels as an int, and any nonzero int reads back as true.
                0 -> null
                else -> parcel.readInt() != 0
            },
            when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt() != 0
            },
            when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            },
            when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            },
            when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            },
            when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            },
            when (parcel.readInt()) {
                0 -> null
                else -> {
                    // The size is the count writeToParcel stored just before the elements, so
                    // exactly that many SortingModel records are read next.
                    val size = parcel.readInt()
                    val list = ArrayList<SortingModel>(size)
                    for (i in 0 until size) {
                        // Each element is read by SortingModel's own creator, so it must consume
                        // exactly what SortingModel.writeToParcel wrote, or the parcel position
                        // after the list shifts.
                        list.add(SortingModel.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            }
    )

    /**
     * The write order mirrors the constructor's reads, so adding or reordering a field means
     * changing both together. For example, productId = 5 writes 1 then 5, while productId = null
     * writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        productId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        underlyingId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        // Strings take no presence flag because writeString and readString carry null themselves.
        parcel.writeString(underlyingTitle)
        parcel.writeString(searchText)
        parcel.writeString(contractOption)
        parcel.writeString(currency)
        maturityStartDate?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        maturityEndDate?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        strikePriceMin?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }
        strikePriceMax?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }
        // For example, topOnly = false writes 1 then 0, which stays distinct from null, which
        // writes only 0.
        topOnly?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        isOpenEnd?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        paginationStart?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        paginationCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        tradedVolume?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        tradedVolumeMax?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        // An empty list writes 1 then a size of 0, and it reads back as an empty list rather than
        // null.
        sortings?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (sortingModel in it) {
                // The caller's flags are passed through unchanged to each nested element.
                sortingModel.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0
    }

    /**
     * Android looks up the static CREATOR field of a Parcelable class, and naming the companion
     * CREATOR supplies that field.
     */
    companion object CREATOR : Parcelable.Creator<QuanoVanFilterModel> {
        override fun createFromParcel(parcel: Parcel): QuanoVanFilterModel {
            return QuanoVanFilterModel(parcel)
        }

        override fun newArray(size: Int): Array<QuanoVanFilterModel?> {
            // The platform fills the slots of this array itself, so it starts all null.
            return arrayOfNulls(size)
        }
    }
}
