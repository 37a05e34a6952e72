/*
 * Sends a data push straight into a service that Robolectric creates, then checks its two effects:
 * the unread count in secure storage and the intent of the posted notification. The storage is
 * built afresh from the crypto factories and sees the count because it reads the same app
 * preferences the service wrote to.
 */
package com.obvevia.premarket.notification

import android.app.NotificationManager
import app.di2.CryptoControllerFactory
import app.di2.CryptoModule
import app.di2.DeCryptorFactory
import app.di2.EnCryptorFactory
import app.di2.SecureStorageFactory
import com.google.firebase.messaging.RemoteMessage
import com.obvevia.premarket.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push, as the service gets it through the application's component. */
@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    @Test
    fun aPushCountsAsUnreadAndItsNotificationOpensTheProduct() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

        service.onMessageReceived(
            RemoteMessage.Builder("premarket").setData(mapOf("ProductId" to "100001", "ProductTypeId" to "1", "title" to "Alpenmilch")).build()
        )

        val storage = CryptoModule().let { SecureStorageFactory.provideSecureStorage(it, app, CryptoControllerFactory.get(it, EnCryptorFactory.get(it), DeCryptorFactory.get(it), app)) }
        assertEquals(1, storage.notificationCount)
        // single() also fails if the push posted more than one notification.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The intent saved inside the PendingIntent shows where a tap leads: MainActivity, with
        // the push's product id and type copied across as string extras.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals("100001", opens.getStringExtra("ProductId"))
        assertEquals("1", opens.getStringExtra("ProductTypeId"))
    }
}
