/*
 * Checks how MessageReceiver handles a push click intent. By default it starts the component named
 * in the intent; with the ignore event name it starts nothing. MessageReceiveActivity given the
 * same ignore intent is finishing once created. The click intent carries the target component only
 * as a flattened string extra.
 */
package io.karte.android.notifications

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageReceiverTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * target is only named, never registered; its flattened name travels in the intent, and the
     * started component is compared against it.
     */
    private val target = ComponentName(context.packageName, "zallato.fun.myroute.view.activity.MainActivity")

    /** The click intent as the push carries it: the app's launch intent with the push's extras. */
    private fun clickIntent(eventName: String?) = Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .putExtra("krt_push_notification", "true")
        .putExtra("krt_component_name", target.flattenToString())
        .apply { if (eventName != null) putExtra("krt_event_name", eventName) }

    @Test
    fun clickOpensTheComponentThePushNamed() {
        // A null event name leaves the krt_event_name extra out entirely.
        MessageReceiver().onReceive(context, clickIntent(null))

        val started = shadowOf(context).nextStartedActivity
        assertEquals(target, started.component)
        // The started intent carries the component itself but no longer the component-name extra.
        assertNull(started.getStringExtra("krt_component_name"))
    }

    @Test
    fun ignoredPushOpensNothing() {
        MessageReceiver().onReceive(context, clickIntent("message_ignore"))

        // nextStartedActivity is null when nothing was started.
        assertNull(shadowOf(context).nextStartedActivity)
    }

    @Test
    fun ignoredPushClosesItsActivity() {
        val activity = Robolectric.buildActivity(MessageReceiveActivity::class.java, clickIntent("message_ignore")).create().get()

        assertTrue(activity.isFinishing)
    }
}
