/*
 * Converts a JSON object with a required integer status and an optional message into ReviewInfo
 * and back. If status never appears, missingField is called rather than returning a ReviewInfo.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.intAdapter
import app.bff.param.nullableStringAdapter
import app.ticket2.ReviewInfo
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StatusResponseAdapter : Adapter<ReviewInfo> {
    val RESPONSE_FIELD_NAMES = listOf("status", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReviewInfo {
        var statusOut: Int? = null
        var messageOut: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELD_NAMES)) {
                // Uses intAdapter rather than nullableIntAdapter, so status is read as a non-null
                // integer.
                0 -> statusOut = intAdapter.fromJson(reader, customScalarAdapters)
                1 -> messageOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // statusOut is null only when the status key was absent. message may stay null.
        return ReviewInfo(
                status = statusOut ?: missingField(reader, "status"),
                message = messageOut,
        )
    }

    /**
     * Writes status then message, inside an object the caller has opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReviewInfo) {

        writer.name("status")
        intAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("message")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.message)

    }
}
