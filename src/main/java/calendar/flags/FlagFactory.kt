/*
 * Looks up configuration values, rewrites stack traces, converts and saves objects, and builds
 * byte blocks, with `kind` choosing what `get()` returns. `get()` branches on `kind`. Each branch
 * reads one value under a flag name and casts it to the type that the companion field's name
 * states. `trim()` collapses repeated runs of frames in a stack trace. `save()` and `restore()`
 * turn a `ConfirmationAction` into an eight-element list and back, and both must use the same
 * positions. The companion adds a factory that reads a calendar item style, plus helpers that turn
 * hex text, UTF-8 text or raw bytes into a `CollectRouteMapStateBlock`.
 */
package calendar.flags

import android.content.Context
import android.graphics.Rect
import androidx.compose.runtime.saveable.SaverScope
import androidx.glance.appwidget.protobuf.b0_2
import androidx.recyclerview.widget.v2_2
import api.ApiService
import app.compat.view.ActionButton
import app.concurrent.BoxLayoutPolicy
import app.concurrent.MeasurementFlags
import app.core.ElementMapper
import app.state.flow.ConfirmationAction
import buffer.BufferFactory
import buffer.CollectRouteMapStateBlock
import com.google.android.gms.common.h_2
import com.google.android.gms.internal.measurement.a5_2
import com.google.android.gms.internal.measurement.b5_2
import com.google.android.gms.internal.measurement.c5_2
import com.google.android.gms.internal.measurement.d5_2
import com.google.android.gms.internal.measurement.e5_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.f5_2
import com.google.android.gms.internal.measurement.g6_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.p6_2
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.t5_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.u5_2
import com.google.android.gms.internal.measurement.v5
import com.google.android.gms.internal.measurement.w4_2
import com.google.android.gms.internal.measurement.wc_2
import com.google.android.gms.internal.measurement.zc_2
import app.ui8.Converter
import com.google.android.material.shape.ShapeAppearanceModel
import common.ListMapping
import app.ui8.TextElement
import app.ui8.ThemeAttrs
import hex.HexDigits
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.reflect.KClass
import kotlin.text.Charsets
import offsets.BatchLambda
import offsets.RefreshRoutesContinuation
import recognition.RecognizedText
import saving.Alignment
import util.FacilityUsageAdapter
import com.google.android.material.R

/**
 * `kind` selects the branch that `get()` takes. The companion builds one instance for each kind
 * from 9 to 25, `createFromStyle` builds kind 4, and the map constructor builds kind 29.
 */
