/*
 * Bundles many unrelated interface implementations in one class, and an Int variant chooses which
 * measurement flag zza() reads. The other instance methods ignore the variant. They pick a barcode
 * writer by format, update an event row and its cache entry, trim long stack traces, and map
 * cursor offsets in text that has a separator after every four characters. The companion object
 * holds one shared instance per variant, a piecewise-linear lookup, and a timeout queue. That
 * queue shares static state held on a90.f_2: the head node l, the signal i, and the idle limits j
 * and k. scheduleTimeout() must run at least once before awaitTimeout(), because only
 * scheduleTimeout creates the head, and awaitTimeout dereferences it with !!.
 */
package app.core

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap

import androidx.recyclerview.widget.v2_2

import app.cardregistration.TextFormatter
import app.events.Event
import app.storage.EventStore

import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.m5_2
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.gms.internal.measurement.n5_2
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.o5_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.internal.measurement.q5_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.r5_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.s5_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.w4_2
import com.google.android.libraries.vision.visionkit.pipeline.alt.a_2
import com.google.zxing.WriterException

import app.concurrent.b0_2

import java.nio.ByteBuffer
import java.util.Arrays
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import app.ticket6.o0_2

import app.ui8.ig_2
import app.ui8.qe_2
import app.ui8.yg_2

/**
 * The variant is read only by the no-argument zza(); every other override behaves the same for all
 * instances.
 */
