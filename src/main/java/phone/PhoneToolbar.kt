package phone

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import extensions.setupToolbar

/** The watch list's name for extensions.PhoneDialer.setupToolbar: the screen's toolbar set up. */
fun bindPhoneDialButton(fragment: Fragment, toolbar: Toolbar) = fragment.setupToolbar(toolbar)
