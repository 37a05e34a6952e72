package app.util

import android.app.Activity
import android.view.WindowManager
import androidx.fragment.app.Fragment

/**
 * Marks a screen's window secure (WindowManager.LayoutParams.FLAG_SECURE): its content is kept out
 * of screenshots, screen recordings and the recent-apps preview. The screens call it under several
 * names.
 */
object WindowSecurity {

    /** Sets the flag on the activity's window, or clears it when secure is false. */
    @JvmStatic
    @JvmOverloads
    fun applyToActivity(activity: Activity, secure: Boolean = true) {
        val window = activity.window ?: return
        if (secure) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    @JvmStatic
    fun secure(activity: Activity) = applyToActivity(activity)

    /** Sets the flag on the window of the fragment's activity, if it is attached to one. */
    fun applyToFragment(fragment: Fragment) {
        fragment.activity?.let { applyToActivity(it) }
    }

    fun applyTo(fragment: Fragment) = applyToFragment(fragment)
}
