/*
 * Runs a deferred launch as a no-argument function whose behaviour depends on variant. Variant 0
 * sends an Intent from an Activity in the way named by a ConfirmationAction, and any other variant
 * forwards to a LaunchHandler. The constructor fields are read as different types for each
 * variant, so callers must pass matching values or the casts throw ClassCastException.
 */
package app.intent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.launch.LaunchHandler
import app.launch.LaunchParams
import app.ui.density.LayoutDirection
import kotlin.jvm.internal.Lambda

class LaunchIntentAction(
    @JvmField val subject: Any?,
    @JvmField val host: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    @JvmField val variant: Int,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (variant) {
            0 -> {
                val intent = payload as Intent
                val activity = host as Activity
                // valueOf throws IllegalArgumentException unless subject exactly matches a
                // constant name; for example, "SERVICE" starts the intent as a service.
                when (ConfirmationAction.valueOf(subject as String)) {
                    ConfirmationAction.ACTIVITY -> activity.startActivity(intent, extra as Bundle?)
                    ConfirmationAction.BROADCAST, ConfirmationAction.CALLBACK -> activity.sendBroadcast(intent)
                    ConfirmationAction.SERVICE -> activity.startService(intent)
                    ConfirmationAction.FOREGROUND_SERVICE -> FacilityParcelCreator.startForegroundService(activity, intent)
                    else -> {}
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (subject as LaunchHandler).launch(host as Function0<Unit>, payload as LaunchParams, extra as LayoutDirection)
            }
        }
    }
}
