/*
 * Converts TicketNotice to and from a JSON object holding three lists, five integers and one
 * boolean under snake_case keys. H writes all nine keys in FIELD_NAMES order. w assigns each key
 * it reads to a typed local and builds TicketNotice once a G0 result matches no branch, so any
 * absent key becomes null. The lists for unused tickets, used tickets and ticket keys each use a
 * nested c_2 chain around their own element adapter, repeated identically on the read side.
 */
package app.graphql.adapter3

import app.ticket2.TicketNotice
import app.ticket2.UnusedTicketInfo
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.SaleAndUsageLinkData
import app.ticket2.UsedTicketInfo2

object TicketSummaryAdapter2 : a_2<TicketNotice> {
    /**
     * The branches in w rely on this index order: 0, 2 and 4 are lists, 7 is the boolean qr_flg,
     * and the rest are integers. Reordering this list without renumbering the branches would route
     * values into the wrong variables.
     */
    val FIELD_NAMES = listOf(
        "unused_ticket_info",
        "imminent_invalidity_ticket_size",
        "used_ticket_info",
        "expiring_soon_ticket_size",
        "ticket_key",
        "type",
        "type_detail",
        "qr_flg",
        "qr_type",
    )

    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TicketNotice,
    ) {
        writer.P0("unused_ticket_info")
        // Unused entries go through TicketStatusAdapter and come back as UnusedTicketInfo items.
        // The used list further down uses TicketStatusAdapter2 and UsedTicketInfo2, so the two
        // status adapters must not be swapped.
        c_2.b(c_2.a(c_2.b(c_2.c(TicketStatusAdapter, false)))).H(writer, customScalarAdapters, value.unusedTicketInfo)
        writer.P0("imminent_invalidity_ticket_size")
        c_2.h.H(writer, customScalarAdapters, value.imminentInvalidityTicketSize)
        writer.P0("used_ticket_info")
        c_2.b(c_2.a(c_2.b(c_2.c(TicketStatusAdapter2, false)))).H(writer, customScalarAdapters, value.usedTicketInfo)
        writer.P0("expiring_soon_ticket_size")
        c_2.h.H(writer, customScalarAdapters, value.expiringSoonTicketSize)
        writer.P0("ticket_key")
        c_2.b(c_2.a(c_2.b(c_2.c(SaleAndUsageLinkAdapter2, false)))).H(writer, customScalarAdapters, value.ticketKey)
        writer.P0("type")
        c_2.h.H(writer, customScalarAdapters, value.type)
        writer.P0("type_detail")
        c_2.h.H(writer, customScalarAdapters, value.typeDetail)
        // qr_flg is the only non-integer scalar here and uses c_2.i on both sides, while the other
        // scalars use c_2.h.
        writer.P0("qr_flg")
        c_2.i.H(writer, customScalarAdapters, value.qrFlg)
        writer.P0("qr_type")
        c_2.h.H(writer, customScalarAdapters, value.qrType)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketNotice {
        var __unusedTicketInfo: List<UnusedTicketInfo?>? = null
        var __imminentInvalidityTicketSize: Int? = null
        var __usedTicketInfo: List<UsedTicketInfo2?>? = null
        var __expiringSoonTicketSize: Int? = null
        var __ticketKey: List<SaleAndUsageLinkData?>? = null
        var __type: Int? = null
        var __typeDetail: Int? = null
        // This starts as null, so a TicketNotice read without qr_flg carries null rather than
        // false.
        var __qrFlg: Boolean? = null
        var __qrType: Int? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                0 -> __unusedTicketInfo = c_2.b(c_2.a(c_2.b(c_2.c(TicketStatusAdapter, false)))).w(reader, customScalarAdapters)
                1 -> __imminentInvalidityTicketSize = c_2.h.w(reader, customScalarAdapters)
                2 -> __usedTicketInfo = c_2.b(c_2.a(c_2.b(c_2.c(TicketStatusAdapter2, false)))).w(reader, customScalarAdapters)
                3 -> __expiringSoonTicketSize = c_2.h.w(reader, customScalarAdapters)
                4 -> __ticketKey = c_2.b(c_2.a(c_2.b(c_2.c(SaleAndUsageLinkAdapter2, false)))).w(reader, customScalarAdapters)
                5 -> __type = c_2.h.w(reader, customScalarAdapters)
                6 -> __typeDetail = c_2.h.w(reader, customScalarAdapters)
                7 -> __qrFlg = c_2.i.w(reader, customScalarAdapters)
                8 -> __qrType = c_2.h.w(reader, customScalarAdapters)
                else -> break
            }
        }
        return TicketNotice(
            unusedTicketInfo = __unusedTicketInfo,
            imminentInvalidityTicketSize = __imminentInvalidityTicketSize,
            usedTicketInfo = __usedTicketInfo,
            expiringSoonTicketSize = __expiringSoonTicketSize,
            ticketKey = __ticketKey,
            type = __type,
            typeDetail = __typeDetail,
            qrFlg = __qrFlg,
            qrType = __qrType,
        )
    }
}
