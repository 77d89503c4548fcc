// Stand-ins for renamed pieces of the marketing SDK found under this package: the pairing task (l) has no visual-tracking server to pair with, and the push notification (r_2) is shown by no one (r_2 kind 13: androidx.core's frame metrics part).
package com.google.android.gms.cloudmessaging

import android.content.Context
import interaction.PairingManager

class l(pairingManager: PairingManager, code: String, context: Context) : Runnable {
    override fun run() {}
}

/**
 * The marketing SDK's notification for one of its pushes. The stand-in shows none, and d() says so. Kind 13 is androidx.core's
 * FrameMetricsAggregator part that app.draw.ObjectHolder.removeFrameListener reads: v the tracked activities (weak references),
 * w the window's frame metrics listener, which records nothing.
 */
class r_2 {
    @JvmField val v: Any = ArrayList<java.lang.ref.WeakReference<android.app.Activity>>()
    @JvmField val w: Any = android.view.Window.OnFrameMetricsAvailableListener { _, _, _ -> }

    constructor(context: Context, extras: Map<String, String>)

    constructor(kind: Int)

    companion object {
        @JvmStatic
        fun d(builder: r_2): Boolean = false
    }
}
