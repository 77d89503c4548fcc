/*
 * Converts a TicketUsageHistory with fifteen fields to and from JSON. Nested values go to
 * TicketKindAdapter8, DetailAdapters.ADAPTER_10, ImageSetAdapter and TicketUsageAdapter2. toJson
 * emits keys in the order of RESPONSE_NAMES, but three values and three names go through
 * ParcelUtils.writeValueAndName, so some keys are written by the call for the field before them.
 * fromJson accepts keys in any order, requires seven of them and leaves the other eight null when
 * absent.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ChildQrUsageHistory
import app.ticket9.ImageUrl12
import app.ticket9.TicketKindUsage
import app.ticket9.TicketUsageHistory
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import util.ParcelUtils

object QrTicketAdapter2 : Adapter<TicketUsageHistory> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketUsageHistory) {
        writer.name("type")
        // each call writes the value, then the name of the next field
        ParcelUtils.writeValueAndName(value.type, Adapters.IntAdapter, writer, customScalarAdapters, "cd")
        ParcelUtils.writeValueAndName(value.cd, Adapters.IntAdapter, writer, customScalarAdapters, "name")
        // The "name" key was already written by the call above, so only its value goes here. In
        // the same way, "cd" came from the call before that. Moving or removing a field in this
        // run means changing the trailing name argument of the preceding call, or keys and values
        // fall out of pairing.
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("valid_at")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.validAt)
        writer.name("valid_end_limit_at")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.validEndLimitAt)
        writer.name("facility_name")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.facilityName)
        writer.name("shop_name")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.shopName)
        writer.name("used")
        Adapters.list(Adapters.obj(TicketKindAdapter8, false))
            .toJson(writer, customScalarAdapters, value.used)
        writer.name("ticket_key")
        Adapters.list(Adapters.obj(DetailAdapters.ADAPTER_10, true))
            .toJson(writer, customScalarAdapters, value.ticketKey)
        writer.name("qr_type")
        // "qr_type" was written just above. This call writes its value plus the key "company_cd",
        // whose value follows on the next line.
        ParcelUtils.writeValueAndName(value.qrType, Adapters.IntAdapter, writer, customScalarAdapters, "company_cd")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.companyCd)
        writer.name("usage_status_cd")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.usageStatusCd)
        writer.name("usage_status_name")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.usageStatusName)
        writer.name("image_url")
        Adapters.nullable(Adapters.obj(ImageSetAdapter, false)).toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("child_qr_usage_histories")
        // The whole list may be null, but its elements are not wrapped in nullable, unlike
        // "produce_ticket" in QrScanScreenAdapter.
        Adapters.nullable(
            Adapters.list(
                Adapters.obj(
                    TicketUsageAdapter2, false
                )
            )
        ).toJson(writer, customScalarAdapters, value.childQrUsageHistories)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketUsageHistory {
        var type: Int? = null
        var cd: Int? = null
        var name: String? = null
        var validAt: String? = null
        var validEndLimitAt: String? = null
        var facilityName: String? = null
        var shopName: String? = null
        // Raw list types leave the element type unchecked here. The elements come from
        // TicketKindAdapter8 and DetailAdapters.ADAPTER_10.
        var used: List<TicketKindUsage>? = null
        var ticketKey: List<Any>? = null
        var qrType: Int? = null
        var companyCd: String? = null
        var usageStatusCd: Int? = null
        var usageStatusName: String? = null
        var imageUrl: ImageUrl12? = null
        var childQrUsageHistories: List<ChildQrUsageHistory>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The fields read without a nullable adapter are type, cd, name, used, ticketKey,
                // qrType and companyCd. These are exactly the seven checked with missingField
                // below. Every other field is optional.
                0 -> type = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> cd = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> validAt = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> validEndLimitAt = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> facilityName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> shopName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> used = Adapters.list(Adapters.obj(TicketKindAdapter8, false)).fromJson(reader, customScalarAdapters)
                8 -> ticketKey = Adapters.list(Adapters.obj(
                    DetailAdapters.ADAPTER_10, true
                )).fromJson(reader, customScalarAdapters)
                9 -> qrType = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                10 -> companyCd = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                11 -> usageStatusCd = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                12 -> usageStatusName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                13 -> imageUrl = Adapters.nullable(Adapters.obj(ImageSetAdapter, false)).fromJson(reader, customScalarAdapters)
                14 -> childQrUsageHistories = Adapters.nullable(
                    Adapters.list(
                        Adapters.obj(TicketUsageAdapter2, false)
                    )
                ).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The checks run in this order and missingField throws on the first failure. So an object
        // missing both "type" and "cd" reports "type".
        if (type == null) {
            missingField(reader, "type")
        }
        if (cd == null) {
            missingField(reader, "cd")
        }
        if (name == null) {
            missingField(reader, "name")
        }
        if (used == null) {
            missingField(reader, "used")
        }
        if (ticketKey == null) {
            missingField(reader, "ticket_key")
        }
        if (qrType == null) {
            missingField(reader, "qr_type")
        }
        if (companyCd == null) {
            missingField(reader, "company_cd")
        }
        return TicketUsageHistory(
            type = type,
            cd = cd,
            name = name,
            validAt = validAt,
            validEndLimitAt = validEndLimitAt,
            facilityName = facilityName,
            shopName = shopName,
            used = used,
            ticketKey = ticketKey,
            qrType = qrType,
            companyCd = companyCd,
            usageStatusCd = usageStatusCd,
            usageStatusName = usageStatusName,
            imageUrl = imageUrl,
            childQrUsageHistories = childQrUsageHistories
        )
    }

    /**
     * There are fifteen names for branches 0 to 14. Index i selects branch i, and the order also
     * matches the write order in toJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "cd", "name", "valid_at", "valid_end_limit_at", "facility_name", "shop_name", "used", "ticket_key", "qr_type", "company_cd", "usage_status_cd", "usage_status_name", "image_url", "child_qr_usage_histories")
}
