package com.obvevia.premarket.ui.base

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.connection.NetworkStateManager
import app.realtime.OfflineHost
import com.obvevia.premarket.ui.dialogs.NoNetworkDialog
import com.obvevia.premarket.ui.dialogs.ServerErrorDialog
import com.obvevia.premarket.ui.phoneDialog.PhoneConfirmDialogFragment
import com.obvevia.premarket.ui.phoneDialog.PhoneConfirmViewModel
import com.obvevia.premarket.ui.phoneDialog.PhoneDialogFragment
import dialogs.LoadingDialogs
import errors.isNetworkError
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.ErrorLogger
import premarket.repository.LocalStorage

/**
 * Base of the screen fragments. It holds the injected storage and network state, a progress
 * dialog, the error dialogs (no network, server error) with a retry hook when one is closed, the
 * offline state of [OfflineHost] screens, and the call to the trader's phone number.
 */
abstract class BaseNFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    /** Login state as some screens ask for it. */
    fun interface SessionManager {
        fun isLoggedIn(): Boolean
    }

    /** Whether price alerts can be opened now. */
    fun interface AlertsChecker {
        fun isAllowed(): Boolean
    }

    @Inject
    lateinit var storage: LocalStorage

    @Inject
    lateinit var networkStateManager: NetworkStateManager

    private var progressDialogInstance: Dialog? = null

    /** Shown while a request runs. Created on first use, so only once the fragment is attached. */
    val progressDialog: Dialog
        get() = progressDialogInstance ?: LoadingDialogs.create(requireContext()).also { progressDialogInstance = it }

    /** The progress dialog, under the name some screens use. */
    val loader: Dialog
        get() = progressDialog

    val sessionManager: SessionManager = SessionManager { storage.isLoggedIn }

    /** Alerts need a connection: the alert screen loads and saves them on the server. */
    val alertsChecker: AlertsChecker = AlertsChecker { networkStateManager.isNetworkAvailable() }

    fun getNetworkState(): NetworkStateManager = networkStateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                // Only a dialog the user closed counts: not one torn down with this screen or
                // with a configuration change.
                if ((f is NoNetworkDialog || f is ServerErrorDialog) && !fm.isStateSaved &&
                    lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                ) {
                    onErrorDismissed()
                }
            }
        }, false)
        // PhoneConfirmDialogFragment keeps its view model in this fragment's store and posts the
        // confirmed number there.
        ViewModelProvider(this)[PhoneConfirmViewModel::class.java].getResult().observe(this) { phone ->
            if (phone is String && phone.isNotBlank()) callNumber(phone)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (this is OfflineHost) {
            val owner = viewLifecycleOwner
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    networkStateManager.connectionFlow.collect { online ->
                        if (!online) showOfflineFragment()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The dialog belongs to the window of this screen; it must not stay up without it.
        progressDialogInstance?.dismiss()
        super.onDestroyView()
    }

    /**
     * Logs [error] and tells the user. A network error of a user's own action, or any error with
     * [fromUserAction], opens the no-network dialog; a network error while loading shows the
     * offline state instead. Any other error opens the server-error dialog.
     */
    open fun reportError(error: Throwable?, fromUserAction: Boolean) {
        if (error != null) ErrorLogger.logError(error)
        when {
            error != null && error.isNetworkError() ->
                if (fromUserAction) showDialogOnce(NoNetworkDialog(), NO_NETWORK_TAG) else showOfflineFragment()
            else -> showDialogOnce(ServerErrorDialog(), SERVER_ERROR_TAG)
        }
    }

    fun reportError(error: Throwable?) = reportError(error, false)

    /** The same as [reportError], under the names other screens call it by. */
    fun showError(error: Throwable?, fromUserAction: Boolean) = reportError(error, fromUserAction)

    fun showError(error: Throwable?) = reportError(error, false)

    fun handleError(error: Throwable?) = reportError(error, false)

    /** Called when the user closes an error dialog; screens override it to load again. */
    open fun onErrorDismissed() {}

    /**
     * Shown when the network is gone ([OfflineHost] screens) or a load failed for a network reason.
     * Screens override it to show it only while they have nothing on screen.
     */
    protected open fun showOfflineFragment() {
        showEmptyState()
    }

    /** The no-network state: the no-network dialog, once. */
    protected open fun showEmptyState() {
        showDialogOnce(NoNetworkDialog(), NO_NETWORK_TAG)
    }

    private fun showDialogOnce(dialog: DialogFragment, tag: String) {
        if (!isAdded || childFragmentManager.isStateSaved || childFragmentManager.findFragmentByTag(tag) != null) return
        dialog.show(childFragmentManager, tag)
    }

    /** Goes back to the previous screen. */
    fun navigateBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Calls the phone number kept in storage after the user confirms it; without one, asks for it
     * first (the phone dialog saves it and then calls [callNumber]).
     */
    fun startCall() {
        if (childFragmentManager.isStateSaved) return
        val phone = storage.phoneNumber
        if (phone.isNullOrBlank()) {
            PhoneDialogFragment().show(childFragmentManager, PHONE_DIALOG_TAG)
        } else {
            PhoneConfirmDialogFragment.Companion.newInstance(phone).show(childFragmentManager, PHONE_DIALOG_TAG)
        }
    }

    fun callNumber(number: String) = dialPhoneNumber(number)

    /** Opens the dialer with [number] filled in; the user places the call. */
    fun dialPhoneNumber(number: String) {
        try {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${number.trim()}")))
        } catch (e: ActivityNotFoundException) {
            ErrorLogger.logError(e)
        }
    }

    companion object {
        private const val NO_NETWORK_TAG = "noNetworkDialog"
        private const val SERVER_ERROR_TAG = "serverErrorDialog"
        private const val PHONE_DIALOG_TAG = "phoneDialog"

        // Java callers use the forms a Kotlin default argument would compile to: bit 2 of mask
        // set means the second argument was left out (false).

        @JvmStatic
        @JvmName("reportError\$default")
        fun reportErrorWithMask(fragment: BaseNFragment, error: Throwable?, fromUserAction: Boolean, mask: Int, marker: Any?) =
            fragment.reportError(error, if (mask and 2 != 0) false else fromUserAction)

        @JvmStatic
        @JvmName("reportErrorDefault\$default")
        fun reportErrorDefaultWithMask(fragment: BaseNFragment, error: Throwable?, fromUserAction: Boolean, mask: Int, marker: Any?) =
            fragment.reportError(error, if (mask and 2 != 0) false else fromUserAction)

        @JvmStatic
        @JvmName("showError\$default")
        fun showErrorWithMask(fragment: BaseNFragment, error: Throwable?, fromUserAction: Boolean, mask: Int, marker: Any?) =
            fragment.showError(error, if (mask and 2 != 0) false else fromUserAction)
    }
}
