package app.di2

/** Implemented by the application: its own view of the network and of screen navigation. */
interface NetworkStatusProvider {
    fun isNetworkAvailable(): Boolean
    fun setNavigating(navigating: Boolean)
}
