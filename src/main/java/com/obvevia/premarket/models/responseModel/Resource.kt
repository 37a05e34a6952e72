package com.obvevia.premarket.models.responseModel

/**
 * The state of a value the UI waits for: loaded (Success), failed (Failure, which may still carry
 * data, e.g. what the local store held), or still loading (Loading).
 */
sealed class Resource<out T> {

    data class Success<out T>(val data: T) : Resource<T>()

    /**
     * A failed load. data is what the caller could still show (often the cached value) or null.
     * hasBeenHandled lets a screen report the error only once.
     */
    class Failure<out T>(val exception: Exception, val data: T? = null) : Resource<T>() {
        var hasBeenHandled: Boolean = false

        /** The error, as a function for the callers that read it so. */
        fun exception(): Exception = exception

        fun getError(): Exception = exception
    }

    object Loading : Resource<Nothing>()

    companion object {
        fun <T> success(data: T): Resource<T> = Success(data)

        /** A throwable that is not an Exception is wrapped in one, so Failure always holds an Exception. */
        fun <T> failure(throwable: Throwable, data: T? = null): Resource<T> =
            Failure(throwable as? Exception ?: Exception(throwable), data)
    }
}
