package dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/**
 * The app's progress dialog: an indeterminate spinner on a see-through window, shown while a
 * request runs. Callers show and dismiss it themselves.
 */
object LoadingDialogs {

    /** [cancelable]: whether back or a tap outside closes it. */
    @JvmStatic
    @JvmOverloads
    fun create(context: Context, cancelable: Boolean = false): Dialog =
        Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(ProgressBar(context).apply { isIndeterminate = true })
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelable)
        }

    /** The same dialog under the name the phone dialog uses. */
    @JvmStatic
    fun createProgressDialog(context: Context, cancelable: Boolean): Dialog = create(context, cancelable)
}
