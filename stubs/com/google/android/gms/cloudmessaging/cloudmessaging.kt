// Stand-ins for renamed pieces of the marketing SDK found under this package: the pairing task (l) has no visual-tracking server to pair with.
package com.google.android.gms.cloudmessaging

import android.content.Context
import interaction.PairingManager

class l(pairingManager: PairingManager, code: String, context: Context) : Runnable {
    override fun run() {}
}