public open class FlagFactory(@JvmField public val variant: Int) :
    v2_2,
    ig_2,
    a_2,
    th.d_2,
    y4.q_2,
    ff.w_2,
    com.google.zxing.Writer,
    ii.a_2 {

    /**
     * The formatter argument is ignored and variant 8 is used, which has no branch of its own, so
     * zza() takes the else branch for these instances.
     */
    public constructor(formatter: TextFormatter) : this(8)

    // Each variant reads one measurement flag value.
    override fun zza(): Any {
        // Only variants 9 to 24 have their own branch; 8, 25 and any other value fall to the else
        // branch, so the companion instance for 25 reads the same flag as the TextFormatter-built
        // one.
        when (variant) {
            9 -> {
                l3_2.e.d.d as m3_2
                // The flag is read as a Boolean and wrapped again in a new java.lang.Boolean, so
                // callers get a boxed object rather than a cached Boolean constant.
                val booleanValue = o3_2.b.get() as Boolean
                return java.lang.Boolean(booleanValue)
            }
            10 -> {
                b0_2.a
                s3_2.e.d.d as t3_2
                return u3_2.a.get() as String
            }
            11 -> {
                b0_2.a
                f3_2.e.get()
                // The flag arrives as a Long, and toInt() keeps only its low 32 bits, so a stored
                // value above Int.MAX_VALUE would wrap around instead of being clamped.
                return (h3_2.a.f("measurement.store.max_stored_events_per_app", 20, 100000L).get() as Long).toInt()
            }
            12 -> {
                b0_2.a
                f3_2.e.get()
                return h3_2.a.f("measurement.sgtm.upload.retry_max_wait", 52, 21600000L).get() as Long
            }
            13 -> {
                b0_2.a
                f3_2.e.get()
                return h3_2.a.f("measurement.sgtm.upload.min_delay_after_broadcast", 49, 1000L).get() as Long
            }
            14 -> {
                b0_2.a
                f3_2.e.get()
                return h3_2.a.f("measurement.upload.realtime_upload_interval", 33, 10000L).get() as Long
            }
            15 -> {
                b0_2.a
                f3_2.e.get()
                return h3_2.a.h(8, "measurement.config.url_scheme", "https").get() as String
            }
            16 -> {
                b0_2.a
                f3_2.e.get()
                return h3_2.a.f("measurement.service_client.idle_disconnect_millis", 36, 5000L).get() as Long
            }
            17 -> {
                b0_2.a
                r4_2.e.get()
                return (t4_2.a.f("measurement.test.int_flag", 3, -2L).get() as Long).toInt()
            }
            18 -> {
                b0_2.a
                f3_2.e.get()
                return h3_2.a.f("measurement.redaction.app_instance_id.ttl", 62, 7200000L).get() as Long
            }
            19 -> {
                b0_2.a
                f3_2.e.get()
                return h3_2.a.f("measurement.session.engagement_interval", 12, 3600000L).get() as Long
            }
            20 -> {
                b0_2.a
                f3_2.e.get()
                // Like branch 11, this returns an Int, while the neighbouring Long-valued branches
                // return the Long unchanged; callers must cast zza()'s result to match the
                // variant.
                return (h3_2.a.f("measurement.rb.attribution.max_retry_delay_seconds", 54, 16L).get() as Long).toInt()
            }
            21 -> {
                b0_2.a
                f3_2.e.get()
                return h3_2.a.b(true, "measurement.config.default_flag_values", 10).get() as Boolean
            }
            22 -> {
                b0_2.a
                q5_2.e.d.d as r5_2
                return s5_2.a.get() as Boolean
            }
            23 -> {
                b0_2.a
                m5_2.e.d.d as n5_2
                return o5_2.a.get() as Boolean
            }
            24 -> {
                b0_2.a
                u4_2.e.get()
                return w4_2.a.b(true, "measurement.rb.attribution.service.trigger_uris_high_priority", 2).get() as Boolean
            }
            else -> {
                n4_2.e.d.d as p4_2
                val booleanValue = q4_2.a.get() as Boolean
                return java.lang.Boolean(booleanValue)
            }
        }
    }

    /**
     * The result is built from zzd(), zzc() and zze() before zzb() and zza() are called on the
     * source. It therefore reflects the source as it was before those two calls.
     */
    override fun zza(input: Any?): Any {
        val source = input as yg_2
        val result = bl.a_2(source.zzd(), source.zzc(), source.zze(), "")
        source.zzb()
        source.zza()
        return result
    }

    override fun b(value: Long): Long {
        return -1L
    }

    override fun close(firstHandle: Long, secondHandle: Long, thirdHandle: Long, fourthHandle: Long, fifthHandle: Long) {}

    override fun e() {}

    public fun updateEvent(event: Event): Int {
        try {
            // The row is matched by its _id, with the id passed as a bound argument rather than
            // spliced into the where clause.
            val writableDatabase: SQLiteDatabase = EventStore.instance.helper.writableDatabase
            val update = writableDatabase.update(
                "events",
                EventStore.toContentValues(EventStore.instance, event),
                "_id = ?",
                arrayOf(event.id.toString())
            )
            // The cache is refreshed whenever update() returns without throwing, even if it
            // matched zero rows, so the cache can hold an event that has no stored row.
            EventStore.instance.cache.put(event.id, event)
            return update
        } catch (e: SQLiteException) {
            // A database failure returns 0, the same as matching no row, and leaves the cache as
            // it was.
            return 0
        }
    }

    @Throws(WriterException::class)
    override fun g(contents: String, format: com.google.zxing.BarcodeFormat, width: Int, height: Int, hints: Map<*, *>?): ol.b_2 {
        // Each supported format maps to its own delegate writer; for example, EAN_8, UPC_E and
        // EAN_13 share xl.h_2 with different arguments, and any format not listed throws
        // IllegalArgumentException before encoding starts.
        val writer: com.google.zxing.Writer = when (format) {
            com.google.zxing.BarcodeFormat.EAN_8 -> xl.h_2(1)
            com.google.zxing.BarcodeFormat.UPC_E -> xl.h_2(2)
            com.google.zxing.BarcodeFormat.EAN_13 -> xl.h_2(0)
            com.google.zxing.BarcodeFormat.UPC_A -> qe_2(2)
            com.google.zxing.BarcodeFormat.QR_CODE -> tk.a_2(26)
            com.google.zxing.BarcodeFormat.CODE_39 -> xl.j_2(2)
            com.google.zxing.BarcodeFormat.CODE_93 -> xl.j_2(3)
            com.google.zxing.BarcodeFormat.CODE_128 -> xl.j_2(1)
            com.google.zxing.BarcodeFormat.ITF -> xl.j_2(0)
            com.google.zxing.BarcodeFormat.PDF_417 -> bm.d_2()
            com.google.zxing.BarcodeFormat.CODABAR -> xl.b_2()
            com.google.zxing.BarcodeFormat.DATA_MATRIX -> m7.d_2(5)
            com.google.zxing.BarcodeFormat.AZTEC -> ri.d_2(28)
            else -> throw IllegalArgumentException("No encoder available for format " + format)
        }
        // All arguments, including the format and hints, go to the delegate unchanged, so any
        // WriterException comes from the chosen delegate.
        return writer.g(contents, format, width, height, hints)
    }

    // Keeps the first and last 512 frames of stack traces deeper than 1024.
    override fun h(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        // For 1500 frames, indexes 0 to 511 are copied to the front and 988 to 1499 to the back.
        // The 476 frames in between are dropped, and the result is always exactly 1024 long.
        System.arraycopy(elements, 0, trimmed, 0, 512)
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        @Suppress("UNCHECKED_CAST")
        return trimmed as Array<StackTraceElement>
    }

    override fun initialize(
        config: ByteArray?,
        firstHandle: Long,
        secondHandle: Long,
        thirdHandle: Long,
        fourthHandle: Long,
        fifthHandle: Long
    ): Long {
        return 1L
    }

    override fun initializeFrameBufferReleaseCallback(handle: Long): Long {
        return 1L
    }

    override fun initializeFrameManager(): Long {
        return 1L
    }

    override fun initializeIsolationCallback(): Long {
        return 1L
    }

    override fun initializeResultsCallback(): Long {
        return 1L
    }

    // Maps an offset in text with a separator after every four characters back to the raw text.
    override fun k(offset: Int): Int {
        // Every group of five formatted characters holds one separator. For "1234 5", offset 6
        // (after the '5') maps to 6 - 1 = 5, and offset 5 (right after the space) maps to 4.
        return offset - offset / 5
    }

    override fun l(container: o0_2): Any {
        return dl.e_2(container.a(dl.f_2::class.java) as dl.f_2, container.a(sk.d_2::class.java) as sk.d_2)
    }

    override fun process(
        firstHandle: Long,
        secondHandle: Long,
        thirdHandle: Long,
        frame: ByteArray?,
        firstInt: Int,
        secondInt: Int,
        thirdInt: Int,
        fourthInt: Int
    ): ByteArray {
        return mf.b0_2.o().b()
    }

    override fun processBitmap(
        firstHandle: Long,
        secondHandle: Long,
        bitmap: Bitmap?,
        firstInt: Int,
        secondInt: Int,
        thirdInt: Int,
        fourthInt: Int
    ): ByteArray {
        return mf.b0_2.o().b()
    }

    override fun processYuvFrame(
        firstHandle: Long,
        secondHandle: Long,
        yBuffer: ByteBuffer?,
        uBuffer: ByteBuffer?,
        vBuffer: ByteBuffer?,
        firstInt: Int,
        secondInt: Int,
        thirdInt: Int,
        fourthInt: Int,
        fifthInt: Int,
        sixthInt: Int
    ): ByteArray {
        return mf.b0_2.o().b()
    }

    override fun start(handle: Long) {}

    override fun stop(handle: Long): Boolean {
        return true
    }

    override fun waitUntilIdle(handle: Long) {}

    // Maps a raw text offset to the offset in text with a separator after every four characters.
    override fun z(offset: Int): Int {
        // For "1234 5", raw offset 5 gives 4/4 + 5 = 6, and raw offset 4 gives 3/4 + 4 = 4,
        // placing the cursor before the separator. Raw offset 0 gives 0, because integer division
        // of -1 by 4 truncates to 0.
        return (offset - 1) / 4 + offset
    }

    public companion object {

        /**
         * Each field wraps one variant number; the field names are not checked against the flag
         * read, so go by the number passed to the constructor.
         */
        @JvmField public val booleanFlagMeasurementEnabled: FlagFactory = FlagFactory(9)

        @JvmField public val stringFlagNine: FlagFactory = FlagFactory(10)

        @JvmField public val maxStoredEventsPerApp: FlagFactory = FlagFactory(11)

        @JvmField public val sgtmRetryMaxWait: FlagFactory = FlagFactory(12)

        @JvmField public val sgtmMinDelayAfterBroadcast: FlagFactory = FlagFactory(13)

        @JvmField public val realtimeUploadInterval: FlagFactory = FlagFactory(14)

        @JvmField public val configUrlScheme: FlagFactory = FlagFactory(15)

        @JvmField public val idleDisconnectMillis: FlagFactory = FlagFactory(16)

        @JvmField public val testIntFlag: FlagFactory = FlagFactory(17)

        @JvmField public val appInstanceIdTtl: FlagFactory = FlagFactory(18)

        @JvmField public val engagementIntervalMillis: FlagFactory = FlagFactory(19)

        @JvmField public val attributionMaxRetryDelaySeconds: FlagFactory = FlagFactory(20)

        @JvmField public val defaultFlagValuesEnabled: FlagFactory = FlagFactory(21)

        @JvmField public val booleanFlagTwentyTwo: FlagFactory = FlagFactory(22)

        @JvmField public val booleanFlagTwentyThree: FlagFactory = FlagFactory(23)

        @JvmField public val triggerUrisHighPriorityEnabled: FlagFactory = FlagFactory(24)

        @JvmField public val booleanFlagDefaultTwentyFive: FlagFactory = FlagFactory(25)

        // Inserts the node into the watchdog queue, which is kept sorted by remaining time.
        @JvmStatic
        public fun scheduleTimeout(node: a90.f_2, timeoutNanos: Long, hasDeadline: Boolean) {
            val lock: ReentrantLock = a90.f_2.h
            // The head node and the daemon thread are created once, on the first call. The thread
            // is a daemon so it never keeps the process alive.
            if (a90.f_2.l == null) {
                a90.f_2.l = a90.f_2()
                val thread: Thread = a90.c_2("Okio Watchdog")
                thread.isDaemon = true
                thread.start()
            }
            val nanoTime = System.nanoTime()
            if (timeoutNanos != 0L && hasDeadline) {
                // With both a timeout and a deadline, the earlier of the two wins. For example, a
                // 5 s timeout with 2 s left before node.c() stores now + 2 s in node.g.
                node.g = Math.min(timeoutNanos, node.c() - nanoTime) + nanoTime
            } else if (timeoutNanos != 0L) {
                node.g = timeoutNanos + nanoTime
            } else {
                if (!hasDeadline) {
                    // A zero timeout with no deadline means the node has nothing to wait for, and
                    // scheduling it fails with AssertionError.
                    throw AssertionError()
                }
                node.g = node.c()
            }
            val remaining = node.g - nanoTime
            var previous: a90.f_2 = a90.f_2.l!!
            var next: a90.f_2?
            while (true) {
                next = previous.f
                // The walk stops at the first node that expires strictly later, so nodes with
                // equal times stay in arrival order and the list stays sorted by node.g.
                if (next == null || remaining < next.g - nanoTime) {
                    break
                }
                previous = next
            }
            node.f = next
            previous.f = node
            // Only an insertion right after the head changes the earliest expiry, and only then is
            // a waiter on i woken to recompute its wait.
            if (previous === a90.f_2.l) {
                a90.f_2.i.signal()
            }
        }

        // Piecewise-linear lookup; values beyond the last key are scaled by the last ratio.
        @JvmStatic
        public fun interpolate(value: Float, keys: FloatArray, values: FloatArray): Float {
            val abs = Math.abs(value)
            val signum = Math.signum(value)
            // keys must be sorted ascending for binarySearch; values must be at least as long as
            // keys. Negative inputs are looked up by magnitude and the sign is reapplied at the
            // end.
            var binarySearch = Arrays.binarySearch(keys, abs)
            if (binarySearch >= 0) {
                return signum * values[binarySearch]
            }
            binarySearch++
            val upperIndex = -binarySearch
            val lowerIndex = upperIndex - 1
            if (lowerIndex >= keys.size - 1) {
                val lastKey = keys[keys.size - 1]
                val lastValue = values[keys.size - 1]
                if (lastKey == 0.0f) {
                    return 0.0f
                }
                // Past the last key the last ratio is extended, and multiplying by the signed
                // value keeps the sign. For keys [1, 2, 4] and values [10, 20, 40], input 8 gives
                // 40 / 4 * 8 = 80.
                return lastValue / lastKey * value
            }
            val endValue: Float
            val endKey: Float
            val startKey: Float
            val startValue: Float
            // Below the first key the segment starts at (0, 0), so for keys [1, 2, 4] and values
            // [10, 20, 40], input 0.5 gives 5.
            if (lowerIndex == -1) {
                endKey = keys[0]
                endValue = values[0]
                startKey = 0.0f
                startValue = 0.0f
            } else {
                startKey = keys[lowerIndex]
                endKey = keys[upperIndex]
                startValue = values[lowerIndex]
                endValue = values[upperIndex]
            }
            // The fraction is clamped to 0..1, and equal keys use 0 to avoid dividing by zero. For
            // input -3 with keys [1, 2, 4] and values [10, 20, 40], (40 - 20) * 0.5 + 20 = 30
            // times -1 gives -30.
            return ((endValue - startValue) *
                Math.max(0.0f, Math.min(1.0f, if (startKey == endKey) 0.0f else (abs - startKey) / (endKey - startKey))) +
                startValue) * signum
        }

        // Returns the timed-out node, the head when the watchdog has been idle long enough, or null.
        @JvmStatic
        @Throws(InterruptedException::class)
        public fun awaitTimeout(): a90.f_2? {
            val head = a90.f_2.l!!
            val first = head.f
            if (first == null) {
                val startTime = System.nanoTime()
                // The wait on i is limited to j milliseconds, and a scheduleTimeout that inserts a
                // first node can signal it to end early.
                a90.f_2.i.await(a90.f_2.j, TimeUnit.MILLISECONDS)
                val headAfterWait = a90.f_2.l!!
                // The head itself is returned as an idle marker only if the queue is still empty
                // and at least k nanoseconds have passed; a wake-up with an empty queue that comes
                // too early returns null.
                if (headAfterWait.f == null && System.nanoTime() - startTime >= a90.f_2.k) {
                    return a90.f_2.l
                }
                return null
            }
            val nanoTime = System.nanoTime()
            val waitNanos = first.g - nanoTime
            if (waitNanos > 0L) {
                a90.f_2.i.await(waitNanos, TimeUnit.NANOSECONDS)
                // Returning null after a timed wait lets the caller loop and look again, since a
                // new earlier node may have been inserted while it waited.
                return null
            }
            val currentHead = a90.f_2.l!!
            // The expired node is unlinked from the front and its own link cleared. Its state e is
            // set to 2 before it is returned, so each node comes out of this method at most once
            // per scheduling.
            currentHead.f = first.f
            first.f = null
            first.e = 2
            return first
        }
    }
}
