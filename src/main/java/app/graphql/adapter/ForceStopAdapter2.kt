/*
 * Maps a ForceStopTicket to and from a flat JSON object of four scalar keys, two strings and two
 * Ints. write emits them in RESPONSE_NAMES order, and read gathers them in any order before
 * building the ticket, so both directions use the same key spellings.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ForceStopTicket
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Every field is required. The two strings and two Ints use non-null adapters on write, and read
 * sends any absent key to missingField.
 */
object ForceStopAdapter2 : Adapter<ForceStopTicket> {
    /**
     * Index order here is what the when branches in read rely on: force_stop_at is 0,
     * ticket_kind_cd 1, num 2 and ticket_kind_name 3.
     */
    val RESPONSE_NAMES = listOf("force_stop_at", "ticket_kind_cd", "num", "ticket_kind_name")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ForceStopTicket) {
        writer.name("force_stop_at")
        Adapters.string.write(writer, customScalarAdapters, value.forceStopAt)
        writer.name("ticket_kind_cd")
        Adapters.int.write(writer, customScalarAdapters, value.ticketKindCd)
        writer.name("num")
        Adapters.int.write(writer, customScalarAdapters, value.num)
        writer.name("ticket_kind_name")
        Adapters.string.write(writer, customScalarAdapters, value.ticketKindName)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ForceStopTicket {
        var forceStopAt: String? = null
        var ticketKindCd: Int? = null
        var num: Int? = null
        var ticketKindName: String? = null

        // Keys not in RESPONSE_NAMES are passed over by selectName, and a repeated key overwrites
        // the earlier value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> forceStopAt = Adapters.string.read(reader, customScalarAdapters)
                1 -> ticketKindCd = Adapters.int.read(reader, customScalarAdapters)
                2 -> num = Adapters.int.read(reader, customScalarAdapters)
                3 -> ticketKindName = Adapters.string.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The checks run in argument order, so when several keys are absent the error names the
        // first of them, e.g. force_stop_at rather than num.
        return ForceStopTicket(
            forceStopAt = forceStopAt
                ?: missingField(reader, "force_stop_at"),
            ticketKindCd = ticketKindCd
                ?: missingField(reader, "ticket_kind_cd"),
            num = num
                ?: missingField(reader, "num"),
            ticketKindName = ticketKindName
                ?: missingField(reader, "ticket_kind_name")
        )
    }
}
