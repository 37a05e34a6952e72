@file:JvmName("PhoneDialer")

package extensions

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/**
 * Sets up a screen's toolbar: its navigation button leaves the screen as the back key does. The
 * screen then adds its own menu, whose call item dials the trader (BaseNFragment.startCall).
 */
fun Fragment.setupToolbar(toolbar: Toolbar) {
    toolbar.setNavigationOnClickListener {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
