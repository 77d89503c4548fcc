/*
 * Reads and writes Stock2 from ticket_kind_cd and num, each an Int handled through c_2.b. w loops
 * on reader.G0(fieldNames), then calls missingField for ticket_kind_cd and after that for num, so
 * both keys are required and an absent ticket_kind_cd is reported first. H follows the same steps
 * as SaleUsageLinkAdapter2: P0 for the first key, then ParcelUtils.writeValueBeforeName with the
 * first value and the name num, then c_2.b for the num value.
 */
package app.graphql.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.Stock2
import util.ParcelUtils
import com.apollographql.apollo3.api.missingField

object TicketNumAdapter2: a_2<Stock2> {
    val fieldNames = listOf("ticket_kind_cd", "num")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Stock2 {
        var ticketKindCd: Int? = null
        var num: Int? = null

        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> ticketKindCd = c_2.b.w(reader, customScalarAdapters)
                1 -> num = c_2.b.w(reader, customScalarAdapters)
                else -> break
            }
        }

        if (ticketKindCd == null) {
            missingField(reader, "ticket_kind_cd")
        }

        if (num == null) {
            missingField(reader, "num")
        }

        // Stock2 takes its arguments by position, with the ticket kind code first.
        return Stock2(
            ticketKindCd,
            num
        )
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Stock2) {
        writer.P0("ticket_kind_cd")
        ParcelUtils.writeValueBeforeName(value.ticketKindCd, c_2.b, writer, customScalarAdapters, "num")
        c_2.b.H(writer, customScalarAdapters, value.num)
    }
}
