/*
 * Holds two untyped values whose meaning depends on the constructor used. Examples are color and
 * position arrays for two, three or a list of colors, a repository with a resource provider, the
 * choreographer with the current looper, an edit text with its watcher, or per-name entries
 * sharing one counter. Callers must cast each slot back to what their constructor stored.
 * createStateFlow works only on a holder built from a TicketRepository, since it casts primary to
 * one. It combines four repository flows through a transform that is given this holder.
 */
package app.ticket6

import android.content.Context
import android.os.Looper
import android.view.Choreographer
import android.widget.EditText
import androidx.camera.core.CameraUnavailableException
import app.resources.ResourceProvider
import app.tickethome.TicketHomeStateTransform
import app.ticket8.TicketRepository
import kotlinx.coroutines.flow.combine
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicLong

class ResourceHolder {

    @JvmField
    val primary: Any

    @JvmField
    val secondary: Any?

    constructor(context: Context) {
        secondary = AtomicLong(-1L)
        val gmsOpts = com.google.android.gms.common.internal.t_2("mlkit:vision")
        primary = fe.b_2(context, fe.b_2.Y, gmsOpts, com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS)
    }

    constructor(ticketRepository: TicketRepository, resourceProvider: ResourceProvider) {
        primary = ticketRepository
        secondary = resourceProvider
    }

    @Throws(CameraUnavailableException::class)
    constructor(context: Context, cameraManager: Any?, declaredSections: LinkedHashSet<String>) {
        val counter = lh.l(10)
        val values = HashMap<String, v.q0_2>()
        primary = values
        secondary = counter

        // cameraManager is used when it already has the expected type; otherwise a new one is
        // built from context.
        val client = (cameraManager as? w.d_2) ?: e0.d_2.b().let { w.d_2(w.e_2(context, null)) }

        // Each declared name gets its own entry, all sharing the one client and counter, and the
        // set keeps the names unique.
        declaredSections.forEach { name ->
            values[name] = v.q0_2(context, name, client, counter)
        }
    }

    /**
     * Sizes come from colors: with 3 colors and 2 offsets the loop fails at i = 2, while extra
     * offsets are ignored.
     */
    constructor(colors: ArrayList<Int>, offsets: ArrayList<Float>) {
        val size = colors.size
        val colorArray = IntArray(size)
        val offsetArray = FloatArray(size)
        primary = colorArray
        secondary = offsetArray
        for (i in 0 until size) {
            colorArray[i] = colors[i]
            offsetArray[i] = offsets[i]
        }
    }

    /**
     * The two colors sit at positions 0 and 1.
     */
    constructor(startColor: Int, endColor: Int) {
        primary = intArrayOf(startColor, endColor)
        secondary = floatArrayOf(0.0f, 1.0f)
    }

    constructor() {
        primary = Choreographer.getInstance()
        // myLooper is null on a thread with no looper, which is why secondary is nullable.
        secondary = Looper.myLooper()
    }

    constructor(editText: EditText) {
        primary = editText
        val textWatcher = z6.g_2(editText)
        secondary = textWatcher
        editText.addTextChangedListener(textWatcher)
        // The shared editable factory is created once, under its lock.
        if (z6.a_2.b == null) {
            synchronized(z6.a_2.a) {
                // This is checked again inside the lock, so two threads that both saw null still
                // create only one factory.
                if (z6.a_2.b == null) {
                    val factory = z6.a_2()
                    // A failed class lookup is ignored, and the factory is stored either way.
                    try {
                        z6.a_2.c = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            z6.a_2::class.java.classLoader
                        )
                    } catch (ignored: Throwable) {
                    }
                    z6.a_2.b = factory
                }
            }
        }
        editText.setEditableFactory(z6.a_2.b)
    }

    /**
     * The middle color sits at 0.5, halfway between the ends.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        primary = intArrayOf(startColor, centerColor, endColor)
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Combines the four flows of the ticket repository into one flow.
     */
    fun createStateFlow() = (primary as TicketRepository).let { repository ->
        combine(
            repository.userNameFlowView,
            repository.nfcModeFlowView,
            repository.registDateFlowView,
            repository.uiFlowView,
            TicketHomeStateTransform(this),
        )
    }
}
