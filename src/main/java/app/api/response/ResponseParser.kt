/*
 * Reads the processing code and message out of a JSON response body and decides from the HTTP
 * status and that code whether a call should be retried. parseProcResult handles two layouts: a
 * GraphQL body with data.<operation>.procCode/msg, and a flat body with procCode/procMsg.
 * shouldRetry takes the code it produces.
 */
package app.api.response

import json.EnumNameMap
import kotlinx.serialization.json.JsonElement
import json.JsonElements
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

object ResponseParser {

    /**
     * With a 2xx status, any code in this set makes shouldRetry return false.
     */
    val ignoredResponseCodes =
        setOf("209", "109", "409", "900", "419", "119", "902")
    /**
     * With a 2xx status, codes that parse to 0..99 make shouldRetry return false, so they are not
     * retried.
     */
    val retryCodeRange = 0..99

    /**
     * Returns (null, null) for null input, for a body that is not a JSON object, and for any
     * exception thrown while reading.
     */
    fun parseProcResult(response: String?): Pair<String?, String?> {
        if (response == null) return Pair(null, null)
        return runCatching {
            val jsonElement = EnumNameMap.instance.parse(response) as? JsonObject
                ?: return Pair(null, null)

            // GraphQL responses nest the result under data.<operation name>
            if (jsonElement.containsKey("data")) {
                val data = jsonElement["data"] as? JsonObject
                // Only the first key under data is read;
                // {"data":{"couponSetsDetail":{"procCode":"0","msg":"ok"}}} yields ("0", "ok").
                val operationKey = data?.keys?.firstOrNull()
                val operationData = operationKey?.let { data?.get(it) as? JsonObject }
                Pair(
                    (operationData?.get("procCode") as? JsonElement)?.toStringValue(),
                    (operationData?.get("msg") as? JsonElement)?.toStringValue()
                )
            } else {
                Pair(
                    (jsonElement["procCode"] as? JsonElement)?.toStringValue(),
                    (jsonElement["procMsg"] as? JsonElement)?.toStringValue()
                )
            }
        }.getOrNull() ?: Pair(null, null)
    }

    /**
     * JsonNull maps to null, and so does any element whose primitive conversion throws.
     */
    fun JsonElement.toStringValue(): String? {
        return when (this) {
            is JsonNull -> null
            else -> runCatching { JsonElements.toPrimitive(this).content }.getOrNull()
        }
    }

    /**
     * With status 200, code "5" or "409" gives false, code "150" gives true, and a null code gives
     * false. Status 503 gives false, and any other non-2xx status such as 404 gives true.
     */
    fun shouldRetry(statusCode: Int, code: String?): Boolean {
        return when (statusCode) {
            in 200..299 -> {
                if (code == null) return false
                // Numeric codes 0..99 count as success
                val codeInt = code.toIntOrNull()
                if (codeInt != null && codeInt in retryCodeRange) return false
                !ignoredResponseCodes.contains(code)
            }
            503 -> false
            else -> true
        }
    }
}
