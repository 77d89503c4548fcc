/*
 * Reads a seven-key ticket status object into QrTicketInfo and writes it back. Every key is
 * required: w casts each read value to a non-null Int or String, and after the loop it calls
 * missingField for any key that never appeared. The three Int keys (ticket_num, status and
 * entry_exit_status) use c_2.b, and the other four, which are strings, use c_2.a. H casts its
 * argument to QrTicketInfo and writes the keys in list order through the same adapters.
 */
package app.graphql.adapter

import app.ticket9.QrTicketInfo
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * チケット状態のアダプタ
 */
object TicketStatusAdapter2 : a_2<Any> {
    /**
     * Branch numbers in w index this list, from ticket_num at 0 to entry_exit_status_name at 6. H
     * repeats the same names as literals, so a rename must touch all three places.
     */
    val RESPONSE_FIELDS = listOf("ticket_num", "ticket_kind_name", "status", "abt_ticket_id", "last_used_date", "entry_exit_status", "entry_exit_status_name")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var ticketNum: Int? = null
        var ticketKindName: String? = null
        var status: Int? = null
        var abtTicketId: String? = null
        var lastUsedDate: String? = null
        var entryExitStatus: Int? = null
        var entryExitStatusName: String? = null

        while (true) {
            when (reader.G0(RESPONSE_FIELDS)) {
                0 -> ticketNum = c_2.b.w(reader, customScalarAdapters).let { it as Int }
                1 -> ticketKindName = c_2.a.w(reader, customScalarAdapters).let { it as String }
                // status and entry_exit_status are both Int, so swapping their branch numbers
                // would still compile but would put each value in the other's property.
                2 -> status = c_2.b.w(reader, customScalarAdapters).let { it as Int }
                3 -> abtTicketId = c_2.a.w(reader, customScalarAdapters).let { it as String }
                4 -> lastUsedDate = c_2.a.w(reader, customScalarAdapters).let { it as String }
                5 -> entryExitStatus = c_2.b.w(reader, customScalarAdapters).let { it as Int }
                6 -> entryExitStatusName = c_2.a.w(reader, customScalarAdapters).let { it as String }
                else -> break
            }
        }
        // Checks run in list order. If several keys are missing, the first missingField call names the
        // earliest one in RESPONSE_FIELDS.
        if (ticketNum == null) {
            missingField(reader, "ticket_num")
        }
        if (ticketKindName == null) {
            missingField(reader, "ticket_kind_name")
        }
        if (status == null) {
            missingField(reader, "status")
        }
        if (abtTicketId == null) {
            missingField(reader, "abt_ticket_id")
        }
        if (lastUsedDate == null) {
            missingField(reader, "last_used_date")
        }
        if (entryExitStatus == null) {
            missingField(reader, "entry_exit_status")
        }
        if (entryExitStatusName == null) {
            missingField(reader, "entry_exit_status_name")
        }

        // Example: an object with every key except last_used_date and entry_exit_status_name stops
        // at missingField("last_used_date") and never reaches this constructor.
        return QrTicketInfo(
            ticketNum = ticketNum,
            ticketKindName = ticketKindName,
            status = status,
            abtTicketId = abtTicketId,
            lastUsedDate = lastUsedDate,
            entryExitStatus = entryExitStatus,
            entryExitStatusName = entryExitStatusName
        )
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // A value that is not a QrTicketInfo throws ClassCastException here, before any key is
        // written.
        val castValue = value as QrTicketInfo
        writer.P0("ticket_num")
        c_2.b.H(writer, customScalarAdapters, castValue.ticketNum)
        writer.P0("ticket_kind_name")
        c_2.a.H(writer, customScalarAdapters, castValue.ticketKindName)
        writer.P0("status")
        c_2.b.H(writer, customScalarAdapters, castValue.status)
        writer.P0("abt_ticket_id")
        c_2.a.H(writer, customScalarAdapters, castValue.abtTicketId)
        writer.P0("last_used_date")
        c_2.a.H(writer, customScalarAdapters, castValue.lastUsedDate)
        writer.P0("entry_exit_status")
        c_2.b.H(writer, customScalarAdapters, castValue.entryExitStatus)
        writer.P0("entry_exit_status_name")
        c_2.a.H(writer, customScalarAdapters, castValue.entryExitStatusName)
    }
}
