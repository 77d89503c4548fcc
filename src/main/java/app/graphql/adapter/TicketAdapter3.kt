/*
 * Converts a usage-history JSON record into ParentQrUsageHistory and back, using two nested
 * adapters. UsedTicketAdapter2 handles each "usage_history" element and DetailAdapters.ADAPTER_9
 * handles "ticket_key". read routes each key by its FIELD_NAMES index into a local and builds the
 * result only after the loop ends. write emits the seven keys in the same order, and neither
 * method opens or closes the surrounding object.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ParentQrUsageHistory
import app.ticket9.TicketKeyInfo
import app.ticket9.UsedTicket
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.UsageHistory3

/**
 * All seven fields are required. Each absent key ends in missingField with its
 * snake_case wire name, so none can be null in ParentQrUsageHistory.
 */
object TicketAdapter3 : Adapter<ParentQrUsageHistory> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentQrUsageHistory {
        var status: Int? = null
        var ticketNum: Int? = null
        var ticketName: String? = null
        var abtTicketId: String? = null
        var usageKind: String? = null
        var usageHistory: List<UsageHistory3>? = null
        var ticketKey: TicketKeyInfo? = null

        while (true) {
            // ドキュメントを順番に読み込み、そのnameがどのフィールドに該当するかを返す
            when (reader.selectName(FIELD_NAMES)) {
                0 -> status = Adapters.intAdapter.read(reader, customScalarAdapters)
                1 -> ticketNum = Adapters.intAdapter.read(reader, customScalarAdapters)
                2 -> ticketName = Adapters.string.read(reader, customScalarAdapters)
                3 -> abtTicketId = Adapters.string.read(reader, customScalarAdapters)
                4 -> usageKind = Adapters.string.read(reader, customScalarAdapters)
                // Neither the list nor its elements use a nullable wrapper, which matches the
                // non-null List<UsageHistory3> local.
                5 -> usageHistory = Adapters.list(Adapters.objectAdapter(UsedTicketAdapter2, false))
                    .read(reader, customScalarAdapters)
                // The cast narrows the object adapter's result to TicketKeyInfo. A result of any
                // other type throws ClassCastException here rather than when the value is built.
                6 -> ticketKey = Adapters.objectAdapter(DetailAdapters.ADAPTER_9, true)
                    .read(reader, customScalarAdapters) as TicketKeyInfo
                else -> break
            }
        }

        // Arguments evaluate top to bottom, so when several keys are absent the error names the
        // first one in this list. For example, missing ticket_name and ticket_key reports
        // ticket_name.
        return ParentQrUsageHistory(
            status = status ?: missingField(reader, "status"),
            ticketNum = ticketNum ?: missingField(reader, "ticket_num"),
            ticketName = ticketName ?: missingField(reader, "ticket_name"),
            abtTicketId = abtTicketId ?: missingField(reader, "abt_ticket_id"),
            usageKind = usageKind ?: missingField(reader, "usage_kind"),
            usageHistory = usageHistory ?: missingField(reader, "usage_history"),
            ticketKey = ticketKey ?: missingField(reader, "ticket_key"),
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentQrUsageHistory) {
        writer.name("status")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.status)

        writer.name("ticket_num")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.ticketNum)

        writer.name("ticket_name")
        Adapters.string.write(writer, customScalarAdapters, value.ticketName)

        writer.name("abt_ticket_id")
        Adapters.string.write(writer, customScalarAdapters, value.abtTicketId)

        writer.name("usage_kind")
        Adapters.string.write(writer, customScalarAdapters, value.usageKind)

        writer.name("usage_history")
        Adapters.list(Adapters.objectAdapter(UsedTicketAdapter2, false))
            .write(writer, customScalarAdapters, value.usageHistory)

        // This uses ADAPTER_9 with the same arguments as read, so the written ticket key has the
        // shape read expects.
        writer.name("ticket_key")
        Adapters.objectAdapter(DetailAdapters.ADAPTER_9,
            true).write(writer, customScalarAdapters, value.ticketKey)
    }

    /**
     * Positions 0 to 6 drive the when branches in read, so this list and those branches must
     * change together.
     */
    val FIELD_NAMES = listOf(
        "status",
        "ticket_num",
        "ticket_name",
        "abt_ticket_id",
        "usage_kind",
        "usage_history",
        "ticket_key",
    )
  }
