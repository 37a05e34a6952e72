/*
 * Holds one product event record, serialized by Gson under the capitalized keys its c_2
 * annotations name.
 */
package com.obvevia.premarket.models.serverModels.stats

import com.google.gson.annotations.SerializedName as c_2

data class ProductsStat(
        @c_2("EventTypeId")
        val eventTypeId: Int,
        @c_2("ProductId")
        val productId: Int,
        @c_2("SourceTypeId")
        val sourceTypeId: Int
)
