/*
 * Acts as a one-argument callback whose behavior is picked by mode. Mode 0 opens the dialer for a
 * phone string and returns Unit. Any other mode calls setScreenBrightness with save enabled and
 * returns a new LocationRepository.
 */
package app.dalvonia

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import animation.LocationRepository
import app.ui8.QrScreenUtils
import runtime.snapshot.ScopeHolder

class DialPhoneFunction(
    val context: Context,
    val mode: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            // In mode 0, p1 must be a String; any other type throws ClassCastException.
            val phoneNum = p1 as String
            val callIntent = Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:${phoneNum}")
            )
            // This flag is needed to start an activity from a context that is not an Activity.
            callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                context.startActivity(callIntent)
            } catch (e: ActivityNotFoundException) {
            }
        }

        // Disposable effect body: the returned object is the dispose handler
        else -> {
            p1 as ScopeHolder
            QrScreenUtils.setScreenBrightness(context, save = true)

            LocationRepository(context, 15)
        }
    }
}
