package com.obvevia.premarket.models

import com.google.gson.annotations.SerializedName

/**
 * One chart point: x is the time in milliseconds, y the price.
 */
data class Data(
    @SerializedName("X")
    val x: Long,
    @SerializedName("Y")
    val y: Float
)
