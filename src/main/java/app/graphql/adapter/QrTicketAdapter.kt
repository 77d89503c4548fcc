/*
 * Converts a Ticket2 to and from a fifteen-key JSON object and hands nested parts to other
 * adapters. PhotoSetAdapter handles the image, DetailAdapters entries handle company, ticket_key
 * and benefits_text, TicketKindAdapter9 handles the used entries, and ForceStopAdapter3,
 * TicketAdapter3 and QrTicketAdapter2 handle the stop info and the two history lists. write emits
 * fields in RESPONSE_NAMES order and routes three integer fields through writeRequired. read
 * gathers values into nullables in arrival order and then builds the Ticket2. Six keys must be
 * present for that: cd, qr_type, usage_status_cd, usage_status_name, ticket_key and
 * ticket_usage_history_unified_list.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.Amount2
import app.ticket9.Company8
import app.ticket9.ForceStopInfo2
import app.ticket9.ImageUrl8
import app.ticket9.Ticket2
import com.apollographql.apollo3.api.missingField
import app.ticket9.ParentQrUsageHistory
import app.ticket9.TicketUsageHistory
import app.ticket9.UsedTicket
import util.writeRequired

internal object QrTicketAdapter : Adapter<Ticket2> {
    /**
     * These indices drive read's when branches; for example, "force_stop_info" sits at 12 and
     * "ticket_usage_history_unified_list" at 14. Changing the order requires renumbering those
     * branches.
     */
    private val RESPONSE_NAMES = listOf(
        "cd",
        "name",
        "image_url",
        "company",
        "qr_type",
        "used",
        "valid_at",
        "valid_end_limit_at",
        "usage_status_cd",
        "usage_status_name",
        "ticket_key",
        "benefits_text",
        "force_stop_info",
        "parent_qr_usage_histories",
        "ticket_usage_history_unified_list",
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Ticket2) {
        writer.name("cd")
        // writeRequired receives the key of the field written next ("name" here), and that field's
        // value follows with no writer.name call of its own. qr_type with used, and
        // usage_status_cd with usage_status_name, are paired the same way.
        Adapters.intAdapter.writeRequired(value.code, writer, customScalarAdapters, "name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)

        writer.name("image_url")
        Adapters.nullable(Adapters.obj(PhotoSetAdapter))
            .write(writer, customScalarAdapters, value.imageUrl)

        writer.name("company")
        Adapters.nullable(Adapters.optional(DetailAdapters.ADAPTER_7, true))
            .write(writer, customScalarAdapters, value.company)

        writer.name("qr_type")
        Adapters.intAdapter.writeRequired(value.qrType, writer, customScalarAdapters, "used")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketKindAdapter9))))
            .write(writer, customScalarAdapters, value.used)

        writer.name("valid_at")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.validAt)

        writer.name("valid_end_limit_at")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.validEndLimitAt)

        writer.name("usage_status_cd")
        Adapters.intAdapter.writeRequired(
            value.usageStatusCode,
            writer,
            customScalarAdapters,
            "usage_status_name",
        )
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.usageStatusName)

        writer.name("ticket_key")
        // ticket_key has no nullable wrapper on the outer list and goes through writeNonNull,
        // which matches read, where it is one of the required fields.
        Adapters.list(Adapters.optional(DetailAdapters.ADAPTER_12, true))
            .writeNonNull(writer, customScalarAdapters, value.ticketKey)

        writer.name("benefits_text")
        // Both the whole list and each element may be null, giving the List<Any?>? shape that read
        // assigns to benefitsText.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.optional(DetailAdapters.ADAPTER_6, true))))
            .write(writer, customScalarAdapters, value.benefitsText)

        writer.name("force_stop_info")
        Adapters.nullable(Adapters.obj(ForceStopAdapter3))
            .write(writer, customScalarAdapters, value.forceStopInfo)

        writer.name("parent_qr_usage_histories")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketAdapter3))))
            .write(writer, customScalarAdapters, value.parentQrUsageHistories)

        writer.name("ticket_usage_history_unified_list")
        // The outer list has no nullable wrapper and is required on read, yet each of its elements
        // may be null.
        Adapters.list(Adapters.nullable(Adapters.obj(QrTicketAdapter2)))
            .writeNonNull(writer, customScalarAdapters, value.ticketUsageHistoryUnifiedList)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ticket2 {
        var code: Int? = null
        var name: String? = null
        var imageUrl: ImageUrl8? = null
        var company: Company8? = null
        var qrType: Int? = null
        var used: List<UsedTicket?>? = null
        var validAt: String? = null
        var validEndLimitAt: String? = null
        var usageStatusCode: Int? = null
        var usageStatusName: String? = null
        var ticketKey: List<Any>? = null
        var benefitsText: List<Any?>? = null
        var forceStopInfo: ForceStopInfo2? = null
        var parentQrUsageHistories: List<ParentQrUsageHistory?>? = null
        var ticketUsageHistoryUnifiedList: List<TicketUsageHistory?>? = null

        // Each branch number is a position in RESPONSE_NAMES, and any other result from selectName
        // ends the loop. A key that repeats overwrites its earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> code = Adapters.intAdapter.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> imageUrl = Adapters.nullable(Adapters.obj(PhotoSetAdapter)).read(reader, customScalarAdapters)
                // The adapter's result is cast to Company8?, so it must yield a Company8 or null;
                // any other non-null type throws ClassCastException here.
                3 -> company = Adapters.nullable(Adapters.optional(DetailAdapters.ADAPTER_7, true))
                    .read(reader, customScalarAdapters) as Company8?
                4 -> qrType = Adapters.intAdapter.read(reader, customScalarAdapters)
                5 -> used = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketKindAdapter9))))
                    .read(reader, customScalarAdapters)
                6 -> validAt = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                7 -> validEndLimitAt = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                8 -> usageStatusCode = Adapters.intAdapter.read(reader, customScalarAdapters)
                9 -> usageStatusName = Adapters.stringAdapter.read(reader, customScalarAdapters)
                10 -> ticketKey = Adapters.list(Adapters.optional(DetailAdapters.ADAPTER_12, true))
                    .read(reader, customScalarAdapters)
                11 -> benefitsText = Adapters
                    .nullable(Adapters.list(Adapters.nullable(Adapters.optional(DetailAdapters.ADAPTER_6, true))))
                    .read(reader, customScalarAdapters)
                12 -> forceStopInfo = Adapters.nullable(Adapters.obj(ForceStopAdapter3))
                    .read(reader, customScalarAdapters)
                13 -> parentQrUsageHistories = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketAdapter3))))
                    .read(reader, customScalarAdapters)
                14 -> ticketUsageHistoryUnifiedList = Adapters.list(Adapters.nullable(Adapters.obj(QrTicketAdapter2)))
                    .read(reader, customScalarAdapters)
                else -> break
            }
        }

        // Kotlin evaluates these arguments left to right, so when several required values are
        // missing, the failure names the first one in this order. For example, a payload lacking
        // both "qr_type" and "ticket_key" reports "qr_type". Nullable fields pass through
        // unchanged, whether or not their keys arrived.
        return Ticket2(
            checkNotNull(code) { missingField(reader, "cd") },
            name,
            imageUrl,
            company,
            checkNotNull(qrType) { missingField(reader, "qr_type") },
            used,
            validAt,
            validEndLimitAt,
            checkNotNull(usageStatusCode) {
                missingField(reader, "usage_status_cd")
            },
            checkNotNull(usageStatusName) {
                missingField(reader, "usage_status_name")
            },
            checkNotNull(ticketKey) { missingField(reader, "ticket_key") },
            benefitsText,
            forceStopInfo,
            parentQrUsageHistories,
            checkNotNull(ticketUsageHistoryUnifiedList) {
                missingField(reader, "ticket_usage_history_unified_list")
            },
        )
    }
}
