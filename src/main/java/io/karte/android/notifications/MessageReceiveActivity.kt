/*
 * Logs the incoming intent and skips ignored messages. Otherwise it runs the click-tracking call,
 * forwards the same intent to the component named in its extras and finishes.
 */
package io.karte.android.notifications

import android.app.Activity
import android.content.ComponentName
import android.os.Bundle
import bo.a_2
import app.push.PushEventType
import app.push.PushIntentData
import logging.Logger2
import app.ui7.b2_2

class MessageReceiveActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        Logger2.debug(TAG, "Received notification click. Intent=$intent", null)

        val currentIntent = intent

        val pushData = PushIntentData(currentIntent)

        if (pushData.eventType == PushEventType.MESSAGE_IGNORE) {

            // MESSAGE_IGNORE goes only to b2_2.a, with no tracking or forwarding.
            b2_2.a(pushData)

            finish()
            return
        }


        // [START] Click Tracking

        a_2.c(pushData)

        // [FINISH] Click Tracking


        val componentName = currentIntent.getStringExtra(COMPONENT_NAME_KEY_NAME)

        // Removed so the forwarded intent no longer carries it.
        currentIntent.removeExtra(COMPONENT_NAME_KEY_NAME)

        // A missing or malformed name gives a null component, so the intent is resolved
        // implicitly.
        currentIntent.component = componentName?.run {

            ComponentName.unflattenFromString(this)

        } ?: null



        startActivity(currentIntent)


        finish()

    }


    private companion object {
        val TAG = "Karte.MessageReceiveActivity"
        const val COMPONENT_NAME_KEY_NAME = "krt_component_name"
    }
}
