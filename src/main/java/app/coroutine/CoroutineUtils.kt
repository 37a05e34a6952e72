/*
 * Suspension helpers built on kotlinx.coroutines internals. suspendForever never resumes until
 * cancelled. delay schedules the resume on the context's interceptor when that interceptor
 * implements Delay, and otherwise on DefaultDelay. durationToMillis turns a Duration into whole
 * milliseconds, rounding up.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.coroutine

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.suspendCancellableCoroutine

internal object CoroutineUtils {
    // Suspends until the coroutine is cancelled
    internal suspend fun suspendForever(): Nothing = suspendCancellableCoroutine {}

    internal suspend fun delay(timeMillis: Long) {
        if (timeMillis <= 0) return // don't delay
        return suspendCancellableCoroutine sc@ { cont: CancellableContinuation<Unit> ->
            // if timeMillis == Long.MAX_VALUE then just wait forever like awaitCancellation, don't schedule.
            if (timeMillis < Long.MAX_VALUE) {
                getDelayOrDefault(cont.context).scheduleResumeAfterDelay(timeMillis, cont)
            }
        }
    }

    /**
     * The interceptor is taken as the delay source only when it implements Delay, so a plain
     * dispatcher falls through to DefaultDelay.
     */
    internal fun getDelayOrDefault(context: CoroutineContext) = context[ContinuationInterceptor] as? Delay ?: DefaultDelay

    fun durationToMillis(value: Duration): Long =
        when (value.isPositive()) {
            // Adding just under one millisecond makes the truncation round up: 1.5 ms becomes
            // 2.499999 ms and yields 2, while exactly 1 ms becomes 1.999999 ms and stays 1.
            true -> (value + 999999L.nanoseconds).inWholeMilliseconds
            // Zero and negative durations map to 0, which delay treats as "return at once".
            false -> 0
        }
}
