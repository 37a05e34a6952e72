/*
 * Applies a coroutine context's thread-context elements on entry and undoes them on exit.
 * threadContextCount yields 0 for none, the element itself for exactly one, or the count for two
 * or more. Passing that back into enterContext takes the cheap path for none or one, or fills an
 * IncludedRowBinding with each element's saved state. restoreThreadContext takes what enterContext
 * returned and undoes it the matching way.
 */
package coroutines

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

// --------------- implementation details ---------------

@JvmField
internal val noThreadElements = Symbol("NO_THREAD_ELEMENTS")

private val countFn: (Any?, CoroutineContext.Element) -> Any? = { c, element -> countElement(c, element) }

private val mergeFn: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    { found, element -> firstElement(found, element) }

private val updateFn: (IncludedRowBinding, CoroutineContext.Element) -> IncludedRowBinding =
    { s, element -> recordState(s, element) }

private fun countElement(c: Any?, element: CoroutineContext.Element): Any? =
    when (element) {
        is ThreadContextElement<*> -> (c as? Int ?: 1).let {
            if (it == 0) element else it + 1
        }

        else -> c
    }

private fun firstElement(
    found: ThreadContextElement<*>?,
    element: CoroutineContext.Element,
): ThreadContextElement<*>? =
    found ?: element as? ThreadContextElement<*>

private fun recordState(
    s: IncludedRowBinding,
    element: CoroutineContext.Element,
): IncludedRowBinding {
    if (element is ThreadContextElement<*>) s.push(element, element.updateThreadContext(s.context))
    return s
}

internal fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    if (oldState === noThreadElements) return
    if (oldState is IncludedRowBinding) oldState.restore(this)
    else {
        @Suppress("UNCHECKED_CAST")
        val count = fold<ThreadContextElement<*>?>(null, mergeFn) as ThreadContextElement<Any?>
        count.restoreThreadContext(this, oldState)
    }
}

internal fun CoroutineContext.threadContextCount(): Any =
    fold(0, countFn)!!

internal fun CoroutineContext.enterContext(oldState: Any?): Any? {
    val state = oldState ?: threadContextCount()
    return when {
        state === 0 -> noThreadElements
        state is Int -> {
            val size = state
            // Each element is updated during the fold, and its old value is recorded in fold
            // order.
            fold(IncludedRowBinding(this, size), updateFn)
        }

        else -> {
            @Suppress("UNCHECKED_CAST")
            val element = state as ThreadContextElement<Any?>
            element.updateThreadContext(this)
        }
    }
}
