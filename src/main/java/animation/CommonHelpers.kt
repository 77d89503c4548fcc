/*
 * Groups stateless helpers that callers use in place of repeated inline code: protobuf size sums,
 * integer scale-and-offset arithmetic, hash steps, StringBuilder concatenation, parameter null
 * checks before building an inflater or an exception, Compose remember and modifier steps, and
 * event reporting. No member keeps state between calls. Any state touched is the builder, map,
 * composer or controller the caller passes in. Helpers that take a StringBuilder append to it in
 * place and then return its whole contents.
 */
package animation

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.gms.internal.ads.o60_2
import java.util.Arrays
import kotlin.jvm.internal.Intrinsics
import animation.AnimationController
import validation.Validators
import app.core2.u6_2

object CommonHelpers {
    /**
     * The clock is reset before the seek, so seekTo runs against the freshly reset clock and not
     * the old one.
     */
    fun restartAt(controller: AnimationController, millis: Long) {
        controller.clock().reset()
        controller.seekTo(millis)
    }

    /**
     * Adds the tag size of field number a to two sizes the caller has already computed; for
     * example, field 1 has a one-byte tag, so (1, 3, 2) gives 1 + 3 + 2 = 6.
     */
    fun computeSize3(a: Int, b: Int, c: Int): Int = androidx.glance.appwidget.protobuf.CodedOutputStream.computeTagSize(a) + b + c

    /**
     * Multiplies before dividing, so less precision is lost: (7, 3, 2, 1) gives 21 / 2 = 10, then
     * 10 + 1 = 11. A divisor of 0 throws ArithmeticException, and a large value * multiplier wraps
     * around before the division.
     */
    fun scaleAndAdd(value: Int, multiplier: Int, divisor: Int, add: Int): Int = value * multiplier / divisor + add

    /**
     * Adds the varint size of a, which is 1 to 5 bytes, to three other sizes; a = 300 needs 2
     * bytes, so (300, 1, 1, 1) gives 5, and a negative a counts as unsigned, taking 5 bytes.
     */
    fun computeSize4(a: Int, b: Int, c: Int, d: Int): Int = androidx.glance.appwidget.protobuf.CodedOutputStream.computeUInt32SizeNoTag(a) + b + c + d

    /**
     * Int.hashCode is the value itself, so this is (component + seed) * multiplier; for example,
     * (4, 1, 31) gives 155.
     */
    @JvmStatic
    fun hashAndMultiply(component: Int, seed: Int, multiplier: Int): Int = (component.hashCode() + seed) * multiplier

    /**
     * Divides first, so the remainder is dropped before scaling: (7, 2, 3, 1) gives 3 * 3 + 1 =
     * 10, where scaleAndAdd gives 11.
     */
    fun divMulAdd(value: Int, divisor: Int, multiplier: Int, add: Int): Int = value / divisor * multiplier + add

    /**
     * The list's hashCode depends on its elements, so two lists with equal contents give the same
     * result.
     */
    fun hashListMul(escaped: ArrayList<*>, index: Int, multiplier: Int): Int = (escaped.hashCode() + index) * multiplier

    /**
     * paramName is the name reported in the NullPointerException if parent is null; the inflater
     * is taken from the parent's context.
     */
    fun inflaterFrom(parent: ViewGroup, paramName: String): LayoutInflater {
        Intrinsics.checkNotNullParameter(parent, paramName)
        return LayoutInflater.from(parent.context)
    }

    /**
     * Creates a new source on every call and stores it as the composer's remembered value, then
     * returns that same instance.
     */
    fun createCollector(composer: s2.i0_2): androidx.compose.foundation.interaction.MutableInteractionSource {
        val source = androidx.compose.foundation.interaction.MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }

    /**
     * The result of the call built on first is not returned; only the modifier built from second
     * and secondVal comes back.
     */
    fun applyPair(first: androidx.compose.ui.Modifier, firstVal: Float, composer: s2.i0_2, second: androidx.compose.ui.Modifier, secondVal: Float): androidx.compose.ui.Modifier {
        k1.d_2.d(k1.k2.e(first, firstVal), composer)
        return k1.k2.d(second, secondVal)
    }

    fun castFailure(value: Any): ClassCastException {
        return ClassCastException()
    }

    /**
     * type and viewModelClass are the names reported when entry or item is null; the exception is
     * returned, not thrown, so the caller throws it.
     */
    fun newIllegalState(entry: com.apollographql.apollo3.api.json.JsonReader, type: String, item: com.apollographql.apollo3.api.CustomScalarAdapters, viewModelClass: String, message: String): IllegalStateException {
        Intrinsics.checkNotNullParameter(entry, type)
        Intrinsics.checkNotNullParameter(item, viewModelClass)
        return IllegalStateException(message)
    }

    /**
     * For example, ("(", 3, ",", 4) gives "(3,4".
     */
    fun concatIntPair(value: Int, second: Int, prefix: String, separator: String): String = prefix + value + separator + second

