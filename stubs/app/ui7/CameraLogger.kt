// ab_2 / LogUploader: the camera library's Logger (b = d, c = e, logWarningWithCause = w with a cause), which writes to the platform log.
package app.ui7

import android.util.Log

object ab_2 {
    @JvmStatic fun b(tag: String, message: String) { Log.d(tag, message) }
    @JvmStatic fun c(tag: String, message: String) { Log.e(tag, message) }
}

object LogUploader {
    @JvmStatic fun logWarningWithCause(tag: String, message: String, cause: Throwable) { Log.w(tag, message, cause) }
}
