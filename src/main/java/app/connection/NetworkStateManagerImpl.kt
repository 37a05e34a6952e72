package app.connection

import android.net.ConnectivityManager
import android.net.Network
import app.di2.NetworkStatusProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Follows the system's default network through a ConnectivityManager callback. The provider is the
 * application, when it reports network status itself.
 */
class NetworkStateManagerImpl(
    private val connectivityManager: ConnectivityManager,
    private val networkStatusProvider: NetworkStatusProvider?
) : NetworkStateManager {

    private val connected = MutableStateFlow(isDefaultNetworkUsable())

    override val connectionFlow: StateFlow<Boolean> = connected.asStateFlow()

    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connected.value = true
            }

            override fun onLost(network: Network) {
                connected.value = false
            }
        })
    }

    override fun onNetworkError() {
        connected.value = isDefaultNetworkUsable()
    }

    /** The system keeps a default network only while one is connected. */
    private fun isDefaultNetworkUsable(): Boolean = connectivityManager.activeNetwork != null

    companion object
}
