package analytics

/** A product event recorded with the statistics (its ordinal is the event type id). */
enum class AnalyticsEvent {
    PRODUCT_OPENED,
    PRODUCT_ADDED_TO_WL,
    PRODUCT_REMOVED_FROM_WL
}
