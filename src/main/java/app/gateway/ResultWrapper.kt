/*
 * A general holder pairs a fixed `kind` tag with two untyped slots, `primary` and `secondary`,
 * whose contents depend on which constructor filled them. Each method casts the slots to the types
 * it expects, so a method only works on instances built by the matching constructor: the
 * polynomial methods need the field constructor (kind 18), the use-case methods need the string
 * constructor (kind 1), and the marker callbacks need the map constructor (kind 22). The roles
 * include arithmetic on polynomials over a field, use-case attach bookkeeping, a dependency query
 * against a work database, WebVTT parsing, change-list recording, text cursor lookups, and HTTP
 * callbacks that resume a coroutine continuation. `toString`, `i` and `zzb` choose their behaviour
 * by `kind`, and the other methods assume the slot types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gateway

import androidx.room.RoomDatabase
import app.mycollection.h0_2
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import androidx.camera.core.impl.b0_2
import androidx.camera.core.impl.g2_2
import androidx.camera.core.impl.i2_2
import androidx.camera.core.impl.x1_2
import androidx.camera.core.impl.y1_2
import androidx.recyclerview.widget.d3_2
import androidx.work.impl.WorkDatabase_Impl
import app.util.c1_2
import app.util.d1_2
import app.util.e0_2
import app.util.e1_2
import app.util.f0_2
import app.util.g0_2
import app.util.m0_2
import com.google.android.gms.internal.ads.am_2
import com.google.android.gms.internal.ads.ao_2
import com.google.android.gms.internal.ads.au_2
import com.google.android.gms.internal.ads.bf_2
import com.google.android.gms.internal.ads.bw0
import com.google.android.gms.internal.ads.c6_2
import com.google.android.gms.internal.ads.cb_2
import com.google.android.gms.internal.ads.cs
import com.google.android.gms.internal.ads.dw0
import com.google.android.gms.internal.ads.dz0
import com.google.android.gms.internal.ads.eb_2
import com.google.android.gms.internal.ads.en0
import com.google.android.gms.internal.ads.eo_2
import com.google.android.gms.internal.ads.ew0
import com.google.android.gms.internal.ads.gj0
import com.google.android.gms.internal.ads.gn0
import com.google.android.gms.internal.ads.h40_2
import com.google.android.gms.internal.ads.ir0
import com.google.android.gms.internal.ads.iz_2
import com.google.android.gms.internal.ads.j90_2
import com.google.android.gms.internal.ads.jf_2
import com.google.android.gms.internal.ads.jj0
import com.google.android.gms.internal.ads.k31
import com.google.android.gms.internal.ads.mc0
import com.google.android.gms.internal.ads.nk0
import com.google.android.gms.internal.ads.no_2
import com.google.android.gms.internal.ads.o60_2
import com.google.android.gms.internal.ads.op0
import com.google.android.gms.internal.ads.pc_2
import com.google.android.gms.internal.ads.py_2
import com.google.android.gms.internal.ads.q9_2
import com.google.android.gms.internal.ads.qi0
import com.google.android.gms.internal.ads.rl_2
import com.google.android.gms.internal.ads.ro0
import com.google.android.gms.internal.ads.s2_2
import com.google.android.gms.internal.ads.sm_2
import com.google.android.gms.internal.ads.t70_2
import com.google.android.gms.internal.ads.u5_2
import com.google.android.gms.internal.ads.u71
import com.google.android.gms.internal.ads.ur0
import com.google.android.gms.internal.ads.v5
import com.google.android.gms.internal.ads.vc0
import com.google.android.gms.internal.ads.vy
import com.google.android.gms.internal.ads.w4_2
import com.google.android.gms.internal.ads.w7_2
import com.google.android.gms.internal.ads.wb1
import com.google.android.gms.internal.ads.wc0
import com.google.android.gms.internal.ads.wf0
import com.google.android.gms.internal.ads.wz0
import com.google.android.gms.internal.ads.x5_2
import com.google.android.gms.internal.ads.xt_2
import com.google.android.gms.internal.ads.xu_2
import com.google.android.gms.internal.ads.yb1
import com.google.android.gms.internal.ads.yo0
import com.google.android.gms.internal.ads.z71
import com.google.android.gms.internal.ads.zb1
import com.google.android.gms.internal.ads.zzaqj
import com.google.android.gms.internal.ads.zzcc
import com.google.android.gms.maps.model.p_2
import com.google.common.util.concurrent.ListenableFuture
import app.concurrent.n3_2
import io.ktor.client.engine.okhttp.StreamAdapterIOException
import io.ktor.client.network.sockets.ConnectTimeoutException
import java.io.IOException
import java.net.SocketTimeoutException
import java.security.GeneralSecurityException
import java.time.OffsetDateTime
import java.util.Arrays
import java.util.Collections
import java.util.Formatter
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import nd.s1_2
import runtime.snapshot.w0_2
import runtime.snapshot.y0_2
import app.route.model.MyStationOperation as Departure
import app.ui7.ab_2
import app.ui7.xg_2
import app.plugin.o0_2
import app.plugin.q0_2
import talterio.k0_2
import talterio.p0_2
import talterio.x0_2
import app.coroutine3.c0_2

/**
 * The primary constructor takes the slots in the order (kind, secondary, primary). `kind` never
 * changes after construction, but either slot may be reassigned by a secondary constructor body or
 * a method such as `setRegistry`.
 */
