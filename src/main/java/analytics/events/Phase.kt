/*
 * Pairs a numeric kind with an optional string value. The value serves as the JSONable name, as
 * the separator in appendJoined and as the display text. Each constructor sets kind and sometimes
 * value, and toString picks its format from kind.
 */
package analytics.events

import ads.StateHolder
import android.os.RemoteException
import com.google.android.gms.internal.ads.sm_2
import java.io.IOException
import java.util.Objects

class Phase : JSONable {
    @JvmField
    val kind: Int

    @JvmField
    var value: String? = null

    /**
     * flag is not read, and value stays null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(holder: StateHolder) {
        this.kind = 1
        var text: String?
        try {
            // A RemoteException from the holder is handed to sm_2.q and leaves value null.
            text = holder.zze()
        } catch (e: RemoteException) {
            sm_2.q("", e)
            text = null
        }

        this.value = text
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind){
            // Kind 7 gives native_find_myself, and every other kind, including 1 and 3, gives
            // native_app_crashed.
            7 -> this.value = "native_find_myself"
            else -> this.value = "native_app_crashed"
        }
    }

    constructor(value: String?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /** Appends the parts to [builder], separated by [value]. */
    fun appendJoined(builder: StringBuilder, parts: Iterator<*>) {
        // A null element makes requireNonNull throw NullPointerException. With value ", " and
        // parts a, b, c, the builder gets "a, b, c". A null value puts the text "null" between
        // parts.
        try {
            if (parts.hasNext()) {
                val text = Objects.requireNonNull(parts.next())
                builder.append(if(text is CharSequence) text else text.toString())

                while (parts.hasNext()) {
                    builder.append(this.value)
                    val text2 = Objects.requireNonNull(parts.next())
                    builder.append(if(text2 is CharSequence) text2 else text2.toString())
                }
            }
        }
        catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    override fun getValue(): String? = value

    override fun toString(): String {
        // Kind 3 quotes the value, kind 1 prints it bare (a null value prints as "null"), and any
        // other kind falls back to Object's default text.
        return when (this.kind) {
            3 -> {
                "Phase('$value')"

            }

            1 -> {
                this.value.toString()
            }

            else -> {
                super.toString()
            }
        }
    }

    companion object {
        @JvmField
        var instance: Phase? = null
    }
}