class FlagFactory(
    val kind: Int
) : v2_2, Converter, BoxLayoutPolicy, ActionButton, ApiService, Alignment, b0_2 {

    /**
     * All five maps are ignored, and the instance always gets kind 29.
     */
    constructor(
        class2ContextualFactory: Map<*, *>,
        polyBase2Serializers: Map<*, *>,
        polyBase2DefaultSerializerProvider: Map<*, *>,
        polyBase2NamedSerializers: Map<*, *>,
        polyBase2DefaultDeserializerProvider: Map<*, *>
    ) : this(29)

    /**
     * Kinds 9 to 24 each have their own branch. Each value is cast to the branch's type, so a
     * value of another type fails with ClassCastException.
     */
    public override fun get(): Any? {
        return when (kind) {
            9 -> {
                val flags = p3_2.e.d.d as q3_2
                val booleanValue = r3_2.a.get() as Boolean
                booleanValue
            }
            10 -> {
                MeasurementFlags.items
                val flags = s3_2.e.d.d as t3_2
                u3_2.b.get() as String
            }
            11 -> {
                MeasurementFlags.items
                f3_2.e.get()
                h3_2.a.h(78, "measurement.upload.url", "https://app-measurement.com/a").get() as String
            }
            12 -> {
                MeasurementFlags.items
                f3_2.e.get()
                h3_2.a.f("measurement.sgtm.batch.retry_interval", 41, 1800000L).get() as Long
            }
            13 -> {
                MeasurementFlags.items
                f3_2.e.get()
                h3_2.a.f("measurement.sgtm.upload.min_delay_after_background", 48, 600000L).get() as Long
            }
            14 -> {
                MeasurementFlags.items
                f3_2.e.get()
                h3_2.a.f("measurement.upload.debug_upload_interval", 9, 1000L).get() as Long
            }
            15 -> {
                MeasurementFlags.items
                f3_2.e.get()
                h3_2.a.f("measurement.upload.retry_time", 77, 1800000L).get() as Long
            }
            16 -> {
                MeasurementFlags.items
                f3_2.e.get()
                h3_2.a.f("measurement.service_client.reconnect_millis", 38, 1000L).get() as Long
            }
            17 -> {
                MeasurementFlags.items
                r4_2.e.get()
                val registry: g6_2 = t4_2.a
                @Suppress("UNCHECKED_CAST")
                val slots = registry.e as AtomicReferenceArray<Any?>
                // Slot 2 is filled lazily. The first call builds the object from the flag name and
                // the source taken from `registry.i`, and later calls reuse the stored object.
                var flag = slots.get(2) as zc_2?
                if (flag == null) {
                    val source = (registry.i as p6_2).e as h_2
                    flag = wc_2("measurement.test.double_flag", source)
                    // another thread may have stored its flag first
                    if (!slots.compareAndSet(2, null, flag)) {
                        // When `compareAndSet` fails, the locally built object is dropped and the
                        // stored one is read instead, so every caller reads from the same
                        // instance.
                        flag = slots.get(2) as zc_2
                    }
                }
                flag.get() as Double
            }
            // The Long is narrowed with `toInt()`, which keeps only its low 32 bits. Kind 20 does
            // the same with its default of 90.
            18 -> {
                MeasurementFlags.items
                f3_2.e.get()
                (h3_2.a.f("measurement.upload.max_bundles", 67, 100L).get() as Long).toInt()
            }
            19 -> {
                MeasurementFlags.items
                f3_2.e.get()
                h3_2.a.h(32, "measurement.rb.attribution.app_allowlist", "").get() as String
            }
            20 -> {
                MeasurementFlags.items
                f3_2.e.get()
                (h3_2.a.f(
                    "measurement.rb.attribution.client.min_time_after_boot_seconds", 55,
                    90L
                ).get() as Long).toInt()
            }
            21 -> {
                MeasurementFlags.items
                f3_2.e.get()
                h3_2.a.f("45769094", 11, 3600000L).get() as Long
            }
            22 -> {
                MeasurementFlags.items
                val flags = t5_2.e.d.d as u5_2
                v5.a.get() as Boolean
            }
            23 -> {
                MeasurementFlags.items
                u4_2.e.get()
                w4_2.a.b(true, "measurement.rb.attribution.service", 6).get() as Boolean
            }
            24 -> {
                MeasurementFlags.items
                val flags = a5_2.e.d.d as b5_2
                c5_2.b.get() as Boolean
            }
            else -> {
                // Reached by kind 25 and by every unmatched kind, including the 29 from the map
                // constructor and the 4 from `createFromStyle`.
                val flags = d5_2.e.d.d as e5_2
                val booleanValue = f5_2.a.get() as Boolean
                booleanValue
            }
        }
    }

    // keeps at most ten consecutive copies of a recurring frame cycle
    public override fun trim(array: Array<StackTraceElement>): Array<StackTraceElement> {
        // `seen` maps each frame to the index where it was last recorded. When a frame repeats at
        // `i`, it proposes a cycle of `i - index` frames, which counts only if the next `i -
        // index` frames equal the ones starting at `index`.
        val seen = HashMap<StackTraceElement, Int>()
        val result = arrayOfNulls<StackTraceElement>(array.size)
        var size = 0
        var length = 1
        var i = 0
        while (i < array.size) {
            val e = array[i]
            val index = seen[e]
            var last = i
            var found = false
            if (index != null) {
                // Example with A,B,A,B,A,B: at i=2, A was seen at 0, so the cycle is 2 frames
                // long. A,B matches A,B, both frames are copied, `length` becomes 2, and `i` jumps
                // to 4, where the same thing happens again.
                val recurringCount = i - index
                // A cycle that would run past the end of the array is not compared, and the frame
                // is kept on its own.
                if (i + recurringCount <= array.size) {
                    found = true
                    for (j in 0 until recurringCount) {
                        if (array[index + j] != array[i + j]) {
                            found = false
                            break
                        }
                    }
                    if (found) {
                        // `length` counts the first run plus each copied repeat. Once it reaches
                        // 10, later matching cycles are still skipped over through `last` but are
                        // no longer copied.
                        if (length < 10) {
                            System.arraycopy(array, i, result, size, recurringCount)
                            size += recurringCount
                            length++
                        }
                        last = i + recurringCount - 1
                    }
                }
            }
            if (!found) {
                result[size] = array[i]
                size++
                length = 1
                last = i
            }
            // Only the frame at `i` is recorded, so the other frames of a skipped cycle keep their
            // older indices.
            seen[e] = i
            i = last + 1
        }
        val trimmed = Array(size) { result[it]!! }
        // When nothing was dropped, the input array itself is returned instead of the copy.
        return if (size < array.size) trimmed else array
    }

    public override fun onScrollLimit(position: Int, offsetX: Int, offsetY: Int, isTransient: Boolean) {}

    public override fun onScrollProgress(position: Int, offsetX: Int, offsetY: Int, duration: Int) {}

    public override fun b(value: Long): Long {
        return value
    }

    fun registerContextual(kClass: KClass<*>, typeArgumentsSerializers: List<*>) {
    }

    public override fun transform(input: Any?): Any {
        // Any input other than a `TextElement` fails the cast with ClassCastException.
        val trDocument = input as TextElement
        val document = RecognizedText(
            trDocument.getText(), trDocument.getBounds(), trDocument.getLines(), trDocument.getLanguage()
        )
        trDocument.getConfidence()
        trDocument.getAngle()
        val symbols = trDocument.getSymbols()
        // A null symbol list is replaced with an empty one before mapping.
        ListMapping.mapListView(symbols ?: ArrayList(), ElementMapper(3))
        return document
    }

    // ints are packed back into the two offsets
    public override fun restore(`in`: Any?): Any {
        // Reads the list from `save()` by position: id, title and text at 0 to 2, the high and low
        // ints of start at 3 and 4, those of end at 5 and 6, and extra at 7. The locals `width`,
        // `capacity` and `hex` hold the id, title and text.
        val data = `in` as List<*>
        val width = data[0] as Int
        val capacity = data[1] as String
        val hex = data[2] as String
        val leftTop = RefreshRoutesContinuation.pack(data[3] as Int, data[4] as Int)
        val rightBottom = RefreshRoutesContinuation.pack(data[5] as Int, data[6] as Int)
        val extra = data[7] as Long

        return ConfirmationAction(width, capacity, hex, leftTop, rightBottom, extra)
    }

    // each packed offset is split into its high and low ints
    public override fun save(encoder: SaverScope, value: Any?): Any {
        // Any value other than a `ConfirmationAction` fails the cast with ClassCastException.
        val action = value as ConfirmationAction
        val start = action.start
        BatchLambda.defaultValue
        val end = action.end
        // Example: a start of 0x0000000500000007 is stored as 5 and 7. A low half of 0xFFFFFFFF
        // becomes -1 after `toInt()`, and `restore()` gets that -1 back at the same position.
        val payload = arrayOf<Any?>(
            action.id,
            action.title,
            action.text,
            (start shr 32).toInt(),
            (start and 0xffffffffL).toInt(),
            (end shr 32).toInt(),
            (end and 0xffffffffL).toInt(),
            action.extra
        )
        // The array is spread into a List because `restore()` casts its input to List.
        return listOf(*payload)
    }

    public companion object {

        /**
         * One shared instance per kind from 9 to 25, where each name gives the type that `get()`
         * returns for it.
         */
        @JvmField
        val FLAG_BOOLEAN_9 = FlagFactory(9)
        @JvmField
        val FLAG_STRING_10 = FlagFactory(10)
        @JvmField
        val FLAG_STRING_11 = FlagFactory(11)
        @JvmField
        val FLAG_LONG_12 = FlagFactory(12)
        @JvmField
        val FLAG_LONG_13 = FlagFactory(13)
        @JvmField
        val FLAG_LONG_14 = FlagFactory(14)
        @JvmField
        val FLAG_LONG_15 = FlagFactory(15)
        @JvmField
        val FLAG_LONG_16 = FlagFactory(16)
        @JvmField
        val FLAG_DOUBLE_17 = FlagFactory(17)
        @JvmField
        val FLAG_INT_18 = FlagFactory(18)
        @JvmField
        val FLAG_STRING_19 = FlagFactory(19)
        @JvmField
        val FLAG_INT_20 = FlagFactory(20)
        @JvmField
        val FLAG_LONG_21 = FlagFactory(21)
        @JvmField
        val FLAG_BOOLEAN_22 = FlagFactory(22)
        @JvmField
        val FLAG_BOOLEAN_23 = FlagFactory(23)
        @JvmField
        val FLAG_BOOLEAN_24 = FlagFactory(24)
        @JvmField
        val FLAG_BOOLEAN_25 = FlagFactory(25)

        @JvmStatic
        public fun createFromStyle(context: Context, styleResId: Int): FlagFactory {

            // The condition is false for a `styleResId` of 0, and it is checked before
            // `obtainStyledAttributes` is called.
            FacilityUsageAdapter.checkArgument(
                "Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0
            )
            val styledAttributes = context.obtainStyledAttributes(styleResId, R.styleable.MaterialCalendarItem)
            // Indices 0, 2, 1 and 3 are read as start, top, end and bottom, so the Rect gets start
            // as its left edge and end as its right edge.
            val backgroundInsetStart = styledAttributes.getDimensionPixelOffset(0, 0)
            val backgroundInsetTop = styledAttributes.getDimensionPixelOffset(2, 0)
            val backgroundInsetEnd = styledAttributes.getDimensionPixelOffset(1, 0)
            val backgroundInsetBottom = styledAttributes.getDimensionPixelOffset(3, 0)
            val backgroundInsets = Rect(
                backgroundInsetStart,
                backgroundInsetTop,
                backgroundInsetEnd,
                backgroundInsetBottom
            )
            // Colors come from indices 4, 9 and 7, the stroke width from index 8, and the shape's
            // two resource ids from indices 5 and 6.
            val backgroundColorStateList = ThemeAttrs.resolveColorStateList(context, styledAttributes, 4)
            val itemColor = ThemeAttrs.resolveColorStateList(context, styledAttributes, 9)
            val textColor = ThemeAttrs.resolveColorStateList(context, styledAttributes, 7)
            val strokeWidth = styledAttributes.getDimensionPixelSize(8, 0)
            val shapeAppearanceModel = ShapeAppearanceModel.builder(
                context, styledAttributes.getResourceId(5, 0),
                styledAttributes.getResourceId(6, 0)
            ).build()
            // The typed array must not be read after `recycle()`, so every attribute is resolved
            // above this line.
            styledAttributes.recycle()

            // The result has kind 4, so its `get()` takes the else branch.
            val style = FlagFactory(4)
            // These checks run on the values already copied into the Rect, so the recycled array
            // is not touched.
            FacilityUsageAdapter.checkNonNegative(backgroundInsets.left)
            FacilityUsageAdapter.checkNonNegative(backgroundInsets.top)
            FacilityUsageAdapter.checkNonNegative(backgroundInsets.right)
            FacilityUsageAdapter.checkNonNegative(backgroundInsets.bottom)
            return style
        }

        @JvmStatic
        public fun hexToBytes(hexString: String): CollectRouteMapStateBlock {
            // An odd length fails `require` with IllegalArgumentException before any byte is
            // built.
            require(hexString.length % 2 == 0) { "Unexpected hex string: $hexString" }

            val byteArray = ByteArray(hexString.length / 2)
            for (i in byteArray.indices) {
                val firstDigit = HexDigits.decode(hexString[i * 2])
                val secondDigit = HexDigits.decode(hexString[i * 2 + 1])
                // Each pair of digits gives one byte. If the digits decode to 1 and 15, the octet
                // is 1 shl 4 + 15 = 31, and a value of 255 becomes -1 after `toByte()`.
                val octet = firstDigit.shl(4) + secondDigit
                byteArray[i] = octet.toByte()
            }
            return CollectRouteMapStateBlock(byteArray)
        }

        @JvmStatic
        public fun stringToBytes(string: String): CollectRouteMapStateBlock {
            val element = CollectRouteMapStateBlock(string.toByteArray(Charsets.UTF_8))
            // The source string is kept in `utf8` alongside its encoded bytes.
            element.utf8 = string
            return element
        }

        @JvmStatic
        public fun registerClass(polyBase: FlagFactory, kClass: KClass<*>) {
            // Registers the class with an empty list of type-argument serializers.
            polyBase.registerContextual(kClass, emptyList<Any?>())
        }

        // -1234567890 stands for the whole array
        @JvmStatic
        public fun wrapBytes(byteCount: Int, source: ByteArray): CollectRouteMapStateBlock {
            // Every other `byteCount` is passed to the check unchanged.
            val byteCount = if (byteCount == -1234567890) source.size else byteCount
            BufferFactory.checkOffsetAndCount(source.size, 0, byteCount)
            // `copyOfRange` copies the first `byteCount` bytes, so later writes to `source` do not
            // reach the result.
            return CollectRouteMapStateBlock(source.copyOfRange(0, byteCount))
        }

    }
}
