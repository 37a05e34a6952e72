@file:JvmName("ErrorLoggerKt")

package logging

import timber.log.Timber

/**
 * The app's one error/diagnostic logger. Callers know it under several names (Logger, AppLogger,
 * ErrorLog, ErrorReporter); all of them log through Timber.
 */
object ErrorLogger {

    /** A logger bound to an optional tag; [instance] and [logger] are the untagged one. */
    class Logger(private val tag: String? = null) {

        private fun tree(): Timber.Tree = if (tag != null) Timber.tag(tag) else Timber.asTree()

        fun log(message: String?) {
            tree().d(message)
        }

        fun logError(t: Throwable) {
            tree().e(t)
        }

        fun debug(t: Throwable, message: String) {
            tree().d(t, message)
        }

        fun info(message: String) {
            tree().i(message)
        }
    }

    @JvmField
    val instance = Logger()

    @JvmField
    val logger = instance

    @JvmStatic
    fun forTag(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun log(t: Throwable?) {
        Timber.e(t)
    }

    @JvmStatic
    fun log(message: String?) {
        Timber.d(message)
    }

    @JvmStatic
    fun logError(t: Throwable) {
        Timber.e(t)
    }

    @JvmStatic
    fun logError(t: Throwable, message: String) {
        Timber.e(t, message)
    }

    @JvmStatic
    fun logError(message: String) {
        Timber.e(message)
    }

    @JvmStatic
    fun logException(t: Throwable) {
        Timber.e(t)
    }

    @JvmStatic
    fun logMessage(message: String) {
        Timber.i(message)
    }

    @JvmStatic
    fun error(t: Throwable) {
        Timber.e(t)
    }

    @JvmStatic
    fun report(t: Throwable) {
        Timber.e(t)
    }
}

/** File-level forms: `logError(e)`, `e.logDebug()`, `e.report()`. */
fun logError(t: Throwable) = ErrorLogger.logError(t)

fun Throwable.logDebug() = Timber.d(this)

fun Throwable.report() = ErrorLogger.report(this)
