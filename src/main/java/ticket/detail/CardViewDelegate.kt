/*
 * Groups several unrelated jobs in one class: card styling that keeps a background drawable (held
 * in the delegate's d) and a CardView (its e) in step, an encoder step that writes a
 * length-prefixed, position-randomized run of characters into a shared state, a file lock retried
 * with backoff, and intent launching from overlay data. Every card method casts delegate.d and
 * delegate.e, so initializeCard must run first. setRadiusAndPadding and setShadowSize rebuild the
 * drawable only on change. updatePadding derives padding from the drawable's stored radius and
 * shadow size.
 */
package ticket.detail

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.text.TextUtils
import androidx.cardview.widget.CardView
import com.google.android.gms.internal.ads.bf_2
import com.google.android.gms.internal.ads.sm_2
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock
import kotlinx.coroutines.delay
import app.core2.fa_2
import app.ui8.bg_2

/**
 * kind only affects toString: 8 gives a key-style label, and the secondary constructor passes 10.
 */
class CardViewDelegate(@JvmField val kind: Int) : nb.b_2, th.d_2, x7.b_2, ul.b_2 {

    constructor(
        cameraInfo: v.g_2,
        characteristics: w.b_2,
        quirks: androidx.camera.core.impl.o1_2,
        executor: f0.h_2,
        scheduler: f0.c_2,
    ) : this(10) {
        val integer = characteristics.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) as Int?
        integer?.toInt()

