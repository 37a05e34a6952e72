/*
 * Helpers that tell a segment reference from the closed marker and cast it to Segment.
 */
package coroutines

internal fun Any?.asAny(): Any? = this

internal fun Any?.asSegment(): Segment<*> {
    if (this === CLOSED_SYMBOL) error("Does not contain segment")
    @Suppress("UNCHECKED_CAST")
    return this as Segment<*>
}

internal fun Any?.isClosed(): Boolean = this === CLOSED_SYMBOL
