/*
 * Maps a ticket summary response to and from TicketNoticeList. It carries three lists of entries,
 * two integer size fields, and several type and QR values. H writes all ten keys in a fixed order,
 * each list through its own element adapter (TicketStatusAdapter, TicketAdapter,
 * SaleAndUsageLinkAdapter). w gathers the keys in any order into nullable locals. Only procCode is
 * required when reading, and everything else may end up null.
 */
package app.graphql.adapter

import app.ticket9.TicketLink
import app.ticket9.UsedTicketInfo
import app.ticket9.TicketNoticeList
import app.ticket9.UnusedTicketInfo
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TicketListResponseAdapter : a_2<TicketNoticeList> {
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketNoticeList) {
        writer.P0("procCode")
        c_2.a.H(writer, customScalarAdapters, value.procCode)
        writer.P0("unused_ticket_info")
        // The list is wrapped three times. The variable types in w show that both the list and
        // each entry may be null, as in List<UnusedTicketInfo?>?.
        c_2.b(c_2.a(c_2.b(c_2.c(TicketStatusAdapter, false)))).H(writer, customScalarAdapters, value.unusedTicketInfo)
        writer.P0("imminent_invalidity_ticket_size")
        // Each size is written as its own integer value and is not derived from any list length in
        // this adapter.
        c_2.h.H(writer, customScalarAdapters, value.imminentInvalidityTicketSize)
        writer.P0("used_ticket_info")
        c_2.b(c_2.a(c_2.b(c_2.c(TicketAdapter, false)))).H(writer, customScalarAdapters, value.usedTicketInfo)
        writer.P0("expiring_soon_ticket_size")
        c_2.h.H(writer, customScalarAdapters, value.expiringSoonTicketSize)
        writer.P0("ticket_key")
        c_2.b(c_2.a(c_2.b(c_2.c(SaleAndUsageLinkAdapter, false)))).H(writer, customScalarAdapters, value.ticketKey)
        writer.P0("type")
        c_2.h.H(writer, customScalarAdapters, value.type)
        writer.P0("type_detail")
        c_2.h.H(writer, customScalarAdapters, value.typeDetail)
        writer.P0("qr_flg")
        // qr_flg is the only Boolean field and pairs with the c_2.i chain, while every integer
        // field here uses c_2.h. Read and write must keep the same pairing.
        c_2.i.H(writer, customScalarAdapters, value.qrFlg)
        writer.P0("qr_type")
        c_2.h.H(writer, customScalarAdapters, value.qrType)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketNoticeList {
        var procCode: String? = null
        var unusedTicketInfo: List<UnusedTicketInfo?>? = null
        var imminentInvalidityTicketSize: Int? = null
        var usedTicketInfo: List<UsedTicketInfo?>? = null
        var expiringSoonTicketSize: Int? = null
        var ticketKey: List<TicketLink?>? = null
        var type: Int? = null
        var typeDetail: Int? = null
        var qrFlg: Boolean? = null
        var qrType: Int? = null
        while (true) {
            // Each index is a position in fieldNames. For example, 5 is "ticket_key" and fills
            // ticketKey, and 8 is "qr_flg" and fills qrFlg. Any result other than 0 to 9 falls to
            // else and ends the loop.
            when (reader.G0(fieldNames)) {
                0 -> procCode = c_2.a.w(reader, customScalarAdapters)
                1 -> unusedTicketInfo =
                    c_2.b(c_2.a(c_2.b(c_2.c(TicketStatusAdapter, false)))).w(reader, customScalarAdapters)
                2 -> imminentInvalidityTicketSize = c_2.h.w(reader, customScalarAdapters)
                3 -> usedTicketInfo =
                    c_2.b(c_2.a(c_2.b(c_2.c(TicketAdapter, false)))).w(reader, customScalarAdapters)
                4 -> expiringSoonTicketSize = c_2.h.w(reader, customScalarAdapters)
                5 -> ticketKey =
                    c_2.b(c_2.a(c_2.b(c_2.c(SaleAndUsageLinkAdapter, false)))).w(reader, customScalarAdapters)
                6 -> type = c_2.h.w(reader, customScalarAdapters)
                7 -> typeDetail = c_2.h.w(reader, customScalarAdapters)
                8 -> qrFlg = c_2.i.w(reader, customScalarAdapters)
                9 -> qrType = c_2.h.w(reader, customScalarAdapters)
                else -> break
            }
        }

        // Unlike procCode, none of the nine other properties goes through missingField. A response
        // that carries only procCode still produces a TicketNoticeList, with nine null properties.
        return TicketNoticeList(
            procCode = procCode ?: missingField(reader, "procCode"),
            unusedTicketInfo = unusedTicketInfo,
            imminentInvalidityTicketSize = imminentInvalidityTicketSize,
            usedTicketInfo = usedTicketInfo,
            expiringSoonTicketSize = expiringSoonTicketSize,
            ticketKey = ticketKey,
            type = type,
            typeDetail = typeDetail,
            qrFlg = qrFlg,
            qrType = qrType
        )
    }

    /**
     * There are ten names, one for each branch 0 to 9 of the when in w. Adding a key means
     * appending it here, adding a branch with the next index, and writing it in H.
     */
    val fieldNames = listOf(
        "procCode",
        "unused_ticket_info",
        "imminent_invalidity_ticket_size",
        "used_ticket_info",
        "expiring_soon_ticket_size",
        "ticket_key",
        "type",
        "type_detail",
        "qr_flg",
        "qr_type"
    )
}
