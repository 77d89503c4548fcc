// ab_2: the camera library's Logger (b = d, c = e), which writes to the platform log.
package app.ui7

import android.util.Log

object ab_2 {
    @JvmStatic fun b(tag: String, message: String) { Log.d(tag, message) }
    @JvmStatic fun c(tag: String, message: String) { Log.e(tag, message) }
}
