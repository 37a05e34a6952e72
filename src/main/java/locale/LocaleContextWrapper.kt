package locale

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Puts the app's language (English, the language of its texts and of its fixed date formats) into
 * a context's configuration, whatever the device language, so that resources and formatting follow
 * it.
 */
object LocaleContextWrapper {
    private val appLocale: Locale = Locale.ENGLISH

    /** The context, seen through a configuration with the app locale; for attachBaseContext. */
    @JvmStatic
    fun wrap(context: Context): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(appLocale)
        return context.createConfigurationContext(configuration)
    }

    /**
     * After the activity is created: makes the app locale the default one, so number and date
     * formatting without an explicit locale follows it too, and puts it into the application's
     * resources, which are not wrapped.
     */
    @JvmStatic
    fun install(activity: Activity) {
        if (Locale.getDefault() != appLocale) {
            Locale.setDefault(appLocale)
        }
        val resources = activity.applicationContext.resources
        if (resources.configuration.locales[0] != appLocale) {
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(appLocale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

    @JvmStatic
    fun applyTo(activity: Activity) = install(activity)
}