class ResultWrapper(
    @JvmField val kind: Int,
    @JvmField var secondary: Any?,
    @JvmField var primary: Any?
) : w4_2,
    com.google.android.gms.common.internal.c_2,
    sd.c_2,
    dz0,
    ur0,
    xu_2,
    ir0,
    qi0,
    wf0,
    zb1,
    de.i_2,
    bf.d_2,
    bf.i_2,
    bf.j_2,
    bf.a_2,
    bf.e_2,
    w7_2,
    m80.f_2,
    v4.b_2 {

    /**
     * The trailing Boolean only tells this overload apart from the three-argument primary
     * constructor. `first` ends up in `primary` and `second` in `secondary`, which reverses the
     * primary constructor's order.
     */
    constructor(kind: Int, first: Any?, second: Any?, @Suppress("UNUSED_PARAMETER") ignored: Boolean) :
        this(kind, second, first)

    /**
     * Kind 19 keeps the value in `secondary` and leaves `primary` null, so no method here that
     * needs `primary` can be used on it.
     */
    constructor(value: n3_2) : this(19, value, null)

    /**
     * Kind 4 is the builder that `toString` renders. `secondary` is the owner, whose simple class
     * name becomes the prefix, and `primary` is the list of "name=value" strings that `addField`
     * appends to.
     */
    constructor(owner: Any?) : this(4, owner, ArrayList<String>())

    /**
     * The map's `b` and `a` are copied into new HashMaps. Later registrations through
     * `registerPrimitiveConstructor`, which writes to the `primary` copy, therefore do not change
     * the source `ew0`.
     */
    constructor(map: ew0) : this(
        14,
        HashMap<Any?, Any?>(map.b),
        HashMap<Any?, Any?>(map.a)
    )

    /**
     * Kind 0 keeps the database in `primary` for `dependentWorkIds`. `secondary` holds a
     * DependencyAdapter built over that same database.
     */
    constructor(workDatabase: WorkDatabase_Impl) : this(
        0,
        DependencyAdapter(workDatabase, 0),
        workDatabase
    )

    // Polynomial over the given field; leading zero coefficients are stripped.
    constructor(field: quanoto.DiscreteLogField, coefficients: IntArray) : this(18, null, field) {
        // An empty coefficient array has no polynomial meaning and is rejected with
        // IllegalArgumentException.
        if (coefficients.size == 0) {
            throw IllegalArgumentException()
        }
        val length = coefficients.size
        // The scan starts at 1 because the condition below has already confirmed that index 0 is
        // zero.
        var firstNonZero = 1
        if (length > 1 && coefficients[0] == 0) {
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            // Every coefficient was zero, so the canonical zero [0] is stored. `isZero` only
            // checks index 0, so it relies on this form.
            if (firstNonZero == length) {
                secondary = intArrayOf(0)
            } else {
                val trimmedLength = length - firstNonZero
                val trimmed = IntArray(trimmedLength)
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmedLength)
                secondary = trimmed
            }
        } else {
            // No leading zero is present, so the caller's array is kept by reference and not
            // copied. Later writes to it by the caller change this polynomial.
            secondary = coefficients
        }
    }

    /**
     * Kind 17 starts with two new vectors, each built over a 16-slot array with a starting count
     * of 0. `recordChange` appends to `secondary`, while `toString` and `clearChanges` work on
     * `primary`.
     */
    constructor(other: ResultWrapper?) : this(
        17,
        t2.e_2(arrayOfNulls<d2.i_2>(16), 0),
        t2.e_2(arrayOfNulls<d2.i_2>(16), 0)
    ) {
        // Only the other instance's `primary` entries are carried over. Each entry is rebuilt as a
        // new `d2.i_2` from its four fields, so later changes to the other's objects do not reach
        // this copy.
        if (other != null) {
            val changes = other.primary as t2.e_2?
            if (changes != null) {
                val content = changes.d
                val size = changes.i
                for (index in 0 until size) {
                    val change = content[index] as d2.i_2
                    (primary as t2.e_2).c(d2.i_2(change.a, change.b, change.c, change.d))
                }
            }
        }
    }

    /**
     * Kind 3 allots one slot for every position from `h` to `i` inclusive. For example, h = 10 and
     * i = 14 give 5 slots. `primary` holds a new `cm.b_2` built from the box, which `toIndex` uses
     * to offset positions.
     */
    constructor(boundingBox: cm.b_2) : this(
        3,
        arrayOfNulls<d3_2>(boundingBox.i - boundingBox.h + 1),
        cm.b_2(boundingBox)
    )

    /**
     * Kind 27 is the HTTP callback used by `j` and `o`. `secondary` is the continuation that gets
     * resumed, and `primary` supplies the URL and timeout for error messages.
     */
    constructor(requestData: cp.d_2, continuation: o70.k) : this(27, continuation, requestData)

    /**
     * The marker record map starts empty. The posted `jk.a_2` runs later on the main thread, after
     * the constructor has returned, not during construction.
     */
    constructor(map: com.google.android.gms.maps.GoogleMap) : this(22, HashMap<Any?, Any?>(), map) {
        Handler(Looper.getMainLooper()).post(jk.a_2(this, 0))
    }

    /**
     * Kind 1 keys attach states by string in a LinkedHashMap, so `collectActiveConfigs` and the
     * other queries visit entries in insertion order. `primary` holds the camera id that is shown
     * in the log line.
     */
    constructor(cameraId: String) : this(1, LinkedHashMap<String?, g2_2>(), cameraId)

    /**
     * Only kinds 5, 14, 20, 23 and 26 get specific slot contents. Every other kind passed here
     * gets the AtomicReference set-up that `submit` needs.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            // Kind 5 is the WebVTT parser state: `c` reads `primary` as the input buffer and
            // `secondary` as the style-block parser with its scratch buffer and token builder.
            5 -> {
                primary = nk0()
                secondary = u5_2()
            }
            14 -> {
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
            }
            // Kind 20 keeps a bare object purely as the lock that `getRegistry` and `setRegistry`
            // synchronize on.
            20 -> primary = Any()
            23 -> {
                // Kind 23 builds three sample departures at 15, 60 and 120 minutes after now, each
                // copied from `template`. Each `now()` call is separate, so the offsets are
                // measured from slightly different instants.
                val departures = arrayOfNulls<Departure>(3)
                val template = Departure("", 0, OffsetDateTime.now(), "", "", "")
                primary = template
                departures[0] = template.copy(
                    time = OffsetDateTime.now().plusMinutes(15L),
                    type = "\u3053\u3060\u307e", name = "\u6771\u4eac\u884c\u304d", color = "#91AB6C"
                )
                departures[1] = template.copy(
                    time = OffsetDateTime.now().plusMinutes(60L),
                    type = "\u5404\u505c", name = "\u6210\u7530\u7a7a\u6e2f\uff08\u6210\u7530\u7b2c\uff11\u30bf\u30fc\u30df\u30ca\u30eb\uff09\u884c", color = "#000000"
                )
                departures[2] = template.copy(
                    time = OffsetDateTime.now().plusMinutes(120L),
                    type = "\u5feb\u901f", name = "\u5149\u304c\u4e18\u884c\u304d", color = "#004EEE"
                )
                // `asList` wraps the fixed-size array, so the list cannot grow or shrink.
                secondary = departures.asList()
            }
            // Kind 26 supplies the target and the resource map that `removeEntries` reads.
            26 -> {
                primary = p0_2()
                secondary = p0_2()
            }
            else -> {
                // The reference is seeded with `bh.p0_2.e`, which the first `submit` gets back
                // from `getAndSet` as the future it waits on.
                primary = AtomicReference<Any?>(bh.p0_2.e)
                secondary = pr.b_2(0, 4)
            }
        }
    }

    companion object {
        @JvmStatic
        fun captureBitmap(view: View): Bitmap {
            val context: Context? = if (view.context is Activity) view.context as Activity else null
            var backgroundColor = 0
            if (context != null) {
                val array = context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.colorBackground))
                backgroundColor = array.getColor(0, 0)
                // A TypedArray must be recycled once it has been read, so this happens before any
                // drawing.
                array.recycle()
            }
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(backgroundColor)
            view.draw(canvas)
            return bitmap
        }

        @JvmStatic
        fun readEmptyList() {
            val list = Collections.EMPTY_LIST
        }
    }

    /**
     * The read happens while holding the lock on `primary`, the same lock `setRegistry` uses, so
     * it sees the latest assigned registry. `primary` must not be null, or `!!` throws
     * NullPointerException.
     */
    fun getRegistry(): s1_2 = synchronized(primary!!) { secondary as s1_2 }

    @Throws(GeneralSecurityException::class)
    fun registerPrimitiveConstructor(primitiveConstructor: bw0?) {
        @Suppress("UNCHECKED_CAST")
        val constructors = primary as HashMap<dw0, bw0>
        if (primitiveConstructor == null) {
            throw NullPointerException("primitive constructor must be non-null")
        }
        val newWrapper = dw0(primitiveConstructor.a, primitiveConstructor.b)
        if (constructors.containsKey(newWrapper)) {
            val existingWrapper = constructors[newWrapper] as bw0
            if (existingWrapper != primitiveConstructor || primitiveConstructor != existingWrapper) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: $newWrapper"
                )
            }
            return
        }
        constructors[newWrapper] = primitiveConstructor
    }

    fun setRegistry(registry: s1_2?) {
        synchronized(primary!!) { secondary = registry }
    }

    /**
     * Appends one "name=value" entry for `toString` kind 4 to render. For example, `addField(3,
     * "count")` adds "count=3". A null value becomes "null", and the builder is presized to
     * exactly the entry length.
     */
    fun addField(value: Any?, name: String) {
        val nameLength = name.length
        val valueString = value.toString()
        val entry = uu.c_2.p(StringBuilder(nameLength + 1 + valueString.length), name, "=", valueString)
        @Suppress("UNCHECKED_CAST")
        (primary as ArrayList<String>).add(entry)
    }

    private fun discard(value: Any?) {
    }

    /**
     * Only entries whose `e` flag is set contribute: their `a` is added to the helper, and their
     * key is collected for the debug log. Inactive entries are skipped entirely.
     */
    fun collectActiveConfigs(): x1_2 {
        val helper = x1_2()
        val keys = ArrayList<String>()
        for ((key, state) in secondary as LinkedHashMap<*, *>) {
            val attachState = state as g2_2
            if (attachState.e) {
                helper.a(attachState.a)
                keys.add(key as String)
            }
        }
        ab_2.b("UseCaseAttachState", "All use case: $keys for camera: ${primary as String}")
        return helper
    }

    /**
     * The same filter on `e` as `collectActiveConfigs`, but this returns each active entry's `a`.
     * The result is a read-only snapshot, so later map updates do not show up in it.
     */
    fun activeSessionConfigs(): Collection<*> {
        val values = ArrayList<Any?>()
        for ((_, value) in secondary as LinkedHashMap<*, *>) {
            val attachState = value as g2_2
            if (attachState.e) {
                values.add(attachState.a)
            }
        }
        return Collections.unmodifiableCollection(values)
    }

    /**
     * Like `activeSessionConfigs`, this returns a read-only snapshot, but of each active entry's
     * `b`.
     */
    fun activeStates(): Collection<*> {
        val values = ArrayList<Any?>()
        for ((_, value) in secondary as LinkedHashMap<*, *>) {
            val attachState = value as g2_2
            if (attachState.e) {
                values.add(attachState.b)
            }
        }
        return Collections.unmodifiableCollection(values)
    }

    /**
     * When the exact slot is empty, the search looks at distances 1 to 4, checking the earlier
     * slot before the later one at each distance. For example, with index 5 and 4 empty and index
     * 6 filled, index 6 is returned. If nothing is found within 4, the result is null. A `pos`
     * outside the box makes the direct lookup throw ArrayIndexOutOfBoundsException.
     */
    fun findNearest(pos: Int): d3_2? {
        @Suppress("UNCHECKED_CAST")
        val fieldPositions = secondary as Array<d3_2?>
        val directPosition = fieldPositions[toIndex(pos)]
        if (directPosition != null) {
            return directPosition
        }
        var i = 1
        while (i < 5) {
            val before = toIndex(pos) - i
            if (before >= 0) {
                val previousPosition = fieldPositions[before]
                if (previousPosition != null) {
                    return previousPosition
                }
            }
            val after = toIndex(pos) + i
            if (after < fieldPositions.size) {
                val nextPosition = fieldPositions[after]
                if (nextPosition != null) {
                    return nextPosition
                }
            }
            i++
        }
        return null
    }

    /**
     * Coefficients are stored highest degree first, so degree d sits at index size-1-d. For [3,
     * 1], `coefficient(0)` is 1 and `coefficient(1)` is 3. A degree above `degree()` throws
     * ArrayIndexOutOfBoundsException.
     */
    fun coefficient(degree: Int): Int {
        val coefficients = this.secondary as IntArray
        return coefficients[coefficients.size - 1 - degree]
    }

    /**
     * Reports the failed connection by passing a RuntimeException to `primary`'s `c`, while
     * holding the lock on `secondary`'s `v`.
     */
    override fun G(connectionResult: com.google.android.gms.common.b_2) {
        synchronized((secondary as c0.c_2).v) {
            (primary as pc_2).c(RuntimeException("Connection failed."))
        }
    }

    /**
     * The degree is correct only because the constructor strips leading zeros. The zero polynomial
     * [0] reports degree 0.
     */
    fun degree(): Int = (secondary as IntArray).size - 1

    /**
     * The id is bound to parameter 1, or bound as null when `workSpecId` is null. Each row's first
     * column is returned, and null column values are kept as null entries. The `finally` block
     * closes the cursor and releases the statement even if reading throws.
     */
    fun dependentWorkIds(workSpecId: String?): ArrayList<String?> {
        val database: RoomDatabase = primary as WorkDatabase_Impl
        val statement = c0_2.i(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        if (workSpecId == null) {
            statement.j(1)
        } else {
            statement.y(1, workSpecId)
        }
        // This is Room's guard against running a blocking query inside a suspending transaction,
        // and it runs before the query does.
        database.assertNotSuspendingTransaction()
        val cursor = xg_2.g(database, statement, false)
        return try {
            val result = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                val id: String? = if (cursor.isNull(0)) null else cursor.getString(0)
                result.add(id)
            }
            result
        } finally {
            cursor.close()
            statement.n()
        }
    }

    /**
     * Turns an absolute position into a slot index by subtracting the box's `h`. For example, with
     * h = 10, position 12 maps to index 2.
     */
    fun toIndex(pos: Int): Int {
        val fieldPosition = primary as cm.b_2
        return pos - fieldPosition.h
    }

    /**
     * A key that is not in the map counts as inactive and does not throw.
     */
    fun isActive(cameraId: String?): Boolean {
        val attachStates = secondary as LinkedHashMap<*, *>
        if (!attachStates.containsKey(cameraId)) {
            return false
        }
        return (attachStates[cameraId] as g2_2).e
    }

    /**
     * Only index 0 is checked. Because the constructor strips leading zeros, a polynomial can
     * start with 0 only when it is exactly [0].
     */
    fun isZero(): Boolean = (secondary as IntArray)[0] == 0

    /**
     * A scalar of 0 returns the field's shared zero, and a scalar of 1 returns this same instance,
     * not a copy. Any other scalar multiplies each coefficient in the field, and the new
     * polynomial's constructor strips any leading zeros this produces.
     */
    fun multiplyScalar(scalar: Int): ResultWrapper {
        val coefficients = secondary as IntArray
        val field = primary as quanoto.DiscreteLogField
        if (scalar == 0) {
            return field.zero
        }
        if (scalar == 1) {
            return this
        }
        val product = IntArray(coefficients.size)
        for (i in product.indices) {
            product[i] = field.multiply(coefficients[i], scalar)
        }
        return ResultWrapper(field, product)
    }

    /**
     * Both operands must share an equal field, or IllegalArgumentException is thrown, and a zero
     * operand returns the field's zero. Otherwise the coefficients are convolved: the product of
     * terms i and j lands at index i + j. For [1, 2] times [1, 3], the result is [1, 3+2, 2·3],
     * using the field's add and multiply.
     */
    fun multiply(other: ResultWrapper): ResultWrapper {
        val field = primary as quanoto.DiscreteLogField
        if (!(field == other.primary as quanoto.DiscreteLogField)) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (isZero() || other.isZero()) {
            return field.zero
        }
        val aCoefficients = secondary as IntArray
        val aLength = aCoefficients.size
        val bCoefficients = other.secondary as IntArray
        val bLength = bCoefficients.size
        val product = IntArray(aLength + bLength - 1)
        for (i in 0 until aLength) {
            val aCoeff = aCoefficients[i]
            for (j in 0 until bLength) {
                val index = i + j
                val sum = product[index]
                product[index] = field.add(sum, field.multiply(aCoeff, bCoefficients[j]))
            }
        }
        return ResultWrapper(field, product)
    }

    /**
     * The marker is dropped from the owning instance's map, and `e` is called on it, only if the
     * record's `a` actually held the marker. A marker with no record, or one already removed, is
     * ignored.
     */
    fun remove(marker: Any?) {
        @Suppress("UNCHECKED_CAST")
        val markerRecords = secondary as HashMap<Any?, jk.b_2>
        val record = markerRecords[marker]
        if (record != null) {
            val manager = record.b
            if (record.a.remove(marker)) {
                @Suppress("UNCHECKED_CAST")
                (manager.secondary as HashMap<Any?, Any?>).remove(marker)
                (marker as p_2).e()
            }
        }
    }

    /**
     * Each call swaps a new `c1_2` into `primary` and gets the future left by the previous call.
     * The new task is registered as a listener on that previous future, running through
     * `inputsCompletedFuture`, so consecutive updates are applied one after another. The `h0_2`
     * listener is attached to both the task and its future with a direct executor. The returned
     * future is the task's future.
     */
    fun submit(dataStoreUpdate: bh.x_2, callerExecutor: Executor): ListenableFuture<*> {
        val inputsCompletedFuture = g0_2(f0_2.NOT_RUN)
        inputsCompletedFuture.e = callerExecutor
        inputsCompletedFuture.d = this
        val transform = d2.f0_2(2, inputsCompletedFuture, dataStoreUpdate)
        val oldFuture = c1_2()
        @Suppress("UNCHECKED_CAST")
        val immediateOldFuture = (primary as AtomicReference<Any?>).getAndSet(oldFuture) as ListenableFuture<*>
        val task = e1_2()
        task.Q = d1_2(task, transform)
        immediateOldFuture.addListener(task, inputsCompletedFuture)
        val taskFuture = m0_2.e(task)
        val writeFuture = h0_2(task, oldFuture, immediateOldFuture, taskFuture, inputsCompletedFuture, 1)
        val directExecutor = e0_2.INSTANCE
        taskFuture.a(writeFuture, directExecutor)
        task.a(writeFuture, directExecutor)
        return taskFuture
    }

    /**
     * The other polynomial is negated coefficient by coefficient modulo 929 and then added. For
     * example, 5 becomes 924, and 0 stays 0 because (929 - 0) % 929 is 0. If the other polynomial
     * is zero, this instance is returned unchanged.
     */
    fun subtract(other: ResultWrapper): ResultWrapper {
        val field = primary as quanoto.DiscreteLogField
        if (!(field == other.primary as quanoto.DiscreteLogField)) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (other.isZero()) {
            return this
        }
        val subtractor = other.primary as quanoto.DiscreteLogField
        val negCoefficients = other.secondary as IntArray
        val negated = IntArray(negCoefficients.size)
        for (i in negated.indices) {
            val coeff = negCoefficients[i]
            negated[i] = (929 - coeff) % 929
        }
        return add(ResultWrapper(subtractor, negated))
    }

    /**
     * A key that is not in the map is ignored, so this only replaces existing entries. The `e` and
     * `f` flags are carried over from the old entry, so the active state survives the replacement.
     */
    fun updateUseCase(
        cameraId: String?,
        sessionConfig: y1_2,
        state: i2_2,
        internalConfig: androidx.camera.core.impl.h_2,
        builtInStreamIds: List<*>
    ) {
        @Suppress("UNCHECKED_CAST")
        val attachStates = secondary as LinkedHashMap<String?, g2_2>
        if (!attachStates.containsKey(cameraId)) {
            return
        }
        val useCaseInfo = g2_2(sessionConfig, state, internalConfig, builtInStreamIds)
        val existingInfo = attachStates[cameraId] as g2_2
        useCaseInfo.e = existingInfo.e
        useCaseInfo.f = existingInfo.f
        attachStates[cameraId] = useCaseInfo
    }

    /**
     * The entry for `resourceId` is either a `k0_2`, whose first `b` items in array `a` are each
     * passed on, or a single item. Every item goes to `t2.a_2.c` together with the target and a
     * `qv.q_2` built from the id. A missing entry does nothing.
     */
    fun removeEntries(resourceId: y0_2) {
        val target = primary as p0_2
        val resourceMap = secondary as p0_2
        val resources = resourceMap.d(resourceId)
        if (resources != null) {
            if (resources is k0_2) {
                val entries = resources as x0_2
                val resourceArray = entries.a
                val count = entries.b
                for (i in 0 until count) {
                    val resource = resourceArray[i]
                    t2.a_2.c(target, resource as w0_2, qv.q_2(resourceId, 9))
                }
            } else {
                t2.a_2.c(target, resources as w0_2, qv.q_2(resourceId, 9))
            }
        }
    }

    /**
     * Registers on the receiver a `d2.f0_2` built from the handler and the consumer's `w`, running
     * on the executor held in `secondary`.
     */
    override fun a(target: Any?, handler: s2_2) {
        val consumer = primary as z71
        val executor = secondary as k31
        val receiver = target as u71
        val listeners = consumer.w
        receiver.g(executor, d2.f0_2(handler, listeners))
    }

    /**
     * The parcel carries the proxy's interface token, then the callback binder bound to `primary`
     * and the task source in `obj2`, then the request from `secondary`. It is sent through the
     * proxy's `x` with code 1.
     */
    @Throws(RemoteException::class)
    override fun accept(obj: Any?, obj2: Any?) {
        val newCallback = he.d_2(primary as he.e_2, obj2 as com.google.android.gms.tasks.TaskCompletionSource<Any?>, 0)
        val client: com.google.android.gms.common.internal.e_2 = obj as he.f_2
        val proxy: cb_2 = client.n() as he.c_2
        val sampleCreationRequest = secondary as he.a_2
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.i)
        parcel.writeStrongBinder(newCallback)
        qe.a_2.b(parcel, sampleCreationRequest)
        proxy.x(parcel, 1)
    }

    /**
     * Forwards the call to the record's `c` listener. A marker with no record, or a record with no
     * listener, is ignored.
     */
    override fun b(marker: p_2) {
        @Suppress("UNCHECKED_CAST")
        val markerRecords = secondary as HashMap<Any?, jk.b_2>
        val record = markerRecords[marker]
        if (record != null) {
            val infoWindowAdapter = record.c
            if (infoWindowAdapter != null) {
                infoWindowAdapter.b(marker)
            }
        }
    }

    // Parses a WebVTT document: header, STYLE blocks, NOTE blocks and cues.
    override fun c(uri: ByteArray, startOffset: Int, length: Int, measureRequest: b0_2) {
        val buffer = primary as nk0
        buffer.g(startOffset + length, uri)
        buffer.i(startOffset)
        val styleList = ArrayList<v5>()
        try {
            val headerPosition = buffer.b
            val line = buffer.G(gn0.c)
            if (line == null || !line.startsWith("WEBVTT")) {
                buffer.i(headerPosition)
                throw zzcc.a(null, "Expected WEBVTT. Got " + buffer.G(gn0.c))
            }
        } catch (exception: zzcc) {
            throw IllegalArgumentException(exception)
        }
        // Skips the remaining header lines up to the first blank line. `isEmpty` also treats null,
        // meaning end of input, as empty, so the loop stops there too.
        while (!TextUtils.isEmpty(buffer.G(gn0.c))) {
        }
        val cues = ArrayList<x5_2>()
        while (true) {
            // Every line read sets `lineType` to 0 (end of input), 1 ("NOTE…"), 2 (exactly
            // "STYLE") or 3 (anything else, treated as a cue). The inner loop therefore always
            // runs just once.
            var lineType = -1
            var linePosition = 0
            while (lineType == -1) {
                linePosition = buffer.b
                val line = buffer.G(gn0.c)
                lineType = if (line == null) {
                    0
                } else if ("STYLE" == line) {
                    2
                } else if (line.startsWith("NOTE")) {
                    1
                } else {
                    3
                }
            }
            // Rewinds to the start of the line so that the chosen block handler reads the line
            // again itself.
            buffer.i(linePosition)
            if (lineType == 0) {
                // At end of input, the collected cues are handed over together with
                // `measureRequest`, and parsing stops.
                com.google.android.gms.internal.ads.f0_2.l(ao_2(cues), measureRequest)
                return
            }
            if (lineType == 1) {
                // A NOTE block is skipped up to the next blank line.
                while (!TextUtils.isEmpty(buffer.G(gn0.c))) {
                }
                continue
            }
            if (lineType == 2) {
                // Styles must come before any cue, because each cue is parsed against the styles
                // collected so far.
                if (!cues.isEmpty()) {
                    throw IllegalArgumentException("A style block was found after the first cue.")
                }
                // Consumes the "STYLE" line, then loads the block's lines, up to the blank line,
                // into the style parser's own buffer.
                buffer.G(gn0.c)
                val styles = secondary as u5_2
                val styleBuffer = styles.a
                val tokenBuilder = styles.b
                tokenBuilder.setLength(0)
                val blockStart = buffer.b
                while (!TextUtils.isEmpty(buffer.G(gn0.c))) {
                }
                styleBuffer.g(buffer.b, buffer.a)
                styleBuffer.i(blockStart)
                val selectorsAndProperties = ArrayList<v5>()
                while (true) {
                    u5_2.b(styleBuffer)
                    var selector: String? = null
                    // "::cue" followed by "{" gives the empty selector, which matches every cue.
                    // "::cue(" takes the trimmed text up to the next ')' as the selector, and a
                    // missing closing ")" cancels it.
                    if (styleBuffer.n() >= 5 && "::cue" == styleBuffer.a(5, gn0.c)) {
                        val selectorPosition = styleBuffer.b
                        val token = u5_2.a(styleBuffer, tokenBuilder)
                        if (token != null) {
                            if ("{" == token) {
                                styleBuffer.i(selectorPosition)
                                selector = ""
                            } else {
                                if ("(" == token) {
                                    var subSequenceEnd = styleBuffer.b
                                    val limit = styleBuffer.c
                                    var foundClose = false
                                    while (subSequenceEnd < limit && !foundClose) {
                                        foundClose = styleBuffer.a[subSequenceEnd++].toInt().toChar() == ')'
                                    }
                                    // Steps back over the ')' that ended the scan, so the selector
                                    // text stops just before it.
                                    subSequenceEnd--
                                    selector = styleBuffer.a(subSequenceEnd - styleBuffer.b, gn0.c).trim { it <= ' ' }
                                }
                                if (")" != u5_2.a(styleBuffer, tokenBuilder)) {
                                    selector = null
                                }
                            }
                        }
                    }
                    // A rule without a valid selector or an opening "{" ends the style block, and
                    // any text after it is ignored.
                    if (selector == null || "{" != u5_2.a(styleBuffer, tokenBuilder)) {
                        break
                    }
                    val cue = v5()
                    cue.a = ""
                    cue.b = ""
                    cue.c = Collections.emptySet()
                    cue.d = ""
                    cue.e = null
                    cue.g = false
                    cue.i = false
                    cue.j = -1
                    cue.k = -1
                    cue.l = -1
                    cue.m = -1
                    cue.o = -1
                    cue.p = false
                    // Parses a selector such as `v#speaker.loud[voice="x"]`. The bracket part is
                    // matched by a regex whose group 1 goes to `d`. The text before '#' goes to
                    // `b` and the text after it to `a`, so here `b` is "v" and `a` is "speaker".
                    // The remaining '.' parts, here {"loud"}, become the set `c`.
                    if ("" != selector) {
                        var target: String = selector
                        val targetNameIndex = target.indexOf('[')
                        if (targetNameIndex != -1) {
                            val attributesMatcher = u5_2.c.matcher(target.substring(targetNameIndex))
                            if (attributesMatcher.matches()) {
                                cue.d = attributesMatcher.group(1)
                            }
                            target = target.substring(0, targetNameIndex)
                        }
                        val queryParts = target.split(Regex("\\.")).toTypedArray()
                        val firstPart = queryParts[0]
                        val classIndex = firstPart.indexOf('#')
                        if (classIndex != -1) {
                            cue.b = firstPart.substring(0, classIndex)
                            cue.a = firstPart.substring(classIndex + 1)
                        } else {
                            cue.b = firstPart
                        }
                        if (queryParts.size > 1) {
                            cue.c = HashSet(Arrays.asList(*queryParts.copyOfRange(1, queryParts.size)))
                        }
                    }
                    var type: String?
                    do {
                        // Each pass reads one "name: value" declaration. Reaching '}' or the end
                        // of input ends the rule.
                        val endPosition = styleBuffer.b
                        type = u5_2.a(styleBuffer, tokenBuilder)
                        val scopeEnded = type == null || "}" == type
                        if (!scopeEnded) {
                            styleBuffer.i(endPosition)
                            u5_2.b(styleBuffer)
                            val name = u5_2.c(styleBuffer, tokenBuilder)
                            if ("" != name && ":" == u5_2.a(styleBuffer, tokenBuilder)) {
                                u5_2.b(styleBuffer)
                                val valueBuilder = StringBuilder()
                                var value: String? = null
                                var valueComplete = false
                                // Value tokens are joined until ';' or '}'. The terminator is
                                // rewound so the check below can see it, and reaching the end of
                                // input discards the value.
                                while (!valueComplete) {
                                    val beforeToken = styleBuffer.b
                                    val tokenOrBrace = u5_2.a(styleBuffer, tokenBuilder)
                                    if (tokenOrBrace == null) {
                                        value = null
                                        valueComplete = true
                                    } else if ("}" == tokenOrBrace || ";" == tokenOrBrace) {
                                        styleBuffer.i(beforeToken)
                                        value = valueBuilder.toString()
                                        valueComplete = true
                                    } else {
                                        valueBuilder.append(tokenOrBrace)
                                    }
                                }
                                if (value != null && "" != value) {
                                    val terminatorPosition = styleBuffer.b
                                    val terminator = u5_2.a(styleBuffer, tokenBuilder)
                                    // A ';' terminator is consumed. A '}' is rewound so that it
                                    // still closes the rule. Any other token leaves the
                                    // declaration unapplied.
                                    val terminated = when (terminator) {
                                        ";" -> true
                                        "}" -> {
                                            styleBuffer.i(terminatorPosition)
                                            true
                                        }
                                        else -> false
                                    }
                                    if (terminated) {
                                        // Unknown property names are ignored. The -1 and false
                                        // defaults set above stay in place wherever a value is not
                                        // recognised, for example a text-decoration other than
                                        // underline.
                                        when (name) {
                                            "color" -> {
                                                cue.f = mc0.a(value, true)
                                                cue.g = true
                                            }
                                            "background-color" -> {
                                                cue.h = mc0.a(value, true)
                                                cue.i = true
                                            }
                                            "ruby-position" -> {
                                                if ("over" == value) {
                                                    cue.o = 1
                                                } else if ("under" == value) {
                                                    cue.o = 2
                                                }
                                            }
                                            "text-combine-upright" -> cue.p = "all" == value || value.startsWith("digits")
                                            "text-decoration" -> if ("underline" == value) cue.j = 1
                                            "font-family" -> cue.e = en0.m(value)
                                            "font-weight" -> if ("bold" == value) cue.k = 1
                                            "font-style" -> if ("italic" == value) cue.l = 1
                                            "font-size" -> {
                                                // The font-size regex's group 2 selects the unit
                                                // code: px is 1, em is 2 and % is 3. Group 1 is the
                                                // number. A value that does not match is only
                                                // logged.
                                                val matcher = u5_2.d.matcher(en0.m(value))
                                                if (!matcher.matches()) {
                                                    o60_2.l("WebvttCssParser", "Invalid font-size: '$value'.")
                                                } else {
                                                    when (matcher.group(2)) {
                                                        "px" -> {
                                                            cue.m = 1
                                                            cue.n = matcher.group(1).toFloat()
                                                        }
                                                        "em" -> {
                                                            cue.m = 2
                                                            cue.n = matcher.group(1).toFloat()
                                                        }
                                                        "%" -> {
                                                            cue.m = 3
                                                            cue.n = matcher.group(1).toFloat()
                                                        }
                                                        else -> throw IllegalStateException()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } while (!scopeEnded)
                    // A rule is kept only when its closing "}" was reached. A rule cut off by the
                    // end of input is dropped.
                    if ("}" == type) {
                        selectorsAndProperties.add(cue)
                    }
                }
                styleList.addAll(selectorsAndProperties)
            } else {
                // A cue starts either with a timing line or with an id line followed by a timing
                // line, in which case the trimmed id is passed on. If neither line matches,
                // nothing is added, and the loop goes on from the line after the ones read.
                val timingPattern = c6_2.a
                val firstLine = buffer.G(gn0.c)
                var parsedCue: x5_2? = null
                if (firstLine != null) {
                    val firstMatcher = timingPattern.matcher(firstLine)
                    if (firstMatcher.matches()) {
                        parsedCue = c6_2.c(null, firstMatcher, buffer, styleList)
                    } else {
                        val secondLine = buffer.G(gn0.c)
                        if (secondLine != null) {
                            val secondMatcher = timingPattern.matcher(secondLine)
                            if (secondMatcher.matches()) {
                                parsedCue = c6_2.c(firstLine.trim { it <= ' ' }, secondMatcher, buffer, styleList)
                            }
                        }
                    }
                }
                if (parsedCue != null) {
                    cues.add(parsedCue)
                }
            }
        }
    }

    /**
     * Returns the drag listener's `d` result. When there is no record or no listener, it returns
     * false.
     */
    override fun d(marker: p_2): Boolean {
        @Suppress("UNCHECKED_CAST")
        val markerRecords = secondary as HashMap<Any?, jk.b_2>
        val record = markerRecords[marker]
        if (record != null) {
            val dragListener = record.e
            if (dragListener != null) {
                return dragListener.d(marker)
            }
        }
        return false
    }

    override fun e(marker: p_2): View? {
        @Suppress("UNCHECKED_CAST")
        val markerRecords = secondary as HashMap<Any?, jk.b_2>
        val record = markerRecords[marker]
        return null
    }

    override fun f(marker: p_2) {
        @Suppress("UNCHECKED_CAST")
        val markerRecords = secondary as HashMap<Any?, jk.b_2>
        val record = markerRecords[marker]
    }

    override fun g(marker: p_2) {
        @Suppress("UNCHECKED_CAST")
        val markerRecords = secondary as HashMap<Any?, jk.b_2>
        val record = markerRecords[marker]
    }

    /**
     * Logs the failure with the URL from `primary` and the error text, then calls `secondary`'s
     * `b` with null.
     */
    override fun h(error: zzaqj) {
        val errorCode = error.toString()
        val errorMessage = "Failed to load URL: " + (primary as String) + "\n" + errorCode
        sm_2.s(errorMessage)
        (secondary as qd.p_2).b(null)
    }

    /**
     * Kind 9 schedules a `q9_2` on `cs.e` before failing the `eo_2` future with the throwable.
     * Every other kind records the throwable and `c(false)` on the update first, and only then
     * hands the update to `primary`.
     */
    override fun i(throwable: Throwable) {
        when (kind) {
            9 -> {
                val item = secondary as vy
                cs.e.execute(q9_2(item, 23))
                val updateFuture = primary as eo_2
                updateFuture.i(throwable)
            }
            else -> {
                val update = secondary as gj0
                update.d(throwable)
                update.c(false)
                val impl = primary as jj0
                impl.a(update)
            }
        }
    }

    /**
     * Returns without resuming when the continuation's state read through `L` is an `o70.l`.
     * Otherwise a StreamAdapterIOException is unwrapped to its cause, if it has one. A socket
     * timeout whose message contains "connect", ignoring case, becomes a ConnectTimeoutException
     * naming the URL and the timeout, or "unknown". Other socket timeouts are converted by
     * `q0_2.a`, and any other exception is passed on unchanged.
     */
    override fun j(call: m80.e_2, exception: IOException) {
        var convertedException: Throwable = exception
        val continuation = secondary as o70.k
        if (o70.k.L.get(continuation) is o70.l) {
            return
        }
        val client = primary as cp.d_2
        if (exception is StreamAdapterIOException) {
            val cause = exception.cause
            if (cause != null) {
                convertedException = cause
            }
        } else if (exception is SocketTimeoutException) {
            val message = exception.message
            if (message != null && message.contains("connect", true)) {
                val builder = StringBuilder("Connect timeout has expired [url=").append(client.a)
                    .append(", connect_timeout=")
                val connectTimeoutValue = client.a() as o0_2?
                val formattedConnectTimeout: Any = connectTimeoutValue?.b ?: "unknown"
                val formattedMessage = builder.append(formattedConnectTimeout).append(" ms]").toString()
                convertedException = ConnectTimeoutException(formattedMessage, exception)
            } else {
                convertedException = q0_2.a(client, exception)
            }
        }
        continuation.resumeWith(Result.failure<Any?>(convertedException))
    }

    /**
     * Finds the cursor position after `whence`. It returns -1 unless both that position and the
     * position after it exist, so a position with nothing after it is also reported as -1.
     */
    override fun k(whence: Int): Int {
        val paint: Paint = secondary as TextPaint
        val text = primary as CharSequence
        val textRunCursor = paint.getTextRunCursor(text, 0, text.length, false, whence, Paint.CURSOR_AFTER)
        if (textRunCursor == -1 ||
            (secondary as TextPaint).getTextRunCursor(text, 0, text.length, false, textRunCursor, Paint.CURSOR_AFTER) == -1
        ) {
            return -1
        }
        return textRunCursor
    }

    // Only the entry at index 0 is built.
    override fun l(collisionResult: Int, cause: iz_2, id: IntArray): op0 {
        var elements = arrayOfNulls<Any>(4)
        var index = 0
        var size = 0
        while (true) {
            if (index > 0) {
                return yo0.w(size, elements)
            }
            val entry = yb1(collisionResult, cause, index, primary as wb1, id[index], secondary as String)
            val newSize = size + 1
            if (elements.size < newSize) {
                elements = Arrays.copyOf(elements, ro0.h(elements.size, newSize))
            }
            elements[size] = entry
            index++
            size = newSize
        }
    }

    /**
     * This mirrors `k` using CURSOR_BEFORE: -1 is returned unless both the earlier position and
     * the one before it exist.
     */
    override fun m(whence: Int): Int {
        val paint: Paint = secondary as TextPaint
        val text = primary as CharSequence
        val textRunCursor = paint.getTextRunCursor(text, 0, text.length, false, whence, Paint.CURSOR_BEFORE)
        if (textRunCursor == -1 ||
            (secondary as TextPaint).getTextRunCursor(text, 0, text.length, false, textRunCursor, Paint.CURSOR_BEFORE) == -1
        ) {
            return -1
        }
        return textRunCursor
    }

    override fun n(marker: p_2): View? {
        @Suppress("UNCHECKED_CAST")
        val markerRecords = secondary as HashMap<Any?, jk.b_2>
        val record = markerRecords[marker]
        return null
    }

    /**
     * The continuation is resumed with the response only when the call's `v0` is false. Otherwise
     * the response is dropped without resuming.
     */
    override fun o(call: m80.e_2, response: m80.h0_2) {
        if (!(call as q80.h_2).v0) {
            val continuation = secondary as o70.k
            continuation.resumeWith(Result.success(response))
        }
    }

    override fun p(marker: p_2) {
        @Suppress("UNCHECKED_CAST")
        val markerRecords = secondary as HashMap<Any?, jk.b_2>
        val record = markerRecords[marker]
    }

    /**
     * Forwards the click to the record's `d` listener. A marker with no record, or a record with
     * no listener, is ignored.
     */
    override fun q(marker: p_2) {
        @Suppress("UNCHECKED_CAST")
        val markerRecords = secondary as HashMap<Any?, jk.b_2>
        val record = markerRecords[marker]
        if (record != null) {
            val clickListener = record.d
            if (clickListener != null) {
                clickListener.q(marker)
            }
        }
    }

    /**
     * A single lookup before `direction`, without the second check that `m` performs, so the
     * result can be a position that `m` would reject.
     */
    override fun r(direction: Int): Int = (secondary as TextPaint).getTextRunCursor(primary as CharSequence, 0, (primary as CharSequence).length, false, direction, Paint.CURSOR_BEFORE)

    /**
     * A single lookup after `pos`, without the second check that `k` performs.
     */
    override fun s(pos: Int): Int = (secondary as TextPaint).getTextRunCursor(primary as CharSequence, 0, (primary as CharSequence).length, false, pos, Paint.CURSOR_AFTER)

    /**
     * The class name is taken from `secondary`'s `d`, and the error is logged. The completion
     * source is then notified three times, in the order `G0`, `f0`, `zzg`. A RemoteException from
     * any of these is logged, and the calls after it are skipped.
     */
    override fun t(error: gd.a_2) {
        val completionSource = primary as rl_2
        try {
            val className = (secondary as am_2).d.javaClass.canonicalName
            val errorCode = error.a
            val errorMessage = error.b
            sm_2.m(
                className + "failed to load mediation ad: ErrorCode = " + errorCode + ". ErrorMessage = " +
                    errorMessage + ". ErrorDomain = " + error.c
            )
            completionSource.G0(error.a())
            completionSource.f0(errorCode, errorMessage)
            completionSource.zzg(errorCode)
        } catch (exception: RemoteException) {
            sm_2.q("", exception)
        }
    }

    /**
     * Only kinds 3, 4, 17 and 18 have custom text; every other kind falls back to Object's
     * default.
     */
    override fun toString(): String {
        when (kind) {
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val holders = secondary as Array<d3_2?>
                // Prints one line per slot. For example, slot 2 with f = 7 and e = 3 prints "  2:
                // 7|  3", and an empty slot prints only its row number. `use` closes the Formatter
                // once the text is returned.
                Formatter().use { format ->
                    var row = 0
                    for (holder in holders) {
                        if (holder == null) {
                            format.format("%3d:    |   %n", row)
                        } else {
                            format.format("%3d: %3d|%3d%n", row, holder.f, holder.e)
                        }
                        row++
                    }
                    return format.toString()
                }
            }
            // Renders, for example, "Foo{a=1, b=2}" from the owner's simple class name and the
            // fields added by `addField`, in the order they were added.
            4 -> {
                val count = primary as ArrayList<*>
                val result = StringBuilder(100)
                result.append(secondary!!.javaClass.simpleName)
                result.append('{')
                val size = count.size
                for (i in 0 until size) {
                    result.append(count[i] as String)
                    if (i < size - 1) {
                        result.append(", ")
                    }
                }
                result.append('}')
                return result.toString()
            }
            // Each recorded change is printed as "(c,d)->(a,b)", with entries separated by ", ".
            17 -> {
                val sb = StringBuilder("ChangeList(changes=[")
                val changes = (primary as t2.e_2).d
                val count = (primary as t2.e_2).i
                for (i in 0 until count) {
                    val mapping = changes[i] as d2.i_2
                    sb.append("(${mapping.c},${mapping.d})->(${mapping.a},${mapping.b})")
                    if (i < (primary as t2.e_2).i - 1) {
                        sb.append(", ")
                    }
                }
                sb.append("])")
                return sb.toString()
            }
            // Prints terms from the highest degree down and skips zero coefficients. A coefficient
            // of 1 is omitted except on the constant term. For example, [3, 0, 1] prints "3x^2 +
            // 1".
            18 -> {
                val result = StringBuilder(degree() * 8)
                for (degree in degree() downTo 0) {
                    var coefficient = coefficient(degree)
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            result.append(" - ")
                            coefficient = -coefficient
                        } else if (result.length > 0) {
                            result.append(" + ")
                        }
                        if (degree == 0 || coefficient != 1) {
                            result.append(coefficient)
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                result.append('x')
                            } else {
                                result.append("x^")
                                result.append(degree)
                            }
                        }
                    }
                }
                return result.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Only the spec's "id" is forwarded, along with the fixed message type. The message, frame
     * data and result arguments are not used.
     */
    override fun u(message: String, frameLength: Int, frames: String, result: Boolean) {
        val builder = primary as h40_2
        val spec = secondary as Map<*, *>
        val params = HashMap<String, String?>()
        params["messageType"] = "validatorHtmlLoaded"
        params["id"] = spec["id"] as String?
        builder.b.b(params)
    }

    /**
     * Zero operands return the other operand unchanged. Otherwise the longer array is placed in
     * `aCoefficients`; equal lengths also swap, with no effect on the result. Its extra
     * high-degree terms are copied, and the aligned low-degree terms are added in the field. For
     * example, [1, 2, 3] + [4, 5] gives [1, 2+4, 3+5]. The constructor then strips any leading
     * zeros that cancellation produced.
     */
    fun add(other: ResultWrapper): ResultWrapper {
        val field = primary as quanoto.DiscreteLogField
        if (!(field == other.primary as quanoto.DiscreteLogField)) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (isZero()) {
            return other
        }
        if (other.isZero()) {
            return this
        }
        var aCoefficients = secondary as IntArray
        var bCoefficients = other.secondary as IntArray
        if (aCoefficients.size <= bCoefficients.size) {
            val temp = aCoefficients
            aCoefficients = bCoefficients
            bCoefficients = temp
        }
        val sum = IntArray(aCoefficients.size)
        val lengthDiff = aCoefficients.size - bCoefficients.size
        System.arraycopy(aCoefficients, 0, sum, 0, lengthDiff)
        for (i in lengthDiff until aCoefficients.size) {
            sum[i] = field.add(bCoefficients[i - lengthDiff], aCoefficients[i])
        }
        return ResultWrapper(field, sum)
    }

    /**
     * The offset is the last recorded change's `b` minus its `d`, or 0 when nothing has been
     * recorded. With `change` null, a new mapping is created. For example, offset 0 with start 2,
     * end 5 and length 3 gives (a, b, c, d) = (2, 8, 2, 5). The new or updated mapping is always
     * appended to `secondary`.
     */
    fun recordChange(change: d2.i_2?, start: Int, end: Int, length: Int) {
        val changes = secondary as t2.e_2
        var size = changes.i
        val offset: Int
        if (size == 0) {
            offset = 0
        } else {
            if (size == 0) {
                throw NoSuchElementException("MutableVector is empty.")
            }
            size--
            val last = changes.d[size] as d2.i_2
            offset = last.b - last.d
        }
        var mapping = change
        if (mapping == null) {
            val originalStart = start - offset
            mapping = d2.i_2(start, end + length, originalStart, end - start + originalStart)
        } else {
            // An existing mapping is widened. Its start moves back to `start`, and its end moves
            // out to `end` while keeping the old gap between `b` and `d`. Then `length` is added
            // to `b`.
            if (mapping.a > start) {
                mapping.a = start
                mapping.c = start
            }
            val currentEnd = mapping.b
            if (end > currentEnd) {
                val originalOffset = currentEnd - mapping.d
                mapping.b = end
                mapping.d = end - originalOffset
            }
            mapping.b += length
        }
        changes.c(mapping)
    }

    /**
     * Delegates to `h` on the `primary` vector; the `secondary` vector is left unchanged.
     */
    fun clearChanges() {
        (primary as t2.e_2).h()
    }

    /**
     * At 0 the result is the constant term, and at 1 it is the field sum of all coefficients. Any
     * other point uses Horner's rule from the highest degree down. For example, [2, 3, 1] at 4
     * gives (2·4 + 3)·4 + 1 = 45, using the field's operations.
     */
    fun evaluateAt(which: Int): Int {
        val field = primary as quanoto.DiscreteLogField
        val coefficients = secondary as IntArray
        if (which == 0) {
            return coefficient(0)
        }
        if (which == 1) {
            var result = 0
            for (i in coefficients.indices) {
                result = field.add(result, coefficients[i])
            }
            return result
        }
        var result = coefficients[0]
        for (i in 1 until coefficients.size) {
            result = field.add(field.multiply(which, result), coefficients[i])
        }
        return result
    }

    /**
     * Only kind 9 reacts: it schedules a `q9_2` on `cs.e`, then passes the result to the `eo_2`
     * future. Every other kind ignores the result.
     */
    override fun zzb(result: Any?) {
        when (kind) {
            9 -> {
                val service = secondary as vy
                val py = result as py_2
                cs.e.execute(q9_2(service, 23))
                val response = primary as eo_2
                response.zzb(py)
            }
            else -> return
        }
    }

    /**
     * Writes `secondary` into a parcel obtained from the connection and sends it through `n3` with
     * code 1.
     */
    override fun zza() {
        val resultResponse = primary as vc0
        val response = secondary as jf_2
        val conn = resultResponse.c
        val parcel = conn.p1()
        eb_2.e(parcel, response)
        conn.n3(parcel, 1)
    }

    /**
     * Builds an `xt_2` from the `au_2` fields `d`, `u0` and `v0`, the value returned by
     * `secondary`'s `zza_3`, and a new `wc0` over the same `au_2`.
     */
    override fun zza_3(): wz0 {
        val refx = primary as au_2
        val futurex = secondary as dz0
        val peekMillis = futurex.zza_3()
        val either = wc0(refx, 21)
        val ref = refx.u0
        val pop = refx.v0
        val c = refx.d
        return xt_2(c, peekMillis, ref, pop, refx, either)
    }

    /**
     * The timeout in milliseconds is read from the `bf_2.Z9` setting. The first call to reach the
     * lock sets `e`, stores the service in `Q` and calls `a()`, then attaches a `t70_2` listener
     * on `cs.f`. Later calls skip that set-up and only wrap `d` with the timeout. Each call
     * returns a new wrapped future.
     */
    override fun zza_4(): ListenableFuture<*> {
        val response = primary as LoaderHolder
        val service = secondary as no_2
        val future = bf_2.Z9
        val l = nd.r_2.d.c.a(future) as Long
        val futureTask = response.loader as j90_2
        synchronized(futureTask) {
            if (!futureTask.e) {
                futureTask.e = true
                futureTask.Q = service
                futureTask.a()
                val result = en0.v0(futureTask.d, l, TimeUnit.MILLISECONDS, futureTask.L)
                result.a(t70_2(futureTask, 3), cs.f)
                return result
            } else {
                val result = en0.v0(futureTask.d, l, TimeUnit.MILLISECONDS, futureTask.L)
                return result
            }
        }
    }
}
