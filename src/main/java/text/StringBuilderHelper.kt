package text

/**
 * String steps that R8 outlined from the data classes' toString: a prefix, the values and the labels between
 * them, joined in the order of the parameters' names.
 */
object StringBuilderHelper {
    @JvmStatic
    fun prefixed(value: Any?, prefix: String): String = prefix + value

    @JvmStatic
    fun joinList(prefix: String, suffix: String, list: List<*>?): String = prefix + list + suffix

    @JvmStatic
    fun joinPair(prefix: String, first: Any?, mid: String, second: Any?, suffix: String): String =
        prefix + first + mid + second + suffix

    @JvmStatic
    fun joinPairValueFirst(first: Any?, prefix: String, mid: String, second: Any?, suffix: String): String =
        prefix + first + mid + second + suffix

    @JvmStatic
    fun startBuilder(prefix: String, first: Any?, mid: String, second: Any?, suffix: String): StringBuilder =
        StringBuilder(prefix).append(first).append(mid).append(second).append(suffix)

    @JvmStatic
    fun startBuilderValueFirst(first: Any?, prefix: String, mid: String, second: Any?, suffix: String): StringBuilder =
        startBuilder(prefix, first, mid, second, suffix)

    @JvmStatic
    fun appendFieldPair(builder: StringBuilder, first: Any?, mid: String, second: Any?, suffix: String) {
        builder.append(first).append(mid).append(second).append(suffix)
    }

    /** An analytics event's parameters: the event's name under [eventNameKey], and under [valueKey] the one [key] to [value]. */
    @JvmStatic
    fun buildFive(key: String, value: Any?, eventName: String, eventNameKey: String, valueKey: String): Map<String, Any?> =
        mapOf(eventNameKey to eventName, valueKey to mapOf(key to value))

    /** The parameters of an analytics event with no value of its own: the event's name under [eventNameKey], an empty map under [valueKey]. */
    @JvmStatic
    fun eventParams(eventName: String, eventNameKey: String, valueKey: String): Map<String, Any?> =
        mapOf(eventNameKey to eventName, valueKey to emptyMap<String, Any?>())

    /** Posts the event with its parameters, as animation.CommonHelpers.trackEvent does. */
    @JvmStatic
    fun sendEvent(tracker: app.perf.PerfLogger, parsed: Array<Any?>, eventName: String, params: Map<*, *>) =
        animation.CommonHelpers.trackEvent(tracker, parsed, eventName, params)
}
