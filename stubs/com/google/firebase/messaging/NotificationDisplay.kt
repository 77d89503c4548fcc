// The messaging SDK's notification display helpers under their renamed names (o_2 = the notification image download, d_2 = the request-code counter of its pending intents), for the display code in app.messaging.MultiTypeHolder; the SDK itself is a stand-in (messaging.kt).
package com.google.firebase.messaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.android.gms.tasks.Task
import java.io.Closeable
import java.io.IOException
import java.net.URL
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger

/** Downloads a notification's image (1 MB at most); e is the running download, i its task. */
class o_2(private val url: URL) : Closeable {
    @JvmField var e: Future<*>? = null
    lateinit var i: Task<Any?>

    @Throws(IOException::class)
    fun a(): Bitmap {
        val bytes = url.openConnection().getInputStream().use { input ->
            val data = input.readNBytes(1048577)
            if (data.size > 1048576) throw IOException("Image exceeds max size of 1048576")
            data
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IOException("Failed to decode image: $url")
    }

    override fun close() {
        e?.cancel(true)
    }
}

object d_2 {
    @JvmField val a = AtomicInteger(System.currentTimeMillis().toInt())
}
