/*
 * Implements many unrelated callback interfaces in one class and picks each method's behaviour
 * from the integer base fixed at construction. apply reads transport context rows from SQLite into
 * built objects, checks whether a cursor has rows, or encodes a payload to bytes. adjust builds
 * selection ranges, onApplyWindowInsets moves an inset's top into the view's top padding, and then
 * turns a task's Bundle into a string or an IOException. Several methods ignore base, and base
 * never changes after construction, so each instance keeps one role.
 */
package animation

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.Surface
import android.view.View
import adjustments.adjustCharacterSelection
import adjustments.getSelectionHandles
import androidx.core.view.OnApplyWindowInsetsListener
import camera.CameraSurfaceRequest
import app.camera.StateHolder
import camera.SurfaceRequestHandler
import capture.CaptureConfig
import cleanup.ReleaseCallback
import com.google.android.gms.internal.ads.a11
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.y_2
import com.google.firebase.messaging.p_2
import com.google.firebase.perf.metrics.h_2
import database.DatabaseFunction
import events.EventPayload
import app.core2.BackgroundExecutors
import flags.FlagProvider
import functions.ResultFunction
import insets.WindowInsetsHolder
import zallato.`fun`.myroute.view.activity.CustomQRScannerActivity
import maps.MapClickListener
import messages.EncodableMessage
import priority.PriorityMapper
import selection.Boundaries
import selection.CrossState
import selection.SelectionAdjuster
import selection.SelectionRange
import serialization.JsonEncoder
import tabs.TabConfigurator
import tabs.TabEntry
import tasks.FailureListener
import tasks.TaskContinuation
import tracing.CallTracer
import transformers.PayloadTransformer
import transport.TransportContexts
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset

