@file:JvmName("LocaleContextWrapper")

package extensions

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows a short message (a toast) with the given text, e.g. Settings' "Phone number saved". */
fun showMessage(context: Context, @StringRes message: Int) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
