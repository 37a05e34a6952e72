/*
 * Holds the warrant filter options the server sends as JSON, with Gson mapping each capitalized
 * key through @SerializedName onto a Kotlin property. Every top-level field is nullable, so a key
 * the server leaves out reads as null.
 */
package premarket.repository

import com.google.gson.annotations.SerializedName

/** What the warrant filter can offer for an underlying (or all warrants): choices and value ranges. */
data class FilterOptionsModel(
    @SerializedName("UnderlyingId") val underlyingId: Int? = null,
    @SerializedName("UnderlyingTitle") val underlyingTitle: String? = null,
    @SerializedName("ProductLastTraded") val productLastTraded: Double? = null,
    @SerializedName("Underlyings") val underlyings: List<Underlying>? = null,
    @SerializedName("ContractOptions") val contractOptions: List<String>? = null,
    @SerializedName("Categories") val categories: List<Int>? = null,
    @SerializedName("Count") val count: Int? = null,
    @SerializedName("IsOpenEnd") val isOpenEnd: Boolean? = null,
    @SerializedName("MaturityStartDate") val maturityStartDate: Long? = null,
    @SerializedName("MaturityEndDate") val maturityEndDate: Long? = null,
    @SerializedName("StrikePriceMin") val strikePriceMin: Double? = null,
    @SerializedName("StrikePriceMax") val strikePriceMax: Double? = null,
    @SerializedName("TradedVolumeMin") val tradedVolumeMin: Int? = null,
    @SerializedName("TradedVolumeMax") val tradedVolumeMax: Int? = null
) {
    /**
     * One underlying the filter can be narrowed to: its numeric id and a title that may be null.
     */
    data class Underlying(
        @SerializedName("Id") val id: Int,
        @SerializedName("Title") val title: String?
    ) {
        /**
         * Another name for title, with the same null case.
         */
        val name: String? get() = title
    }
}
