/*
 * Binds a widget id to the memo list widget receiver, broadcasts an update for that id, and waits
 * until the widget manager holds views for it. WorkManager is initialized with an executor that
 * runs each task at once on the calling thread. The plain Application in Config keeps the app's
 * own application class out of the test.
 */
package zallato.`fun`.myroute.feature.widget.odekakeMemo.list

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import java.time.Duration
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OdekakeMemoListWidgetReceiverTest {

    @Test
    fun updateDrawsThePlacedWidget() {
        val context = RuntimeEnvironment.getApplication()
        // Must run before the broadcast, since the receiver's update path may use WorkManager,
        // which has to be initialized first.
        WorkManager.initialize(context, Configuration.Builder().setExecutor { it.run() }.build())
        val manager = shadowOf(AppWidgetManager.getInstance(context))
        manager.bindAppWidgetId(7, ComponentName(context, OdekakeMemoListWidgetReceiver::class.java))
        // Null before the broadcast, so a later non-null view can only come from this update.
        assertNull(manager.getViewFor(7))

        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setClass(context, OdekakeMemoListWidgetReceiver::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        // The widget is composed in a background session that posts to the main thread.
        repeat(100) {
            if (manager.getViewFor(7) == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
            }
        }
        assertNotNull(manager.getViewFor(7))
    }
}
