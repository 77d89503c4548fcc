/*
 * Opened from a link, the activity shows no UI. It acts only if the link has a last path segment
 * and TrackingApp.instance exists. In that case it registers the pairing manager for activity
 * lifecycle callbacks and, unless a pairing is already current, submits work to the manager's
 * executor. It then launches the app's launch intent. Every path ends with finish.
 */
package io.karte.android.visualtracking

import android.app.Activity
import android.os.Bundle
import app.tracking.TrackingApp
import com.google.android.gms.cloudmessaging.l

/**
 * Starts pairing with the code taken from the last path segment of the opening link,
 * then relaunches the app.
 */
class PairingActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uri = intent.data
        val segCode = uri?.lastPathSegment
        if (uri != null && segCode != null) {
            val trackingApp = TrackingApp.instance
            if (trackingApp != null) {
                val pairingManager = trackingApp.pairingManager
                val context = this@PairingActivity.applicationContext
                // Registration happens before the pairing check, so it runs on every valid launch,
                // even when a pairing already exists.
                pairingManager.app.application.registerActivityLifecycleCallbacks(pairingManager)
                if (pairingManager.currentPairing == null) {
                    pairingManager.executor.execute(l(pairingManager, segCode, context))
                }
                startActivity(packageManager.getLaunchIntentForPackage(packageName))
            }
        }
        // Runs on every path, so the activity closes itself whether or not pairing started.
        finish()
    }
}
