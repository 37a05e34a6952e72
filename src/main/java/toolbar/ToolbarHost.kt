package toolbar

import android.app.Activity

/**
 * An activity whose toolbar its fragments drive: the title, and the close button that ends it.
 * The defaults act on the implementing activity (Java hosts reach them through DefaultImpls).
 */
@JvmDefaultWithCompatibility
interface ToolbarHost {
    fun setTitle(title: String) {
        (this as? Activity)?.setTitle(title as CharSequence)
    }

    fun onCloseRequested() {
        (this as? Activity)?.finish()
    }
}
