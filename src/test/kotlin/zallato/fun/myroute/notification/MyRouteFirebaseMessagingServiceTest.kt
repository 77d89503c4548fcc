/*
 * Delivers a push message to the service that the manifest registers for the messaging action and
 * checks the notification it posts. The service class is looked up through the package manager
 * rather than named directly. It is then built and started with the message intent. The test reads
 * the posted notification's title and the intent saved in its PendingIntent. That intent must
 * target MainActivity and carry a NotificationInfo whose routeNo matches the message.
 */
package zallato.`fun`.myroute.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import notification.NotificationInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zallato.`fun`.myroute.view.activity.MainActivity

@RunWith(RobolectricTestRunner::class)
class MyRouteFirebaseMessagingServiceTest {

    @Test
    fun pushMessagePostsANotificationThatOpensTheMainActivity() {
        val context = RuntimeEnvironment.getApplication()
        // The push system's message intent, handed to the service that the manifest registers for it.
        val message = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
            .putExtra("title", "Delay").putExtra("msg", "Line A is late").putExtra("notifyType", "other").putExtra("routeNo", "3")
        // single() requires exactly one service in the app to answer this action.
        val service = context.packageManager.queryIntentServices(message, 0).single().serviceInfo
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(service.name) as Class<Service>, message).create().startCommand(0, 1)

        // single() also fails if the message posted no notification or more than one.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Delay", posted.extras.getString(Notification.EXTRA_TITLE))
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        // The bundle's class loader is set to NotificationInfo's so the parcelable inside can be
        // read back as that type.
        val info = opened.getBundleExtra("notificationInfoBundle")!!
            .apply { classLoader = NotificationInfo::class.java.classLoader }
            .getParcelable("notificationInfo", NotificationInfo::class.java)
        assertEquals("3", info?.routeNo)
    }
}
