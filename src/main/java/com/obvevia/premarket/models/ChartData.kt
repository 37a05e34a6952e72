package com.obvevia.premarket.models

import com.google.gson.annotations.SerializedName

/**
 * Price history of one product for one chart interval, as the server sends it and as it is read
 * back from the stored ChartModel. xAxisInterval is the label step the server suggests; it may be
 * null.
 */
data class ChartData(
    @SerializedName("Data")
    val data: List<Data>?,
    @SerializedName("XAxisInterval")
    val xAxisInterval: Int?
)
