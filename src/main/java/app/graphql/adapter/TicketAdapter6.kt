/*
 * Converts a Hold between Kotlin and a JSON object with four keys: two required ints and two
 * optional nested values. w reads ticket_key as a list of TicketPair through SaleLinkAdapter and
 * usage_extends through TicketKindNumberAdapter, then builds the Hold. H writes the four keys in
 * the same order with the same wrappings.
 */
package app.graphql.adapter

import app.ticket9.Hold
import app.ticket9.TicketKey
import app.ticket9.UsageExtends
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import app.ticket9.TicketPair

object TicketAdapter6 : a_2<Hold> {
    override fun w(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Hold {
        var ticketKindCd: Int? = null
        var num: Int? = null
        // Named ticketKeys locally, but stored in the Hold's ticketKey property and read from the
        // JSON key "ticket_key".
        var ticketKeys: List<TicketPair>? = null
        var usageExtends: UsageExtends? = null
        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> ticketKindCd = c_2.b.w(reader, customScalarAdapters)
                1 -> num = c_2.b.w(reader, customScalarAdapters)
                // The wrapping c_2.b(c_2.a(c_2.c(SaleLinkAdapter, false))) must match the one H
                // uses for ticket_key exactly.
                2 -> ticketKeys = c_2.b(c_2.a(c_2.c(
                    SaleLinkAdapter,
                    false
                ))).w(reader, customScalarAdapters)
                3 -> usageExtends =
                    c_2.b(c_2.c(TicketKindNumberAdapter, false))
                        .w(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only ticket_kind_cd and num are enforced. A JSON object holding just those two builds a
        // Hold with ticketKey and usageExtends null, while one lacking num reaches
        // missingField(reader, "num").
        return Hold(
            ticketKindCd = ticketKindCd ?: missingField(
                reader,
                "ticket_kind_cd"
            ),
            num = num ?: missingField(reader, "num"),
            ticketKey = ticketKeys,
            usageExtends = usageExtends
        )
    }

    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Hold,
    ) {
        writer.P0("ticket_kind_cd")
        c_2.b.H(writer, customScalarAdapters, value.ticketKindCd)
        writer.P0("num")
        c_2.b.H(writer, customScalarAdapters, value.num)
        writer.P0("ticket_key")
        c_2.b(c_2.a(c_2.c(SaleLinkAdapter, false)))
            .H(writer, customScalarAdapters, value.ticketKey)
        writer.P0("usage_extends")
        c_2.b(c_2.c(TicketKindNumberAdapter, false))
            .H(writer, customScalarAdapters, value.usageExtends)
    }

    /**
     * Indices 0 to 3 of this list are the branch numbers in w.
     */
    val fieldNames = listOf(
        "ticket_kind_cd",
        "num",
        "ticket_key",
        "usage_extends",
    )
}
