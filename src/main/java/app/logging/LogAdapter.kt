/*
 * Keeps two untyped slots whose contents depend on which constructor ran, and each method casts
 * them back to the types one constructor stored. Marker creation needs the filename and store
 * pair, padding needs a CardView in secondary, and g needs the fallback plus an optional reflected
 * method. Calling a method on an instance built another way throws ClassCastException.
 */
package app.logging

import android.util.Log
import androidx.cardview.widget.CardView
import buffer.RingBuffer
import fi.d_2
import talterio.CacheSizeTracker
import java.io.File
import java.io.IOException
import java.lang.reflect.Method
import facilitymap.a_2
import app.http.client.h_2

class LogAdapter : h_2 {

    @JvmField
    var primary: Any? = null
    @JvmField
    val secondary: Any?

    constructor(filename: String, fileStore: d_2) {
        this.primary = filename
        this.secondary = fileStore
    }

    constructor(logClass: Class<*>, fallback: a_2) {
        this.primary = fallback
        this.secondary =
            try {
                // Any lookup failure leaves secondary null, which sends every later g call
                // straight to the fallback.
                logClass.getDeclaredMethod("i", String::class.java, String::class.java)
            } catch (throwable: Throwable) {
                null
            }
    }

    constructor() {
        this.primary = RingBuffer(2)
        this.secondary = CacheSizeTracker(16)
    }

    constructor(cardView: CardView) {
        // primary stays null here, so only setContentPadding can be used on this instance.
        this.secondary = cardView
    }

    fun createMarkerFile() {
        val filename = this.primary as String
        try {
            val fileStore = this.secondary as d_2
            // An existing file is left as it is; only IOException is caught and logged, so a
            // failed cast still throws.
            File(fileStore.c as File, filename).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $filename", e)
        }
    }

    fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = this.secondary as CardView
        cardView.v.set(left, top, right, bottom)
        val padding = cardView.i
        // Each side is the requested value plus the matching side of i; for example, left 8 with
        // i.left 4 gives 12.
        CardView.a(
            cardView,
            left + padding.left,
            top + padding.top,
            right + padding.right,
            bottom + padding.bottom
        )
    }

    /**
     * Logs through the reflected i() method with the tag "Ktor Client",
     * or through the fallback when the method is missing or the call fails.
     * @param message Log text.
     */
    override fun g(message: String) {
        val fallback: a_2 = this.primary as a_2

        val iMethod: Method? = this.secondary as Method?
        if (iMethod == null) {
            fallback.g(message)
            return
        }

        try {
            iMethod.invoke(null, "Ktor Client", message)
        } catch (e: Throwable) {
            fallback.g(message)
        }
    }
}
