/*
 * Same handling as MessageReceiveActivity, but as a broadcast receiver. Ignored messages go to
 * b2_2.a. Other messages are tracked, and the intent, stripped of its component extra, is started
 * from the receiving context.
 */
package io.karte.android.notifications

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import bo.a_2
import app.push.PushEventType
import app.push.PushIntentData
import logging.Logger2
import app.ui7.b2_2

class MessageReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        Logger2.debug(TAG, "Received notification click. Intent=$intent", null)

        val pushData = PushIntentData(intent)

        if (pushData.eventType == PushEventType.MESSAGE_IGNORE) {

            b2_2.a(pushData)

            return
        }


        // [START] Click Tracking

        a_2.c(pushData)

        // [FINISH] Click Tracking


        val componentName = intent.getStringExtra(COMPONENT_NAME_KEY_NAME)

        intent.removeExtra(COMPONENT_NAME_KEY_NAME)

        // A value such as "pkg/pkg.Main" sets that component. A missing or unparseable one clears
        // it, so the activity is resolved from the intent's other fields.
        intent.component = componentName?.run {

            ComponentName.unflattenFromString(this)

        } ?: null



        context.startActivity(intent)

    }


    private companion object {
        val TAG = "Karte.MessageReceiver"
        const val COMPONENT_NAME_KEY_NAME = "krt_component_name"
    }
}
