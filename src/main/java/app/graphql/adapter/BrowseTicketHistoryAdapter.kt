package app.graphql.adapter

import app.ticket9.BrowseTicketHistory
import app.ticket9.BrowseTicketHistoryData
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Carries a single "browseTicketHistory" key. H and w both go through the same
 * TicketResultAdapter wrapper, so a change to one must be made in the other.
 */
object BrowseTicketHistoryAdapter : a_2<BrowseTicketHistoryData> {
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BrowseTicketHistoryData) {
        writer.P0("browseTicketHistory")
        c_2.c(TicketResultAdapter, false).H(writer, customScalarAdapters, value.browseTicketHistory)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BrowseTicketHistoryData {
        var browseTicketHistory: BrowseTicketHistory? = null
        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> browseTicketHistory =
                    c_2.c(TicketResultAdapter, false).w(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the key never appears, the value comes from missingField with that wire name.
        return BrowseTicketHistoryData(
            browseTicketHistory = browseTicketHistory ?: missingField(reader, "browseTicketHistory")
        )
    }

    val fieldNames = listOf("browseTicketHistory")
}
