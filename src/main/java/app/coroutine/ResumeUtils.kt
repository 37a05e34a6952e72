/*
 * Resumes a DispatchedTask's continuation, following the same decision path as kotlinx.coroutines'
 * own dispatch. dispatch chooses among three routes: a direct resume, a hand-off to the coroutine
 * dispatcher, or running on the thread-local unconfined event loop. resumeWithMode turns the
 * task's taken state into a Result and resumes the continuation with it. That continuation is
 * either the wrapped inner one, run inside its context, or the delegate itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.MODE_CANCELLABLE
import kotlinx.coroutines.MODE_CANCELLABLE_REUSABLE
import kotlinx.coroutines.MODE_UNDISPATCHED
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.safeDispatch
import kotlinx.coroutines.internal.safeIsDispatchNeeded
import kotlinx.coroutines.withContinuationContext
import kotlin.coroutines.Continuation

internal object ResumeUtils {

    fun dispatch(task: DispatchedTask<*>, mode: Int) {
        val delegate = task.delegate
        val undispatched = mode == MODE_UNDISPATCHED
        // The task resumes in place when the mode is undispatched, when there is no dispatcher to
        // go through, or when the requested mode and the task's own resume mode differ in
        // cancellability.
        if (undispatched || delegate !is DispatchedContinuation<*> || mode.isModeCancellable() != task.resumeMode.isModeCancellable()) {
            resumeWithMode(task, delegate, undispatched)
            return
        }
        // dispatch via coroutine dispatcher
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        // When the dispatcher reports that no dispatch is needed, the task runs on this thread's
        // event loop instead.
        if (dispatcher.safeIsDispatchNeeded(context)) {
            dispatcher.safeDispatch(context, task)
        } else {
            // Event loop semantics are executed
            resumeInEventLoop(task)
        }
    }

    fun Int.isModeCancellable(): Boolean = this == MODE_CANCELLABLE || this == MODE_CANCELLABLE_REUSABLE

    fun Int.isModeReusable(): Boolean = this == MODE_CANCELLABLE_REUSABLE

    @Suppress("UNCHECKED_CAST")
    fun resumeWithMode(task: DispatchedTask<*>, continuation: Continuation<*>, undispatched: Boolean) {
        val state = task.takeState()
        val exception = task.getExceptionalResult(state)
        val result: Result<Any?> =
            if (exception != null) kotlin.Result.failure(exception)
            else kotlin.Result.success(task.getSuccessfulResult(state))

        // On the undispatched path, the inner continuation is resumed inside
        // withContinuationContext, so the thread-context state tracked by countOrElement is in
        // place during the resume.
        if (undispatched) {
            continuation as DispatchedContinuation<Any?>
            withContinuationContext(continuation.continuation, continuation.countOrElement) {
                continuation.continuation.resumeWith(result)
            }
        }
        else {
            (continuation as Continuation<Any?>).resumeWith(result)
        }
    }

    private fun resumeInEventLoop(task: DispatchedTask<*>) {
        val eventLoop = ThreadLocalEventLoop.eventLoop
        when {
            // If an unconfined loop is already running on this thread, the task is queued into it
            // rather than resumed in a nested call.
            eventLoop.isUnconfinedLoopActive -> eventLoop.dispatchUnconfined(task)
            else -> {
                // Otherwise this call acts as the loop. It marks the loop in use, resumes the
                // task, and then drains any unconfined tasks queued meanwhile. The finally block
                // releases the use count even when something throws.
                eventLoop.incrementUseCount(unconfined = true)
                try {
                    resumeWithMode(task, task.delegate, undispatched = true)
                    while (eventLoop.processUnconfinedEvent()) { /* spin */ }
                } catch (e: Throwable) {
                    // Any throwable from the resume or the drain goes to the task's
                    // fatal-exception handler rather than propagating.
                    task.handleFatalException(e)
                } finally {
                    eventLoop.decrementUseCount(unconfined = true)
                }
            }
        }
    }
}
