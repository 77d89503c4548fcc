package tracking

import app.core2.u6_2

/** Analytics events under this name (the home's my-ticket tap), sent as CommonHelpers.reportMetric sends them. */
object EventTracker {
    /** The parameters of the event [eventName], under the key [nameKey]. */
    fun createParams(eventName: String, nameKey: String, valueKey: String): Map<String, Any?> = mapOf(nameKey to eventName)

    fun track(tree: Any, parsed: Array<Any>, eventName: String, params: Map<String, Any?>) = u6_2.a(eventName, params)
}
