package com.obvevia.premarket.ui.base

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import app.connection.NetworkStateManager
import com.obvevia.premarket.ui.dialogs.NoNetworkDialog
import com.obvevia.premarket.ui.dialogs.ServerErrorDialog
import errors.isNetworkError
import javax.inject.Inject
import logging.ErrorLogger

/**
 * Base of the secondary activities (filter, alerts): BaseNActivity plus the network state, the
 * keyboard and the error dialogs.
 */
abstract class BaseActivity(@LayoutRes contentLayoutId: Int) : BaseNActivity(contentLayoutId) {

    @Inject
    lateinit var networkStateManager: NetworkStateManager

    /** Hides the soft keyboard from whatever view has the focus. */
    fun dismissKeyboard() {
        val view: View = currentFocus ?: window.decorView
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Logs [error] and opens the no-network dialog for a network error, else the server-error
     * dialog. [fromUserAction] marks the error of an action the user started.
     */
    @JvmOverloads
    open fun showError(error: Throwable?, fromUserAction: Boolean = false) {
        if (error != null) ErrorLogger.logError(error)
        if (error != null && error.isNetworkError()) {
            showDialogOnce(NoNetworkDialog(), "noNetworkDialog")
        } else {
            showDialogOnce(ServerErrorDialog(), "serverErrorDialog")
        }
    }

    private fun showDialogOnce(dialog: DialogFragment, tag: String) {
        val fm = supportFragmentManager
        if (fm.isStateSaved || fm.findFragmentByTag(tag) != null) return
        dialog.show(fm, tag)
    }
}
