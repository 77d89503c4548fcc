// qd.d0_2 (the ads SDK's activity launch helpers: A opens a URI and answers 5 when launched, o starts an intent, C the
// browser handler step) and qd.z_2 (its verbose log) under their renamed names; plain stand-ins over the platform calls
// (no ads are shown, and no browser handler is chosen).
package qd

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

object d0_2 {
    @JvmStatic fun A(context: Context, uri: Uri?): Int {
        o(context, Intent(Intent.ACTION_VIEW, uri))
        return 5
    }

    @JvmStatic fun o(context: Context, intent: Intent) {
        context.startActivity(intent)
    }

    @JvmStatic fun C(context: Context, intent: Intent) {}
}

object z_2 {
    @JvmStatic fun w(message: String) {
        Log.v("Ads", message)
    }
}
