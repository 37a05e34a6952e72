package orientation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo

/**
 * Locks the activity behind this context (a fragment's context may wrap it) to portrait. The
 * argument is what the caller passes along (0); the lock is the same for any value.
 */
fun Context?.setOrientationPortrait(@Suppress("UNUSED_PARAMETER") mode: Int) {
    var context = this
    while (context is ContextWrapper && context !is Activity) {
        context = context.baseContext
    }
    (context as? Activity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}
