// t5: AndroidX core's notification builder and styles under their renamed names (n_2 = NotificationCompat.Builder, l = BigTextStyle, k = BigPictureStyle); the fields the push display writes are the served package-private fields, reached by reflection.
package t5

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat

/**
 * Reads and writes NotificationCompat's builder and style fields by name through reflection, so
 * each property of n_2, l and k goes straight to the library field. Every access looks the field
 * up again, and a name the class lacks throws NoSuchFieldException.
 */
private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

class n_2(context: Context, channelId: String?) : NotificationCompat.Builder(context) {
    init {
        if (channelId != null) setChannelId(channelId)
    }

    private fun <T> read(name: String): T = @Suppress("UNCHECKED_CAST") (field(NotificationCompat.Builder::class.java, name).get(this) as T)

    private fun write(name: String, value: Any?) = field(NotificationCompat.Builder::class.java, name).set(this, value)

    /** The notification that the builder fills in (its icon, delete intent, ticker, lights, defaults). */
    val t: Notification get() = read("mNotification")
    var g: PendingIntent? get() = read("mContentIntent"); set(value) = write("mContentIntent", value)
    var h: IconCompat? get() = read("mLargeIcon"); set(value) = write("mLargeIcon", value)
    var i: Int get() = read("mNumber"); set(value) = write("mNumber", value)
    var j: Int get() = read("mPriority"); set(value) = write("mPriority", value)
    var k: Boolean get() = read("mShowWhen"); set(value) = write("mShowWhen", value)
    var m: Boolean get() = read("mLocalOnly"); set(value) = write("mLocalOnly", value)
    var p: Int get() = read("mColor"); set(value) = write("mColor", value)
    var q: Int get() = read("mVisibility"); set(value) = write("mVisibility", value)

    companion object {
        /** The builder's text limit: longer texts are cut to 5,120 characters. */
        @JvmStatic
        fun b(text: CharSequence?): CharSequence? = if (text != null && text.length > 5120) text.subSequence(0, 5120) else text
    }
}

class l(@Suppress("UNUSED_PARAMETER") kind: Int) : NotificationCompat.BigTextStyle() {
    var e: CharSequence?
        get() = field(NotificationCompat.BigTextStyle::class.java, "mBigText").get(this) as CharSequence?
        set(value) { bigText(value) }
}

class k : NotificationCompat.BigPictureStyle() {
    private fun write(name: String, value: Any?) = field(NotificationCompat.BigPictureStyle::class.java, name).set(this, value)

    var e: IconCompat?
        get() = field(NotificationCompat.BigPictureStyle::class.java, "mPictureIcon").get(this) as IconCompat?
        set(value) = write("mPictureIcon", value)
    var f: IconCompat?
        get() = field(NotificationCompat.BigPictureStyle::class.java, "mBigLargeIcon").get(this) as IconCompat?
        set(value) = write("mBigLargeIcon", value)
    var g: Boolean
        get() = field(NotificationCompat.BigPictureStyle::class.java, "mBigLargeIconSet").getBoolean(this)
        set(value) = write("mBigLargeIconSet", value)
}
