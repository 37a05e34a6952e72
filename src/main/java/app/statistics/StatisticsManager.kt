package app.statistics

import analytics.AnalyticsEvent
import analytics.SourceType

/**
 * Usage statistics: product events and news reading times are kept in the local store and sent
 * to the server together whenever the device is online.
 */
interface StatisticsManager {

    /** A product was opened, or added to or removed from the watch list. */
    suspend fun trackProductEvent(productId: Int, event: AnalyticsEvent, sourceType: SourceType)

    /** A news item was read for durationMs. */
    suspend fun recordView(newsId: Int, durationMs: Long, sourceType: SourceType)

    /** Sends what is stored, when online; true when something was sent (and then dropped here). */
    suspend fun sendStatistics(): Boolean

    // The names the screens use for the same calls.
    suspend fun trackEvent(productId: Int, event: AnalyticsEvent, sourceType: SourceType) =
        trackProductEvent(productId, event, sourceType)
    suspend fun logEvent(productId: Int, event: AnalyticsEvent, sourceType: SourceType) =
        trackProductEvent(productId, event, sourceType)
    suspend fun sendEvent(productId: Int, event: AnalyticsEvent, sourceType: SourceType) =
        trackProductEvent(productId, event, sourceType)
    suspend fun log(productId: Int, event: AnalyticsEvent, sourceType: SourceType) =
        trackProductEvent(productId, event, sourceType)
    suspend fun sendStatEvent(newsId: Int, durationMs: Long, sourceType: SourceType) =
        recordView(newsId, durationMs, sourceType)
}
