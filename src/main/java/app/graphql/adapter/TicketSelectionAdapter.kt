/*
 * Converts ForceStopTicket2 between JSON and Kotlin, where all five fields are required: two
 * strings, two integers and a list of ticket keys. fromJson stores each known key as it is seen
 * and checks for absence only after the key scan ends. Because the arguments are evaluated in the
 * order written, the first missing field in that order is the one reported.
 */
package app.graphql.adapter

import app.ticket9.ForceStopTicket2
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object TicketSelectionAdapter : Adapter<ForceStopTicket2> {

    /**
     * The keys are snake_case JSON names, and the when branches in fromJson match them by
     * position, so index 4 must stay ticket_keys.
     */
    val RESPONSE_NAMES = listOf(
        "force_stop_at",
        "ticket_kind_cd",
        "num",
        "ticket_kind_name",
        "ticket_keys"
    )

    /**
     * An empty JSON object ends the loop immediately and fails in missingField on force_stop_at.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ForceStopTicket2 {
        var forceStopAt: String? = null
        var ticketKindCd: Int? = null
        var num: Int? = null
        var ticketKindName: String? = null
        var ticketKeys: List<Any>? = null
        while (true) when (reader.selectName(RESPONSE_NAMES)) {
            0 -> forceStopAt = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> ticketKindCd = IntAdapter.fromJson(reader, customScalarAdapters)
            2 -> num = IntAdapter.fromJson(reader, customScalarAdapters)
            3 -> ticketKindName = StringAdapter.fromJson(reader, customScalarAdapters)
            // The element adapter here is wrapped with obj(true), and unlike the lists in the
            // other adapters, neither the entries nor the list itself go through nullable(). The
            // field is also required when the result is built.
            4 -> ticketKeys =
                DetailAdapters.ADAPTER_8.obj(true).list()
                    .fromJson(reader, customScalarAdapters)
            else -> return ForceStopTicket2(
                forceStopAt = forceStopAt ?: missingField(
                    reader,
                    "force_stop_at"
                ),
                ticketKindCd = ticketKindCd ?: missingField(
                    reader,
                    "ticket_kind_cd"
                ),
                num = num ?: missingField(reader, "num"),
                ticketKindName = ticketKindName ?: missingField(
                    reader,
                    "ticket_kind_name"
                ),
                ticketKeys = ticketKeys ?: missingField(reader, "ticket_keys")
            )
        }
    }

    /**
     * Writes the five keys in RESPONSE_NAMES order and uses the same obj(true).list() chain for
     * ticket_keys, so the output matches what fromJson reads.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ForceStopTicket2
    ) {
        writer.name("force_stop_at")
        StringAdapter.toJson(writer, customScalarAdapters, value.forceStopAt)
        writer.name("ticket_kind_cd")
        IntAdapter.toJson(writer, customScalarAdapters, value.ticketKindCd)
        writer.name("num")
        IntAdapter.toJson(writer, customScalarAdapters, value.num)
        writer.name("ticket_kind_name")
        StringAdapter.toJson(writer, customScalarAdapters, value.ticketKindName)
        writer.name("ticket_keys")
        DetailAdapters.ADAPTER_8.obj(true).list()
            .toJson(writer, customScalarAdapters, value.ticketKeys)
    }
}
