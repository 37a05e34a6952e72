package app.connection

import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/**
 * Whether the device has a usable network, as a flow that replays the current state to each new
 * collector and then emits every change. The other flow members are the names callers use for
 * this same flow.
 */
interface NetworkStateManager {

    val connectionFlow: StateFlow<Boolean>

    /** The current state, without waiting. */
    fun isNetworkAvailable(): Boolean = connectionFlow.value
    fun isConnected(): Boolean = connectionFlow.value
    fun isOnline(): Boolean = connectionFlow.value

    /** A request failed for a network reason: the state is checked again at once. */
    fun onNetworkError()

    val connectivityFlow: Flow<Boolean> get() = connectionFlow
    val networkState: Flow<Boolean> get() = connectionFlow
    val connectionState: Flow<Boolean> get() = connectionFlow
    val networkAvailability: Flow<Boolean> get() = connectionFlow
    val networkAvailable: Flow<Boolean> get() = connectionFlow
    val state: Flow<Boolean> get() = connectionFlow
    val loginState: Flow<Boolean> get() = connectionFlow

    fun connectionStatus(): Flow<Boolean> = connectionFlow
    fun networkState(): Flow<Boolean> = connectionFlow
    fun connectionState(): Flow<Boolean> = connectionFlow
    fun state(): Flow<Boolean> = connectionFlow
    fun observe(): Flow<Boolean> = connectionFlow
    fun observeState(): Flow<Boolean> = connectionFlow
    fun observeNetworkState(): Flow<Boolean> = connectionFlow
    fun observeConnection(): Flow<Boolean> = connectionFlow
    fun observeConnectivity(): Flow<Boolean> = connectionFlow
    fun observeOnline(): Flow<Boolean> = connectionFlow
    fun observeConnected(): Flow<Boolean> = connectionFlow
    fun observeEnabled(): Flow<Boolean> = connectionFlow
    fun connectionChanges(): Flow<Boolean> = connectionFlow
    fun networkChanges(): Flow<Boolean> = connectionFlow
    fun networkStatus(): Flow<Boolean> = connectionFlow
    fun onlineState(): Flow<Boolean> = connectionFlow
}

/** Thrown by the check functions below when there is no network. */
class NoConnectivityException : IOException("No network connection")

/** The same flow under the getter form one caller uses (a member would clash with networkState). */
fun NetworkStateManager.getNetworkState(): Flow<Boolean> = connectionFlow

/** The same flow as a property (a member would clash with the isOnline() check). */
val NetworkStateManager.isOnline: Flow<Boolean> get() = connectionFlow

// Throw-if-offline checks, called right before a remote call inside a try.

suspend fun NetworkStateManager.checkConnection() {
    if (!isNetworkAvailable()) throw NoConnectivityException()
}

suspend fun NetworkStateManager.checkNetwork() = checkConnection()
suspend fun NetworkStateManager.checkNetworkState() = checkConnection()
suspend fun NetworkStateManager.ensureConnected() = checkConnection()
suspend fun NetworkStateManager.ensureNetwork() = checkConnection()
suspend fun NetworkStateManager.requireConnection() = checkConnection()
suspend fun NetworkStateManager.requireNetwork() = checkConnection()
suspend fun NetworkStateManager.monitor() = checkConnection()
suspend fun NetworkStateManager.refresh() = checkConnection()
suspend fun NetworkStateManager.cancel() = checkConnection()

@JvmName("checkNetworkOf")
suspend fun checkNetwork(networkStateManager: NetworkStateManager) = networkStateManager.checkConnection()

// Suspend-until-online waits.

suspend fun NetworkStateManager.awaitConnection() {
    connectionFlow.first { it }
}

suspend fun NetworkStateManager.awaitNetwork() = awaitConnection()
suspend fun NetworkStateManager.awaitConnected() = awaitConnection()
suspend fun NetworkStateManager.waitForNetwork() = awaitConnection()
suspend fun NetworkStateManager.awaitSocketManager() = awaitConnection()
suspend fun NetworkStateManager.await_connection() = awaitConnection()

suspend fun awaitNetworkState(networkStateManager: NetworkStateManager) = networkStateManager.awaitConnection()
