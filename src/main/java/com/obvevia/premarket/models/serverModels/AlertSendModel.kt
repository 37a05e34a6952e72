package com.obvevia.premarket.models.serverModels

import com.google.gson.annotations.SerializedName

/**
 * One alert condition as the app sends it: criterion is "Price", "Volume" or "Expiry" and value the
 * threshold as text. id is 0 for a new condition.
 */
data class AlertSendModel(
    @SerializedName("Id") val id: Int,
    @SerializedName("Criterion") val criterion: String,
    @SerializedName("Value") val value: String?
)
