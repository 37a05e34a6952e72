@file:JvmName("ErrorPredicates")

package errors

import java.io.IOException
import retrofit2.HttpException
import java.util.concurrent.CancellationException

/*
 * What a failed request was. A network error (no connection, host not found, timeout, the
 * connection check's own NoConnectivityException) is any IOException in the cause chain; an HTTP
 * error answer is not one. The callers read these to decide whether to start live updates from
 * cached data after a failure, and whether the app may start without a server answer.
 */

@JvmName("networkError")
fun isNetworkError(error: Throwable): Boolean =
    generateSequence(error) { it.cause.takeIf { cause -> cause !== it } }.any { it is IOException }

@JvmName("cancellation")
fun isCancellation(error: Throwable): Boolean =
    generateSequence(error) { it.cause.takeIf { cause -> cause !== it } }.any { it is CancellationException }

/** Network errors and cancellations: nothing more should be started for the failed request. */
@JvmName("ignorable")
fun isIgnorable(error: Throwable): Boolean = isNetworkError(error) || isCancellation(error)

@JvmName("connectionError")
fun isConnectionError(error: Throwable): Boolean = isNetworkError(error)

fun Throwable.isNetworkError(): Boolean = isNetworkError(this)
fun Throwable.isConnectionError(): Boolean = isNetworkError(this)
fun Throwable.isNetworkException(): Boolean = isNetworkError(this)
fun Throwable.preventsSubscription(): Boolean = isIgnorable(this)

val Throwable.isNetworkError: Boolean @JvmName("getIsNetworkError") get() = isNetworkError(this)
val Throwable.isNetworkException: Boolean @JvmName("getIsNetworkException") get() = isNetworkError(this)
val Throwable.isOfflineError: Boolean get() = isNetworkError(this)
val Throwable.isInternetConnectionException: Boolean get() = isNetworkError(this)
val Throwable.isExplicitlyDisableNetwork: Boolean get() = isNetworkError(this)
val Throwable.isCancellation: Boolean @JvmName("getIsCancellation") get() = isCancellation(this)
val Throwable.isFatal: Boolean get() = isIgnorable(this)

object NetworkErrors {
    @JvmStatic fun isNetworkError(error: Throwable): Boolean = errors.isNetworkError(error)
}

object ErrorChecks {
    @JvmStatic fun isNetworkFailure(error: Throwable): Boolean = errors.isNetworkError(error)
}

object ErrorClassifier {
    @JvmStatic fun isUnrecoverable(error: Throwable): Boolean = isIgnorable(error)
}

object ExceptionUtils {
    @JvmStatic fun isNetworkError(error: Throwable): Boolean = errors.isNetworkError(error)
}

object ErrorUtils {
    @JvmStatic fun isNetworkError(error: Throwable): Boolean = errors.isNetworkError(error)
    @JvmStatic fun isUnrecoverable(error: Throwable): Boolean = isIgnorable(error)

    /**
     * Start-up may go on when the server could not be reached (cached data), or when it refused the
     * stored session (3xx/4xx): the main screen then asks for a sign-in.
     */
    @JvmStatic fun canContinue(error: Throwable): Boolean =
        errors.isNetworkError(error) || (error is HttpException && error.code() in 300..499)
}