    /**
     * For example, ("[", 1, "..", 2, "]") gives "[1..2]".
     */
    @JvmStatic
    fun concatFive(value: Int, second: Int, prefix: String, mid: String, suffix: String): String = prefix + value + mid + second + suffix

    /**
     * The builder is mutated, and the whole of its contents is returned, including anything
     * appended before this call.
     */
    @JvmStatic
    fun appendIntString(value: Int, suffix: String, builder: StringBuilder): String = builder.append(value).append(suffix).toString()

    fun appendLongString(value: Long, suffix: String, builder: StringBuilder): String = builder.append(value).append(suffix).toString()

    fun concatLong(prefix: String, value: Long): String = prefix + value

    /**
     * The list is rendered through its toString, so ("<", ">", listOf(1, 2)) gives "<[1, 2]>".
     */
    fun concatWithList(prefix: String, suffix: String, list: List<*>): String = prefix + list + suffix

    /**
     * A null first is appended as the text "null".
     */
    fun appendTwo(builder: StringBuilder, first: String?, second: String): String = builder.append(first).append(second).toString()

    fun appendFour(builder: StringBuilder, a: String, b: String, c: String, d2: String): String = builder.append(a).append(b).append(c).append(d2).toString()

    fun appendWithList(builder: StringBuilder, prefix: String, list: String, position: List<*>, rest: String): String = builder.append(prefix).append(list).append(position).append(rest).toString()

    /**
     * The Boolean is appended as "true" or "false" before the separator.
     */
    fun appendBoolChar(builder: StringBuilder, value: Boolean, separator: Char): String = builder.append(value).append(separator).toString()

    /**
     * Only the first count values are used; a count larger than the array pads with nulls, which
     * format as "null". The locale parameter is the expression name passed to the not-null check,
     * and the default locale applies. For example, (["a","b","c"], 2, "%s-%s") gives "a-b".
     */
    fun formatString(values: Array<Any?>, count: Int, format: String, locale: String): String {
        val result = String.format(format, *Arrays.copyOf(values, count))
        Intrinsics.checkNotNullExpressionValue(result, locale)
        return result
    }

    /**
     * Returns the builder so callers can keep appending; ("m","a","b","c",5) gives "mab5c".
     */
    fun buildFive(mode: String, a: String, b: String, c: String, d: Int): StringBuilder {
        val current = StringBuilder(mode).append(a).append(b).append(d).append(c)
        return current
    }

    @JvmStatic
    fun buildFiveStrings(builder: String, importance: String, name: String, description: String, soundUri: String): StringBuilder = StringBuilder().append(builder).append(importance).append(name).append(description).append(soundUri)

    /**
     * Makes one check call per value, in argument order.
     */
    fun validateAll(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
        Validators.check(first)
        Validators.check(second)
        Validators.check(third)
        Validators.check(fourth)
        Validators.check(fifth)
    }

    /**
     * The message passed along is builder followed by time, and duration goes as the first
     * argument.
     */
    fun logMessage(time: Int, builder: String, duration: String) {
        o60_2.l(duration, StringBuilder(builder).append(time).toString())
    }

    /**
     * Existing values under either key are overwritten; if both keys are equal, second wins.
     */
    fun putTwoInts(first: Int, statsMap: HashMap<String, Int>, statsKey: String, second: Int, lastActiveKey: String) {
        statsMap[statsKey] = first
        statsMap[lastActiveKey] = second
    }

    /**
     * Passes parsed on first, then the map name and params, in that order.
     */
    fun reportMetric(component: com.google.firebase.perf.metrics.h_2, parsed: Array<out Any?>, mapName: String, params: Map<*, *>) {
        com.google.firebase.perf.metrics.h_2.D(parsed)
        u6_2.a(mapName, params)
    }

    /** [reportMetric] as app.analytics4.AnalyticsLogger calls it: the facade by its type name, the event and its parameters by name. */
    @JvmStatic
    fun reportMetric(facade: com.google.firebase.perf.metrics.h_2.Companion, vararg parsed: Any?, eventName: String, params: Map<*, *>) {
        com.google.firebase.perf.metrics.h_2.D(*parsed)
        u6_2.a(eventName, params)
    }

    /** [reportMetric] as the login events call it, with the log facade under its app.perf name. */
    @JvmStatic
    fun trackEvent(tracker: app.perf.PerfLogger, parsed: Array<Any?>, eventName: String, params: Map<*, *>) {
        com.google.firebase.perf.metrics.h_2.D(parsed)
        u6_2.a(eventName, params)
    }

    /**
     * Nothing is returned; the builder is changed in place in the order a, b, mode, c.
     */
    fun appendInts(builder: StringBuilder, a: Int, b: String, mode: Int, c: String) {
        builder.append(a).append(b).append(mode).append(c)
    }
}
