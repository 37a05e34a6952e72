/*
 * Bundles app and device details with lists of news, product and session records into one payload
 * that Gson serializes under capitalized keys.
 */
package com.obvevia.premarket.models.serverModels.stats

import com.google.gson.annotations.SerializedName as c_2

/**
 * Nullable fields default to null and push notifications default to false, so callers may leave
 * them out; Gson drops null fields from its output unless it is built with serializeNulls.
 */
data class StatsCollection(
        @c_2("AppVersion")
        val appVersion: String,
        @c_2("Device")
        val device: String? = null,
        @c_2("DeviceType")
        val deviceType: String,
        @c_2("GUID")
        val gUID: String,
        @c_2("Language")
        val language: String,
        @c_2("LocalTime")
        val localTime: Long,
        @c_2("Manufacturer")
        val manufacturer: String? = null,
        @c_2("NewsReadingsStat")
        val newsReadingsStat: List<NewsReadingsStat>? = null,
        @c_2("OS")
        val oS: String,
        @c_2("ProductsStat")
        val productsStat: List<ProductsStat>? = null,
        @c_2("Region")
        val region: String? = null,
        @c_2("PushNotificationsEnabled")
        val pushNotificationsEnabled: Boolean = false,
        @c_2("SessionsStat")
        val sessionsStat: List<SessionsStat>? = null
)
