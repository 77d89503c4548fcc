/*
 * Builds an analytics event from a name and a JSONObject or Map of values, classifies it once
 * during construction, and serialises it with toJSON. The init block fills a fresh values object
 * through JsonUtils. It then derives isInternal from the name and hasReservedKey from the value
 * keys, and both stay fixed for the event's lifetime. toJSON later stamps the creation time into
 * those same values.
 */
package analytics.events

import json.JsonEntryCopier
import json.JsonUtils
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject

open class Event(eventName: JSONable, values: JSONObject?, retryable: Boolean?) {

    val eventName: JSONable
    val values: JSONObject
    var retry: Boolean = false
    /**
     * Creation time in whole seconds since the epoch, taken once when the event is built.
     */
    val timestamp: Long = System.currentTimeMillis() / 1000L
    val reservedNames = listOf("_source", "_system", "any", "avg", "cache", "count", "count_sets", "date", "f_t", "first", "keys", "l_t", "last", "lrus", "max", "min", "o", "prev", "sets", "size", "span", "sum", "type", "v")
    val isInternal: Boolean
    val isRetryable: Boolean
    val hasReservedKey: Boolean

    constructor(eventName: JSONable, values: Map<*, *>?) : this(
        eventName,
        if (values != null) JSONObject(JsonUtils.prepareMap(values.mapValues { JsonUtils.toJsonValue(it.value) })) else null,
        null
    )

    init {
        val pattern = Pattern.compile("[^a-z0-9_]")
        this.eventName = eventName
        if (values != null) {
            val res = JSONObject()
            JsonUtils.forEachEntry(values, JsonEntryCopier(res, 0))
            this.values = res
        } else {
            this.values = JSONObject()
        }

        // A null retryable counts as true.
        isRetryable = retryable ?: true

        val name = eventName.value
        // Internal means a non-empty name that is not one of the three exempt names and that
        // either starts with an underscore or has a character outside lowercase letters, digits
        // and underscore. For example, "Purchase" and "_open" are internal, and "purchase_done" is
        // not.
        isInternal = (name.length != 0 && (name != FailureDetail.MessageReady.value && name != FailureDetail.MessageSuppressed.value && name != "_fetch_variables")) && (pattern.matcher(name).find() || name.startsWith("_"))
        if (this.values.length() != 0) {
            // A key counts as reserved if it starts with "$", contains a dot or is listed in
            // reservedNames, so {"a.b": 1} or {"sum": 2} sets the flag.
            this.hasReservedKey = JsonUtils.toMap(this.values).filter { (key, _) ->
                (key as String).startsWith("$") || (key as CharSequence).contains(".") || this.reservedNames.contains(key)
            }.entries.isNotEmpty()
        } else {
            this.hasReservedKey = false
        }
        if(this.values.length() != 0) {
            val nameValue = eventName.value
            when {
                nameValue == ProfileEventType.View.value -> {
                    this.values.optString("view_name")
                }
                nameValue == ProfileEventType.Identify.value -> {
                    this.values.optString("user_id")
                }
            }
        }
    }

    @Throws(JSONException::class)
    fun toJSON(retryable: Boolean): JSONObject {
        val jsonObject = JSONObject().put("event_name", this.eventName.value)
        // JSONObject.put returns the object it was called on, so _local_event_date is written into
        // this event's own values and stays there after the call.
        jsonObject.put("values", this.values.put("_local_event_date", this.timestamp))
        if (this.retry) {
            this.values.put("_retry", true)
        }
        if(retryable) {
            jsonObject.put("_is_retryable", this.isRetryable)
        }
        return jsonObject
    }
}
