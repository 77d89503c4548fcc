/*
 * Maps Hold to and from JSON using snake_case keys (ticket_kind_cd, ticket_kind_name, num), while
 * the Kotlin properties use camelCase. All three fields are required: read uses non-null adapters
 * and checks every field after the loop, and write emits the same keys in the same order.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.Hold
import com.apollographql.apollo3.api.missingField

object TicketKindAdapter2: Adapter<Hold> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Hold {
        var ticketKindCd: Int? = null
        var ticketKindName: String? = null
        var num: Int? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> ticketKindCd = Adapters.intAdapter.read(reader, customScalarAdapters)
                    1 -> ticketKindName = Adapters.stringAdapter.read(reader, customScalarAdapters)
                    2 -> num = Adapters.intAdapter.read(reader, customScalarAdapters)
                    else -> break
                }
            }
            // These checks run only once the loop ends, in the order ticketKindCd, ticketKindName,
            // num. The first absent key makes missingField throw with that JSON key name, so an
            // object missing all three reports ticket_kind_cd.
            return Hold(
                ticketKindCd = ticketKindCd ?: missingField(reader, "ticket_kind_cd"),
                ticketKindName = ticketKindName ?: missingField(reader, "ticket_kind_name"),
                num = num ?: missingField(reader, "num")
            )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Hold) {
        writer.name("ticket_kind_cd")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.ticketKindCd)
        writer.name("ticket_kind_name")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.ticketKindName)
        writer.name("num")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.num)
    }

    private val FIELD_NAMES = listOf(
        "ticket_kind_cd",
        "ticket_kind_name",
        "num",
    )
}
