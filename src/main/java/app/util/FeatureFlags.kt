package app.util

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Platform checks and the soft keyboard, as the screens call them: Kotlin through the object,
 * Java through [instance].
 */
object FeatureFlags {

    @JvmField
    val instance: FeatureFlags = this

    /** Android 8 (API 26) or later: notification settings take the package under the platform's extra key. */
    fun isAtLeastOreo(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /**
     * Whether a screen's root view is kept from taking focus in touch mode. It is not: the root
     * takes the focus, so a search field can give it up.
     */
    fun isTouchFocusDisabled(): Boolean = false

    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(context: Context, view: View) {
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
