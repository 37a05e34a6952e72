package app.realtime

import androidx.lifecycle.ViewModel
import app.connection.NetworkStateManager
import app.connection.SocketManager
import logging.ErrorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseSocketViewModel(
    protected val socketManager: SocketManager,
    protected val networkStateManager: NetworkStateManager
) : ViewModel() {

    private val logTag = this::class.java.simpleName

    protected var rtJob: Job? = null

    /**
     * Closes the underlying socket connection.
     * Executed on Main.immediate.
     */
    private fun closeSocket() {
        // A new scope is used rather than viewModelScope, which is already cancelled by the time
        // onCleared runs. Main.immediate starts the close at once when already on the main thread.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            try {
                socketManager.closeConnection()
            } catch (e: Exception) {
                ErrorLogger.forTag(logTag).debug(e, "closeConnection")
            }
        }
    }

    override fun onCleared() {
        // Always close the socket when the view model is cleared.
        closeSocket()
        super.onCleared()
    }

    /**
     * Cancels the realtime job if it is still active, then closes the socket.
     */
    protected open fun unsubscribeFromRtUpdates() {
        ErrorLogger.forTag(logTag).info("unsubscribeFromRtUpdates")
        rtJob?.let { job ->
            if (job.isActive) job.cancel()
            // Cleared so a later call skips the cancel.
            rtJob = null
        }
        closeSocket()
    }
}
