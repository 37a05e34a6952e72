package startup

import android.app.Application
import android.content.Context
import app.statistics.StatisticsManager
import com.obvevia.premarket.jobs.UserInfoWorker
import initializer.AppInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.ErrorLogger
import services.AppLifecycleTracker

/**
 * Brings the server and the device in step each time the app comes to the foreground: the stored
 * usage statistics are sent, and the user's settings are fetched again (UserInfoWorker, which waits
 * for a network and runs once however often it is asked for).
 */
class SyncInitializer(
    private val context: Context,
    private val syncManager: StatisticsManager,
    private val lifecycleTracker: AppLifecycleTracker
) : AppInitializer {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun initialize(application: Application) {
        lifecycleTracker.addListener { foreground ->
            if (foreground) sync()
        }
    }

    private fun sync() {
        UserInfoWorker.enqueue(context)
        scope.launch {
            try {
                syncManager.sendStatistics()
            } catch (e: Exception) {
                ErrorLogger.logError(e, "sending the statistics failed")
            }
        }
    }
}
