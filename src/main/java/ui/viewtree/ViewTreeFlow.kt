package ui.viewtree

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

/** Lazily yields this view and then, for a view group, all of its descendants. */
fun View.descendantsFlow(): Sequence<View> = sequence {
    yield(this@descendantsFlow)
    // Only view groups have children; other views end after yielding themselves.
    if (this@descendantsFlow is ViewGroup) {
        yieldAll(this@descendantsFlow.descendants)
    }
}