        lh.l(quirks)
        bg_2.a(q0.d_2(characteristics, 11))
    }

    /**
     * These interface members return fixed answers: a and b throw IllegalStateException, c reports
     * false, d returns 1.0, e returns 0 and isEmpty returns true.
     */
    override fun a(f: Float): Boolean = throw IllegalStateException("not implemented")
    override fun b(): xb.a_2 = throw IllegalStateException("not implemented")
    override fun c(f: Float): Boolean = false
    override fun d(): Float = 1.0f
    override fun e(): Float = 0f
    override fun isEmpty(): Boolean = true

    /**
     * Reads the color list that initializeCard and setBackgroundColor store on the drawable; the
     * cast throws ClassCastException if delegate.d is not yet a w0.b_2.
     */
    fun getBackgroundColor(delegate: w0.a_2): ColorStateList {
        return (delegate.d as w0.b_2).h
    }

    /**
     * Elevation is read from the CardView itself, while radius and shadow size come from the
     * drawable's fields e and a.
     */
    fun getElevation2(delegate: w0.a_2): Float {
        return (delegate.e as CardView).getElevation()
    }

    fun getCornerRadius(delegate: w0.a_2): Float {
        return (delegate.d as w0.b_2).e
    }

    fun getShadowSize(delegate: w0.a_2): Float {
        return (delegate.d as w0.b_2).a
    }

    /**
     * Looks up the rk.a_2 entry in the container and wraps whatever g returns in rk.b_2.
     */
    override fun l(container: v.o0_2): Any = rk.b_2(container.g(th.o_2.b(rk.a_2::class.java)))

    /**
     * Must run before any other card method, because each of them casts delegate.d to the drawable
     * created here.
     */
    fun initializeCard(delegate: w0.a_2, backgroundColor: ColorStateList?, radius: Float,
                       elevation: Float, maxElevation: Float) {
        val background = w0.b_2(backgroundColor, radius)
        delegate.d = background

        val cp = delegate.e as CardView
        cp.setBackgroundDrawable(background)
        // Clipping to the outline keeps child views inside the shape of the background drawable.
        cp.setClipToOutline(true)
        cp.setElevation(elevation)
        setRadiusAndPadding(delegate, maxElevation)
    }

    /**
     * Reapplies the stored radius: the value is unchanged, but setRadiusAndPadding also picks up
     * the CardView's current compat-padding and corner-overlap flags and recomputes padding.
     */
    fun initializeRadius(delegate: w0.a_2) {
        setRadiusAndPadding(delegate, getCornerRadius(delegate))
    }

    /**
     * Makes the same call as initializeRadius.
     */
    fun resetRadius(delegate: w0.a_2) {
        setRadiusAndPadding(delegate, getCornerRadius(delegate))
    }

    fun setBackgroundColor(delegate: w0.a_2, color: ColorStateList?) {
        val d = delegate.d as w0.b_2
        // A null color means transparent, so h is never null afterwards.
        val newColor = color ?: ColorStateList.valueOf(Color.TRANSPARENT)
        d.h = newColor
        // Paints the color for the drawable's current state and falls back to the list's default
        // when no state matches; invalidateSelf then requests a redraw.
        d.b.setColor(newColor.getColorForState(d.getState(), d.h.getDefaultColor()))
        d.invalidateSelf()
    }

    fun setElevation2(delegate: w0.a_2, f: Float) {
        (delegate.e as CardView).setElevation(f)
    }

    fun setRadiusAndPadding(delegate: w0.a_2, radius: Float) {
        val d = delegate.d as w0.b_2
        val cv = delegate.e as CardView
        val useCompatPadding = cv.getUseCompatPadding()
        val preventCornerOverlap = cv.getPreventCornerOverlap()
        // Rebuilds only when the radius or either flag differs from the copy cached on the
        // drawable, so repeated calls with the same values cause no invalidation; padding is
        // refreshed either way.
        if (radius != d.e
            || d.f != useCompatPadding
            || d.g != preventCornerOverlap
        ) {
            d.e = radius
            d.f = useCompatPadding
            d.g = preventCornerOverlap
            d.b(null)
            d.invalidateSelf()
        }
        updatePadding(delegate)
    }

    fun setShadowSize(delegate: w0.a_2, size: Float) {
        val d = delegate.d as w0.b_2
        // An equal size returns early and skips the rebuild and the redraw.
        if (size == d.a) {
            return
        }
        d.a = size
        d.b(null)
        d.invalidateSelf()
    }

    fun updatePadding(delegate: w0.a_2) {
        val cv = delegate.e as CardView
        val shadowEnabled = (delegate.e as CardView).getUseCompatPadding()
        // Without compat padding the card content gets no inset at all.
        if (!shadowEnabled) {
            delegate.b(0, 0, 0, 0)
            return
        }

        val background = delegate.d as w0.b_2
        val radius = background.e
        val elevation = background.a
        // Both paddings are rounded up to whole pixels, so 3.2 becomes 4 and the inset never falls
        // short of the computed value; the horizontal value is passed first and third, the
        // vertical second and fourth.
        val hPadding = Math.ceil(
            w0.c_2.a(
                radius, elevation,
                cv.getPreventCornerOverlap()
            ).toDouble()
        ).toInt()
        val vPadding = Math.ceil(
            w0.c_2.b(
                radius, elevation,
                cv.getPreventCornerOverlap()
            ).toDouble()
        ).toInt()
        delegate.b(hPadding, vPadding, hPadding, vPadding)
    }

    /**
     * Collects characters from state into buffer behind a one-character length placeholder. It
     * stops when state.b() is false, or when fa_2.f no longer returns 5 for the advanced position
     * state.d, in which case state.e is set to 0.
     */
    override fun f(state: ul.c_2) {
        val buffer = StringBuilder()

        // placeholder for the length field
        buffer.append('\u0000')
        val codewords: StringBuilder = state.c
        while (state.b()) {
            buffer.append(state.a())

            if (fa_2.f(++state.d, 5, state.a) != 5) {
                state.e = 0
                break
            }
        }
        // Counts the data characters without the placeholder; encodedDataLength adds that count
        // and one length character to the codewords already written, and state.c receives the
        // total.
        val ThreeQuarters = buffer.length - 1
        val encodedDataLength = codewords.length + ThreeQuarters + 1
        state.c(encodedDataLength)
        // The length field is filled in only when more input remains or state.f.b exceeds the
        // total; otherwise the placeholder stays 0.
        val zero = state.f.b - encodedDataLength > 0
        val aligned = state.b() || zero
        if (aligned) {
            // Counts up to 249 fit in one character, and 250 to 1555 take two. For example, 300
            // gives 300/250+249 = 250 then 300%250 = 50, and 1555 gives 255 and 55; anything
            // larger throws.
            if (ThreeQuarters <= 249) {
                buffer.setCharAt(0, ThreeQuarters.toChar())
            } else if (ThreeQuarters in 250..1555) {
                buffer.setCharAt(0, (ThreeQuarters / 250 + 249).toChar())
                buffer.insert(1, (ThreeQuarters % 250).toChar())
            } else {
                throw IllegalStateException("Message length not in valid ranges: $ThreeQuarters")
            }
        }
        val length = buffer.length

        // each written codeword is randomized by its position in the codeword stream
        for (i in 0 until length) {
            // The offset is (149 × (codewords.length + 1)) mod 255 + 1, so with 0 codewords it is
            // 150; a character 200 becomes 350, which wraps to 94 after subtracting 256.
            var c1 = buffer[i].code + (149 * (codewords.length + 1) % 255 + 1)
            if (c1 > 255) {
                c1 -= 256
            }
            state.d(c1.toChar())
        }
    }

    /**
     * Kind 8 prints a key label with the hash in hexadecimal and the qualified name of e9.g_2;
     * other kinds use the default toString.
     */
    override fun toString(): String = when (kind) {
        8 -> "CreationExtras.Key@" + hashCode().toString(16) + "<" + e9.g_2::class.qualifiedName + ">"
        else -> super.toString()
    }

    companion object {

        // Retries the exclusive lock with a doubling delay while the system reports a deadlock.
        @JvmStatic
        suspend fun acquireFileLock(lockFileStream: FileOutputStream): FileLock {
            // The delay doubles from 10 ms, giving waits of 10, 20, … 40960 ms (13 waits, about 82
            // s in total). A final lock call follows, and its exception is not caught.
            var backoffMs = 10L
            while (backoffMs <= 60000L) {
                try {
                    // FileChannel.lock blocks the calling thread until an exclusive lock over the
                    // whole range is granted.
                    return lockFileStream.channel.lock(0L, Long.MAX_VALUE, /* shared= */ false)
                } catch (e: IOException) {
                    // Only the deadlock message is retried; any other IOException, or one with a
                    // null message, propagates at once.
                    if (e.message?.contains("Resource deadlock would occur") != true) {
                        throw e
                    }
                    delay(backoffMs)
                }
                backoffMs *= 2
            }
            return lockFileStream.channel.lock(0L, Long.MAX_VALUE, /* shared= */ false)
        }

        @JvmStatic
        fun launchIntent(context: Context, intent: Intent, callback: pd.a_2?, resultListener: pd.h_2?, reportResult: Boolean): Boolean {
            // With reportResult set, the URI goes to qd.d0_2.A and its integer result is forwarded
            // to resultListener; only 5 counts as success, and a missing activity is reported as
            // 6.
            if (reportResult) {
                val data = intent.data
                var result: Int
                try {
                    result = qd.d0_2.A(context, data)
                    callback?.zzg()
                } catch (e: ActivityNotFoundException) {
                    sm_2.s(e.message)
                    result = 6
                }
                resultListener?.zzb(result)
                return result == 5
            }

            // Otherwise the intent is started directly; the listener hears true on success and
            // false when no activity handles it.
            return try {
                qd.z_2.w("Launching an intent: " + intent.toUri(0))
                qd.d0_2.o(context, intent)
                callback?.zzg()
                resultListener?.a(true)
                true
            } catch (e: ActivityNotFoundException) {
                sm_2.s(e.message)
                resultListener?.a(false)
                false
            }
        }

        @JvmStatic
        fun openOverlayIntent(context: Context, launchData: pd.c_2?,
                              callback: pd.a_2?, resultListener: pd.h_2?): Boolean {
            // Null data fails immediately, before bf_2.a runs.
            if (launchData == null) {
                sm_2.s("No intent data for launcher overlay.")
                return false
            }
            bf_2.a(context)
            val intent = launchData.zzh
            // A prebuilt intent is launched as it is, and the URL, package, component and flag
            // fields below are never consulted.
            if (intent != null) {
                return launchIntent(context, intent, callback, resultListener,
                    launchData.zzj)
            }
            val i = Intent()
            if (TextUtils.isEmpty(launchData.zzb)) {
                sm_2.s("Open GMSG did not contain a URL.")
                return false
            }
            // setDataAndType sets both values together because Intent.setData clears any type and
            // setType clears the data.
            if (!TextUtils.isEmpty(launchData.zzc)) {
                i.setDataAndType(Uri.parse(launchData.zzb), launchData.zzc)
            } else {
                i.data = Uri.parse(launchData.zzb)
            }
            i.setAction("android.intent.action.VIEW")
            if (!TextUtils.isEmpty(launchData.zzd)) {
                i.setPackage(launchData.zzd)
            }
            if (!TextUtils.isEmpty(launchData.zze)) {
                // The component must be package/class; the split keeps at most two parts, so a
                // class part containing further slashes stays whole, and text without a slash
                // fails.
                val components = launchData.zze.split("/".toRegex(), 2).toTypedArray()
                if (components.size < 2) {
                    sm_2.s("Could not parse component name from open GMSG: " + launchData.zze)
                    return false
                }
                i.setClassName(components[0], components[1])
            }
            val intentFlag = launchData.zzf
            if (!TextUtils.isEmpty(intentFlag)) {
                // Unparsable flags become 0, which adds nothing.
                val intentFlags: Int = try {
                    intentFlag.toInt()
                } catch (e: NumberFormatException) {
                    sm_2.s("Could not parse intent flags.")
                    0
                }
                i.addFlags(intentFlags)
            }
            val optOutFlag = bf_2.T3
            val configs = nd.r_2.d
            // When config T3 is on, the intent gets NEW_TASK and the opt-out extra, and S3 is
            // never checked; S3 is only consulted when T3 is off.
            if (configs.c.a(optOutFlag) as Boolean) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.putExtra("android.support.customtabs.extra.user_opt_out", true)
            } else {
                val intentHandlerFlag = bf_2.S3
                if (configs.c.a(intentHandlerFlag) as Boolean) {
                    qd.d0_2.C(context, i)
                }
            }
            return launchIntent(context, i, callback, resultListener,
                launchData.zzj)
        }
    }
}
