/*
 * Holds one news-reading record that Gson serializes under the capitalized JSON keys set by the
 * c_2 annotations.
 */
package com.obvevia.premarket.models.serverModels.stats

import com.google.gson.annotations.SerializedName as c_2

data class NewsReadingsStat(
        @c_2("NewsId")
        val newsId: Int,
        @c_2("ReadingLengthSec")
        val readingLengthSec: Long,
        @c_2("ReadingTime")
        val readingTime: Long,
        @c_2("SourceTypeId")
        val sourceTypeId: Int
)
