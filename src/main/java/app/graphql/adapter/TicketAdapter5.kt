/*
 * Converts a UsageHistory to and from a JSON object with five required keys. write emits
 * ticket_num as an int, the id and kind as strings, usage_history as a list of objects handled by
 * UsedTicketHistoryAdapter, and ticket_key as one object handled by DetailAdapters.ADAPTER_11.
 * read fills nullable locals by the index selectName returns and casts the two nested results to
 * their declared types. It builds UsageHistory only after five null checks.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.TicketKey4
import app.ticket9.UsageHistory
import app.ticket9.UsageHistory2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Maps UsageHistory. All five fields are checked after the loop, so a key that is absent or null
 * is reported through missingField.
 */
object TicketAdapter5 : Adapter<UsageHistory> {
    /**
     * Indexes 0 to 4 here are the branch numbers in read, so the list and the branches must change
     * together.
     */
    private val fieldNames: List<String> =
            listOf(
                    "ticket_num",
                    "abt_ticket_id",
                    "usage_kind",
                    "usage_history",
                    "ticket_key",
            )

    /**
     * Emits name and value pairs only, into an object the caller has already opened.
     */
    override fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UsageHistory
    ) {
        writer.name("ticket_num")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.ticketNum)

        writer.name("abt_ticket_id")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.abtTicketId)

        writer.name("usage_kind")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.usageKind)

        writer.name("usage_history")
        // The element adapter is not wrapped in a nullable adapter, unlike detail_list in
        // PaymentSummaryAdapter, and read builds the same chain for a List<UsageHistory2>.
        Adapters.list(Adapters.obj(UsedTicketHistoryAdapter, withDefaults = false)).writeList(
                writer,
                customScalarAdapters,
                value.usageHistory
        )

        writer.name("ticket_key")
        // ticket_key goes through DetailAdapters.ADAPTER_11 with withDefaults = true, the same
        // setting as the read branch. Keep the two identical.
        Adapters.obj(DetailAdapters.ADAPTER_11, withDefaults = true).write(
                writer,
                customScalarAdapters,
                value.ticketKey
        )
    }

    override fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): UsageHistory {
        var ticketNum: Int? = null
        var abtTicketId: String? = null
        var usageKind: String? = null
        var usageHistory: List<UsageHistory2>? = null
        var ticketKey: TicketKey4? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> ticketNum = Adapters.intAdapter.read(reader, customScalarAdapters)
                1 -> abtTicketId = Adapters.stringAdapter.read(reader, customScalarAdapters)
                2 -> usageKind = Adapters.stringAdapter.read(reader, customScalarAdapters)
                // The as casts give the locals their declared types, List<UsageHistory2> and
                // TicketKey4; the nested adapters and withDefaults values match those in write.
                3 -> usageHistory = Adapters.list(Adapters.obj(UsedTicketHistoryAdapter, withDefaults = false)).read(
                        reader,
                        customScalarAdapters
                ) as List<UsageHistory2>
                4 -> ticketKey = Adapters.obj(DetailAdapters.ADAPTER_11, withDefaults = true).read(
                        reader,
                        customScalarAdapters
                ) as TicketKey4
                else -> break
            }
        }
        // Checked in key order. For an object holding only ticket_num and abt_ticket_id, the first
        // check to report is the one for usage_kind.
        if (ticketNum == null) {
            missingField(reader, "ticket_num")
        }
        if (abtTicketId == null) {
            missingField(reader, "abt_ticket_id")
        }
        if (usageKind == null) {
            missingField(reader, "usage_kind")
        }
        if (usageHistory == null) {
            missingField(reader, "usage_history")
        }
        if (ticketKey == null) {
            missingField(reader, "ticket_key")
        }
        return UsageHistory(
                ticketNum = ticketNum,
                abtTicketId = abtTicketId,
                usageKind = usageKind,
                usageHistory = usageHistory,
                ticketKey = ticketKey,
        )
    }
}
