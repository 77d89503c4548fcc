/*
 * Reads a used ticket JSON object into TicketList2 and writes it back, covering eleven members.
 * After its loop, fromResponse builds TicketList2 and throws through missingField if cd, used,
 * use_datetime, usage_status_cd, usage_status_name or ticket_key is still null. toResponse writes
 * all eleven keys in RESPONSE_FIELDS order, using the same adapter for each field as the read
 * side. Neither method begins or ends the object, so its caller must.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.UseType5
import app.ticket9.BenefitsText4
import app.ticket9.ForceStopInfo
import app.ticket9.TicketList2
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.TicketId
import app.ticket9.UsedTicket2

object UsedTicketAdapter : Adapter<TicketList2> {
    /**
     * Branch numbers in fromResponse are positions in this list, so a key added or moved here
     * needs its branch moved with it.
     */
    val RESPONSE_FIELDS = listOf("cd", "application_id", "name", "use_type", "used", "use_datetime", "usage_status_cd", "usage_status_name", "ticket_key", "benefits_text", "force_stop_info")

    /**
     * Keys may arrive in any order, and a key met twice keeps its last value. Example: {"cd": 2,
     * "used": [], "use_datetime": "x", "usage_status_cd": 1, "usage_status_name": "y",
     * "ticket_key": []} builds with the five optional fields null. This works because the empty
     * lists are non-null and so pass the missingField checks.
     */
    override fun fromResponse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketList2 {
        var _cd: Int? = null
        var application_id: String? = null
        var name: String? = null
        var use_type: List<UseType5?>? = null
        var used: List<UsedTicket2>? = null
        var use_datetime: String? = null
        var usage_status_cd: Int? = null
        var usage_status_name: String? = null
        var ticket_key: List<TicketId>? = null
        var benefits_text: List<BenefitsText4?>? = null
        var force_stop_info: ForceStopInfo? = null
        options@
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _cd = Adapters.INT.fromResponse(reader, customScalarAdapters)
                // application_id and name go through NULLABLE_STRING and stay optional.
                // use_datetime and usage_status_name below use STRING and are required.
                1 -> application_id = Adapters.NULLABLE_STRING.fromResponse(reader, customScalarAdapters)
                2 -> name = Adapters.NULLABLE_STRING.fromResponse(reader, customScalarAdapters)
                3 -> use_type = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.wrapped(CdNameAdapter2)))).fromResponse(reader, customScalarAdapters)
                // used and ticket_key are required lists with non-null elements. use_type and
                // benefits_text, by contrast, allow both a null list and null entries.
                4 -> used = Adapters.list(Adapters.wrapped(TicketKindAdapter)).fromResponse(reader, customScalarAdapters)
                5 -> use_datetime = Adapters.STRING.fromResponse(reader, customScalarAdapters)
                6 -> usage_status_cd = Adapters.INT.fromResponse(reader, customScalarAdapters)
                7 -> usage_status_name = Adapters.STRING.fromResponse(reader, customScalarAdapters)
                8 -> ticket_key = Adapters.list(Adapters.wrapped(SaleUsageLinkAdapter)).fromResponse(reader, customScalarAdapters)
                // benefits_text uses DetailAdapters.ADAPTER_1 (BenefitsText4), and toResponse
                // must use the same one.
                9 -> benefits_text = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.wrapped(DetailAdapters.ADAPTER_1, true)))).fromResponse(reader, customScalarAdapters) as List<BenefitsText4?>?
                10 -> force_stop_info = Adapters.nullable(Adapters.wrapped(ForceStopAdapter)).fromResponse(reader, customScalarAdapters)
                else -> break@options
            }
        }
        // The key "cd" fills _cd. Required fields still null after the loop go to
        // missingField; the five optional ones pass through as null.
        return TicketList2(_cd = _cd ?: missingField(reader, "cd"), application_id = application_id, name = name, use_type = use_type, used = used ?: missingField(reader, "used"), use_datetime = use_datetime ?: missingField(reader, "use_datetime"), usage_status_cd = usage_status_cd ?: missingField(reader, "usage_status_cd"), usage_status_name = usage_status_name ?: missingField(reader, "usage_status_name"), ticket_key = ticket_key ?: missingField(reader, "ticket_key"), benefits_text = benefits_text, force_stop_info = force_stop_info)
    }

    /**
     * Writes the eleven pairs in list order. An optional field that is null still gets its key,
     * with the null value handed to its nullable adapter.
     */
    override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketList2) {
        writer.name("cd")
        Adapters.INT.toResponse(writer, customScalarAdapters, value._cd)
        writer.name("application_id")
        Adapters.NULLABLE_STRING.toResponse(writer, customScalarAdapters, value.application_id)
        writer.name("name")
        Adapters.NULLABLE_STRING.toResponse(writer, customScalarAdapters, value.name)
        writer.name("use_type")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.wrapped(CdNameAdapter2)))).toResponse(writer, customScalarAdapters, value.use_type)
        writer.name("used")
        Adapters.list(Adapters.wrapped(TicketKindAdapter)).toResponse(writer, customScalarAdapters, value.used)
        writer.name("use_datetime")
        Adapters.STRING.toResponse(writer, customScalarAdapters, value.use_datetime)
        writer.name("usage_status_cd")
        Adapters.INT.toResponse(writer, customScalarAdapters, value.usage_status_cd)
        writer.name("usage_status_name")
        Adapters.STRING.toResponse(writer, customScalarAdapters, value.usage_status_name)
        writer.name("ticket_key")
        Adapters.list(Adapters.wrapped(SaleUsageLinkAdapter)).toResponse(writer, customScalarAdapters, value.ticket_key)
        writer.name("benefits_text")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.wrapped(DetailAdapters.ADAPTER_1, true)))).toResponse(writer, customScalarAdapters, value.benefits_text)
        writer.name("force_stop_info")
        Adapters.nullable(Adapters.wrapped(ForceStopAdapter)).toResponse(writer, customScalarAdapters, value.force_stop_info)
    }
}