class MultiTaskHandler : EasingFunction, OnApplyWindowInsetsListener, MapClickListener, DatabaseFunction, TabConfigurator, y_2,
    TaskContinuation, PayloadTransformer, ResultFunction, FailureListener, FlagProvider, SurfaceRequestHandler,
    SelectionAdjuster {

    // Selects which of the merged callbacks this instance performs.
    @JvmField
    val base: Int

    /**
     * Any integer is accepted, and values that a when block does not list fall to its else branch.
     */
    constructor(booleanFlag: Int) {
        base = booleanFlag
    }

    /**
     * The argument is not read; base becomes 10, which every when block here sends to its else
     * branch, so apply JSON-encodes its input.
     */
    constructor(glanceAppWidgetManager: CaptureConfig) {
        base = 10
    }

    /**
     * Returns false for every base.
     */
    override fun a(): Boolean {
        return false
    }

    /**
     * The argument's expected type depends on base: SQLiteDatabase for 3, Cursor for 4,
     * EventPayload for 11 and EncodableMessage otherwise. Any other type throws
     * ClassCastException.
     */
    override fun apply(database_s: Any?): Any? {
        when (base) {
            3 -> {
                // The join yields one row per event, and distinct collapses them, so a context
                // with five events appears once and a context with none is left out.
                val cursor = (database_s as SQLiteDatabase).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf()
                )
                val arrayList = ArrayList<Any?>()
                try {
                    while (cursor.moveToNext()) {
                        val newBuilder = TransportContexts.builder()
                        newBuilder.setBackendName(cursor.getString(1))
                        newBuilder.priority = PriorityMapper.fromValue(cursor.getInt(2))
                        // A null extras column stays null instead of being decoded.
                        val st: String? = cursor.getString(3)
                        if (st == null) {
                            newBuilder.extras = null
                        } else {
                            newBuilder.extras = Base64.decode(st, 0)
                        }
                        arrayList.add(newBuilder.build())
                    }
                } finally {
                    // Closing in finally releases the cursor even when a builder or decode call
                    // throws.
                    cursor.close()
                }
                return arrayList
            }
            // True only when the cursor holds one or more rows, so zero rows gives false.
            4 -> return (database_s as Cursor).count > 0
            11 -> {
                val byteArrayOutputStream = ByteArrayOutputStream()
                try {
                    // An IOException is swallowed, so whatever bytes were written before it,
                    // possibly none, are returned.
                    p_2.a.encode(database_s as EventPayload, byteArrayOutputStream)
                } catch (ioException: IOException) {
                }
                return byteArrayOutputStream.toByteArray()
            }
            else -> return JsonEncoder.instance.encodeToString(database_s as EncodableMessage).toByteArray(Charset.forName("UTF-8"))
        }
    }

    /**
     * Identity mapping: 0.25 returns 0.25.
     */
    override fun transform(value: Float): Float = value

    override fun onMapClick(latLng: LatLng) {}

    override fun onConfigureTab(tab: TabEntry, correlationId: Int) {}

    /**
     * Cases 27 and 28 build the range from the payload's two ends and set its flag when the state
     * is CROSSED. Case 28 also passes that range through adjustCharacterSelection, and every other
     * base uses the default boundary.
     */
    override fun adjust(converter: StateHolder): SelectionRange = when (base) {
        27 -> {
            val pair      = converter.payload as a11
            val pdf       = pair.b(pair.b)
            val pdf2      = pair.b(pair.c)
            val isDocked  = converter.getCrossedState() === CrossState.CROSSED
            SelectionRange(pdf, pdf2, isDocked)
        }
        28 -> {
            val pair      = converter.payload as a11
            val pdf       = pair.b(pair.b)
            val pdf2      = pair.b(pair.c)
            val isDocked  = converter.getCrossedState() === CrossState.CROSSED
            val selection = SelectionRange(pdf, pdf2, isDocked)
            adjustCharacterSelection(selection, converter)
        }
        else  -> getSelectionHandles(converter, Boundaries.defaultBoundary)
    }

    /**
     * Ignores base: each request gets a new SurfaceTexture sized to the requested width and
     * height, wrapped in a Surface and provided with a background executor. The Surface and
     * texture are both passed to ReleaseCallback.
     */
    override fun onSurfaceRequested(surfaceRequest: CameraSurfaceRequest) {
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(
            surfaceRequest.resolution.getWidth(),
            surfaceRequest.resolution.getHeight()
        )
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        surfaceRequest.provideSurface(
            surface,
            BackgroundExecutors.executor(),
            ReleaseCallback(
                1,
                surface,
                surfaceTexture
            )
        )
    }

    /**
     * Each branch records the view and insets, then copies the top of an inset type into the
     * view's top padding while keeping the left, right and bottom paddings.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsHolder): WindowInsetsHolder {
        when (base) {
            1 -> {
                CallTracer.record(arrayOf<Any>(view, windowInsets))
                val insets = windowInsets.impl.getInsets(519)
                val top = insets.top
                view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
                // Only case 1 returns CONSUMED; the other branches return the incoming insets
                // unchanged.
                return WindowInsetsHolder.CONSUMED
            }
            19 -> {
                val scannerState = CustomQRScannerActivity.stateValue
                CallTracer.record(arrayOf<Any>(view, windowInsets))
                // This branch reads a different inset type mask from the other two branches.
                val sysInsets = windowInsets.impl.getInsets(129)
                view.setPadding(
                    view.paddingLeft,
                    sysInsets.top,
                    view.paddingRight,
                    view.paddingBottom
                )
                return windowInsets
            }
            else -> {
                CallTracer.record(arrayOf<Any>(view, windowInsets))
                val insets = windowInsets.impl.getInsets(519)
                view.setPadding(
                    view.paddingLeft,
                    insets.top,
                    view.paddingRight,
                    view.paddingBottom
                )
                return windowInsets
            }
        }
    }

    /**
     * Ignores both the exception and base, so every failure makes the same call.
     */
    override fun onFailure(exception: Exception) {
        h_2.j()
    }

    /**
     * Bases 7 and 8 return fixed values without reading the task; every other base parses the
     * task's Bundle.
     */
    override fun then(task: Task<*>): Any? = when (base) {
        7     -> 403
        8     -> -1
        else  -> {
            // A null bundle is reported as SERVICE_NOT_AVAILABLE.
            val bundle = task.j() as Bundle?
            if (bundle == null) throw IOException("SERVICE_NOT_AVAILABLE")
            // Keys are checked in order, registration_id then unregistered then error, and the
            // first non-null string wins. For example, a bundle holding both registration_id and
            // error returns the id.
            val id = bundle.getString("registration_id")
            if (id != null) {
                id
            } else {
                val unreg = bundle.getString("unregistered")
                if (unreg != null) {
                    unreg
                } else {
                    // RST becomes INSTANCE_ID_RESET and any other error text becomes the exception
                    // message. A bundle with none of the three keys is logged with a stack trace
                    // and treated as SERVICE_NOT_AVAILABLE.
                    val err = bundle.getString("error")
                    when {
                        "RST" == err -> throw IOException("INSTANCE_ID_RESET")
                        err != null   -> throw IOException(err)
                        else          -> {
                            Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                            throw IOException("SERVICE_NOT_AVAILABLE")
                        }
                    }
                }
            }
        }
    }

}
