/*
 * Converts TicketDetailData, a wrapper with a single ticketDetail field, to and from JSON. Both
 * directions pass the nested value to Adapters.c(TicketResultAdapter2, false), so this adapter
 * itself handles only the outer key.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.TicketDetail
import app.ticket9.TicketDetailData

object TicketDetailAdapter : Adapter<TicketDetailData> {

    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TicketDetailData
    ) {
        writer.name("ticketDetail")
        // The same wrapped adapter is built here and in w, so writing and reading use one nested
        // format.
        Adapters.c(TicketResultAdapter2, false).H(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value.ticketDetail
        )
    }

    override fun w(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TicketDetailData {
        var ticketDetail: TicketDetail? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> ticketDetail = Adapters.c(TicketResultAdapter2, false).w(
                    reader = reader,
                    customScalarAdapters = customScalarAdapters
                )
                else -> break
            }
        }
        // ticketDetail is required. If the key never appears, missingField ends the read instead
        // of returning a null detail.
        return TicketDetailData(
            ticketDetail = ticketDetail ?: missingField(reader, "ticketDetail")
        )
    }

    val RESPONSE_NAMES = listOf("ticketDetail")
}
