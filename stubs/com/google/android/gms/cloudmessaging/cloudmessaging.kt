// Stand-ins for renamed pieces of the marketing SDK found under this package: the pairing task (l) has no visual-tracking server to pair with, and the push notification (r_2) is shown by no one.
package com.google.android.gms.cloudmessaging

import android.content.Context
import interaction.PairingManager

class l(pairingManager: PairingManager, code: String, context: Context) : Runnable {
    override fun run() {}
}

/** The marketing SDK's notification for one of its pushes. The stand-in shows none, and d() says so. */
class r_2(context: Context, extras: Map<String, String>) {
    companion object {
        @JvmStatic
        fun d(builder: r_2): Boolean = false
    }
}
