package app.device

import android.content.Context
import android.content.res.Configuration

enum class DeviceType { PHONE, TABLET }

object DeviceTypeDetector {
    /** A large or extra-large screen layout, as Android classes tablets. */
    fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE
}
