package io.karte.android.notifications

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import bo.a_2
import app.push.b_2
import app.push.c_2
import logging.g_2
import app.ui7.b2_2

class MessageReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        g_2.a(TAG, "Received notification click. Intent=$intent", null)

        val pushData = c_2(intent)

        if (pushData.d == b_2.MESSAGE_IGNORE) {

            b2_2.a(pushData)

            return
        }


        // [START] Click Tracking

        a_2.c(pushData)

        // [FINISH] Click Tracking


        val componentName = intent.getStringExtra(COMPONENT_NAME_KEY_NAME)

        intent.removeExtra(COMPONENT_NAME_KEY_NAME)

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
