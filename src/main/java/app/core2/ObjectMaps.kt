package app.core2

import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads a JSON object into maps and lists. Null for a null string or one that is no JSON object.
 */
fun String?.toObjectMap(): Map<String, Any?>? =
    this?.let { runCatching { JSONObject(it).toObjectMap() }.getOrNull() }

private fun JSONObject.toObjectMap(): Map<String, Any?> =
    keys().asSequence().associateWith { jsonValue(get(it)) }

private fun jsonValue(value: Any?): Any? = when (value) {
    is JSONObject -> value.toObjectMap()
    is JSONArray -> (0 until value.length()).map { jsonValue(value.get(it)) }
    JSONObject.NULL -> null
    else -> value
}
