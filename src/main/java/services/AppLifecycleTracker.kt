package services

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Follows whether the app is in the foreground: from the first started activity to the last
 * stopped one. Listeners hear each change.
 */
class AppLifecycleTracker(private val context: Context) : Application.ActivityLifecycleCallbacks {

    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private var startedActivities = 0
    private var registered = false

    val isInForeground: Boolean
        get() = startedActivities > 0

    /** The listener gets true when the app comes to the foreground and false when it leaves it. */
    @Synchronized
    fun addListener(listener: (foreground: Boolean) -> Unit) {
        if (!registered) {
            (context.applicationContext as Application).registerActivityLifecycleCallbacks(this)
            registered = true
        }
        listeners += listener
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0) listeners.forEach { it(true) }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedActivities == 0) listeners.forEach { it(false) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
