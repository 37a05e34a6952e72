package analytics

/**
 * Where the user came from when opening a product or a news item, recorded with the statistics
 * (its ordinal is the source type id) and passed to screens as a Serializable argument.
 */
enum class SourceType {
    NON_SPECIFIED,
    PUSH_FROM_MOBILE
}
