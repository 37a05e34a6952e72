/*
 * Holds one session record, with start and end Long values and a connection type string,
 * serialized by Gson.
 */
package com.obvevia.premarket.models.serverModels.stats

import com.google.gson.annotations.SerializedName as c_2

data class SessionsStat(
        @c_2("ConnectionType")
        val connectionType: String,
        @c_2("EndTime")
        val endTime: Long,
        @c_2("StartTime")
        val startTime: Long
)
