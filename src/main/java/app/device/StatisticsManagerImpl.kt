/*
 * Stores product events and news readings in the local store and uploads the stored records in one
 * request with device details. Each record method saves under the sending mutex, releases it and
 * then calls sendStatistics, which locks the same mutex, so a save and an upload never run at
 * once. An upload goes ahead only when the network is up and the store reports records, and
 * clearStats runs only after the API call returns.
 */
package app.device

import analytics.AnalyticsEvent
import analytics.SourceType
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.api.ApiService
import app.connection.NetworkStateManager
import app.repository.PremarketDao
import app.statistics.StatisticsManager
import com.obvevia.premarket.dataFlow.database.model.stat.NewsReadingsStatModel
import com.obvevia.premarket.dataFlow.database.model.stat.ProductsStatModel
import com.obvevia.premarket.models.serverModels.stats.NewsReadingsStat
import com.obvevia.premarket.models.serverModels.stats.ProductsStat
import com.obvevia.premarket.models.serverModels.stats.SessionsStat
import com.obvevia.premarket.models.serverModels.stats.StatsCollection
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps each record in the store first, so nothing is lost offline, then sends all stored records
 * in one StatsCollection and clears them once the server has taken them. Event and source ids are
 * the enums' ordinals.
 */
class StatisticsManagerImpl(
    private val networkStateManager: NetworkStateManager,
    private val notificationManager: NotificationManagerCompat,
    private val deviceType: DeviceType,
    private val database: PremarketDao,
    private val api: ApiService
) : StatisticsManager {

    /**
     * Kotlin's Mutex is not reentrant, so no code holding it may call sendStatistics; both record
     * methods therefore call it only after withLock has returned.
     */
    private val sending = Mutex()

    override suspend fun trackProductEvent(productId: Int, event: AnalyticsEvent, sourceType: SourceType) {
        sending.withLock {
            database.saveProductsStat(ProductsStatModel().apply {
                this.productId = productId
                // Ordinals depend on enum declaration order, so reordering AnalyticsEvent or
                // SourceType changes the ids stored and sent.
                eventTypeId = event.ordinal
                sourceTypeId = sourceType.ordinal
            })
        }
        // If this upload returns false or throws, the record just saved stays in the store for a
        // later sendStatistics.
        sendStatistics()
    }

    override suspend fun recordView(newsId: Int, durationMs: Long, sourceType: SourceType) {
        sending.withLock {
            database.saveNewsReadingsStat(NewsReadingsStatModel().apply {
                this.newsId = newsId
                // toSeconds truncates: 1999 ms is stored as 1 second and anything under 1000 ms as
                // 0.
                readingLengthSec = TimeUnit.MILLISECONDS.toSeconds(durationMs)
                readingTime = System.currentTimeMillis()
                sourceTypeId = sourceType.ordinal
            })
        }
        sendStatistics()
    }

    override suspend fun sendStatistics(): Boolean = sending.withLock {
        // loadAllProducts tells whether any record is stored; the three reads below return them.
        if (!networkStateManager.isNetworkAvailable() || !database.loadAllProducts()) return false
        val locale = Locale.getDefault()
        // If the API call throws, the exception leaves sendStatistics with the lock released and
        // clearStats skipped, so the stored records are sent again next time.
        api.sendStatistics(
            StatsCollection(
                appVersion = APP_VERSION,
                device = Build.MODEL,
                deviceType = deviceType.name,
                // Identifies this upload.
                gUID = UUID.randomUUID().toString(),
                language = locale.language,
                localTime = System.currentTimeMillis(),
                manufacturer = Build.MANUFACTURER,
                newsReadingsStat = database.clearAllProducts()
                    .map { NewsReadingsStat(it.newsId, it.readingLengthSec, it.readingTime, it.sourceTypeId) },
                oS = "Android " + Build.VERSION.RELEASE,
                productsStat = database.clearAllUnderlyings()
                    .map { ProductsStat(it.eventTypeId, it.productId, it.sourceTypeId) },
                region = locale.country,
                pushNotificationsEnabled = notificationManager.areNotificationsEnabled(),
                sessionsStat = database.loadAllUnderlyings()
                    .map { SessionsStat(it.connectionType, it.endTime, it.startTime) }
            )
        )
        database.clearStats(TAG)
        // True only after a completed upload; false means nothing was sent.
        true
    }

    private companion object {
        const val TAG = "statistics"
        /** The build's version (app/pom.xml); the manifest carries none. */
        const val APP_VERSION = "1.0"
    }
}
