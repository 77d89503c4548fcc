/*
 * Converts a ticket summary (TicketNotice3) that holds three lists, several Int counts and codes,
 * and a Boolean QR flag. w reads the keys into nine nullable locals and returns when an index
 * falls outside RESPONSE_NAMES. H writes all nine keys in list order. The lists use the element
 * adapters TicketAdapter, TicketDataAdapter.instance and SaleUsageLinkAdapter.instance, each
 * inside a c_2.b(c_2.a(c_2.b(c_2.c(..., false)))) chain that reading and writing share. No field
 * is required, so a partial payload still yields an object.
 */
package app.graphql.adapter3

import app.ticket2.TicketNotice3
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.RangeDto
import app.ticket2.UnusedTicketInfo2
import app.ticket2.UsedTicketInfo

object TicketSummaryAdapter: a_2<TicketNotice3> {
    /**
     * Branch indexes 0 to 8 in w follow this order, so unused_ticket_info is 0 and qr_type is 8. H
     * writes the keys in the same order.
     */
    private val RESPONSE_NAMES = listOf(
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
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketNotice3 {
        // Element types are nullable, as in List<UnusedTicketInfo2?>, so a decoded list may be
        // absent and may also contain null entries.
        var unused_ticket_info : List<UnusedTicketInfo2?>? = null
        var imminent_invalidity_ticket_size: Int? = null
        var used_ticket_info: List<UsedTicketInfo?>? = null
        var expiring_soon_ticket_size: Int? = null
        // ticket_key is typed with RangeDto elements but decoded through
        // SaleUsageLinkAdapter.instance, so that adapter's chain must produce RangeDto values for
        // this assignment to compile.
        var ticket_key : List<RangeDto?>? = null
        var type: Int? = null
        var type_detail: Int? = null
        // qr_flg is the only Boolean and is read and written with c_2.i, while all four Int fields
        // use c_2.h. It is also passed to the constructor under the name qr_flg, unlike the
        // camelCase names of the other eight parameters.
        var qr_flg: Boolean? = null
        var qr_type: Int? = null


        // A key repeated in the payload overwrites its earlier value; lists are not merged.
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> unused_ticket_info = c_2.b(c_2.a(c_2.b(c_2.c(TicketAdapter, false)))).w(
                    reader, customScalarAdapters)
                1 -> imminent_invalidity_ticket_size = c_2.h.w( reader, customScalarAdapters)
                2 -> used_ticket_info = c_2.b(c_2.a(c_2.b(c_2.c(TicketDataAdapter.instance, false)))).w( reader, customScalarAdapters)
                3 -> expiring_soon_ticket_size = c_2.h.w(reader, customScalarAdapters)
                4 -> ticket_key = c_2.b(c_2.a(c_2.b(c_2.c(SaleUsageLinkAdapter.instance, false)))).w(reader, customScalarAdapters)
                5 -> type = c_2.h.w( reader, customScalarAdapters)
                6 -> type_detail = c_2.h.w( reader, customScalarAdapters)
                7 -> qr_flg = c_2.i.w( reader, customScalarAdapters)
                8 -> qr_type = c_2.h.w(reader, customScalarAdapters)
               else -> return TicketNotice3(
                    unusedTicketInfo = unused_ticket_info,
                    imminentInvalidityTicketSize = imminent_invalidity_ticket_size,
                    usedTicketInfo = used_ticket_info,
                    expiringSoonTicketSize = expiring_soon_ticket_size,
                    ticketKey = ticket_key,
                    type = type,
                    typeDetail = type_detail,
                    qr_flg = qr_flg,
                    qrType = qr_type
                )

            }

        }

    }

    /**
     * Every key is written even when its value is null. Each write uses the same adapter chain as
     * the matching read branch, so reading this output sends each key back to the branch for the
     * same field.
     */
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketNotice3) {
        writer.P0("unused_ticket_info")
        c_2.b(c_2.a(c_2.b(c_2.c(TicketAdapter, false)))).H(
            writer,
            customScalarAdapters,
            value.unusedTicketInfo
        )
        writer.P0("imminent_invalidity_ticket_size")
        c_2.h.H(
            writer,
            customScalarAdapters,
            value.imminentInvalidityTicketSize
        )
        writer.P0("used_ticket_info")
        c_2.b(c_2.a(c_2.b(c_2.c(TicketDataAdapter.instance, false)))).H(
            writer,
            customScalarAdapters,
            value.usedTicketInfo
        )
        writer.P0("expiring_soon_ticket_size")
        c_2.h.H(
            writer,
            customScalarAdapters,
            value.expiringSoonTicketSize
        )
        writer.P0("ticket_key")
        c_2.b(c_2.a(c_2.b(c_2.c(SaleUsageLinkAdapter.instance, false)))).H(
            writer,
            customScalarAdapters,
            value.ticketKey
        )
        writer.P0("type")
        c_2.h.H(
            writer,
            customScalarAdapters,
            value.type
        )
        writer.P0("type_detail")
        c_2.h.H(
            writer,
            customScalarAdapters,
            value.typeDetail
        )
        writer.P0("qr_flg")
        c_2.i.H(
            writer,
            customScalarAdapters,
            value.qr_flg
        )
        writer.P0("qr_type")
        c_2.h.H(
            writer,
            customScalarAdapters,
            value.qrType
        )



    }
}
