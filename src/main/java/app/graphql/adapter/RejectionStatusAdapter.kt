/*
 * Converts a ReviewStatus to and from a JSON object with an integer "status" and a string
 * "rejection_reason", both required when reading. write routes status through writeRequired,
 * naming "rejection_reason" as the key that comes next, and then writes the reason value directly.
 * read fills both values from whichever keys arrive and fails through missingField if either is
 * absent.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.ReviewStatus
import com.apollographql.apollo3.api.missingField
import util.writeRequired

internal object RejectionStatusAdapter : Adapter<ReviewStatus> {
    private val RESPONSE_NAMES = listOf(
        "status",
        "rejection_reason",
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReviewStatus) {
        writer.name("status")
        Adapters.intAdapter.writeRequired(value.status, writer, customScalarAdapters, "rejection_reason")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.rejectionReason)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReviewStatus {
        var status: Int? = null
        var rejectionReason: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> status = Adapters.intAdapter.read(reader, customScalarAdapters)
                1 -> rejectionReason = Adapters.stringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // status is checked first, so a payload missing both keys reports "status".
        return ReviewStatus(
            checkNotNull(status) { missingField(reader, "status") },
            checkNotNull(rejectionReason) { missingField(reader, "rejection_reason") },
        )
    }
}
