/*
 * Converts a Ticket with 29 properties to and from a JSON object. write goes through the keys in
 * the order of fieldNames and passes nested objects and lists to other adapters in this package or
 * to DetailAdapters. read collects one local per key and then calls the Ticket constructor, which
 * receives ten required values that fail the read through missingField when absent. Each key uses
 * the same adapter in write and in read, so a change to one side needs the same change on the
 * other.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.AvailableNumber
import app.ticket9.CatalogList
import app.ticket9.CouponList2
import app.ticket9.SpotList
import app.ticket9.UsageHistoryInfo
import app.ticket9.AvailableArea
import app.ticket9.CompanyDetail
import app.ticket9.ExpireDate3
import app.ticket9.FacilityUsageInfo
import app.ticket9.ImageUrls
import app.ticket9.ServiceDetail2
import app.ticket9.Ticket
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import util.ParcelUtils

/**
 * Adapter for a ticket with its display, usage and QR code details.
 */
object PassAdapter : Adapter<Ticket> {

    /**
     * A key's position here is the number its branch matches in read, from 0 for cd to 28 for
     * qr_ticket_infos. Inserting a key therefore shifts every later branch, and write also emits
     * keys in this order.
     */
    private val fieldNames = listOf(
        "cd",
        "application_id",
        "company",
        "type",
        "type_detail",
        "qr_flg",
        "qr_type",
        "name",
        "available_number",
        "image_url",
        "image_background_color",
        "produce_ticket",
        "expire_date",
        "available_area",
        "service_detail",
        "notice",
        "about_this_pass",
        "purchase_info",
        "usage_info",
        "refund_info",
        "privacy_policies",
        "show_used_watermark",
        "facility_usage_info",
        "coupon_list",
        "spot_list",
        "catalog_list",
        "ticket_key",
        "usage_history_info",
        "qr_ticket_infos",
    )

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Ticket,
    ) {
        // Neither write nor read opens or closes the JSON object, so each must run inside an
        // object the caller has already begun.
        writer.name("cd")
        // writeRequired receives the next key, application_id, and no writer.name call for that
        // key follows, so the nullable string below depends on writeRequired having written it.
        ParcelUtils.writeRequired(value.cd, Adapters.intAdapter, writer, customScalarAdapters, "application_id")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.application_id)
        writer.name("company")
        // company may be null. read uses the same nullable wrapper and then casts the result to
        // CompanyDetail?.
        Adapters.nullable(Adapters.obj(DetailAdapters.ADAPTER_16, true)).write(writer, customScalarAdapters, value.company)
        writer.name("type")
        // type passes type_detail and type_detail passes qr_flg, so two required integers and the
        // boolean follow with no name calls between them.
        ParcelUtils.writeRequired(value.type, Adapters.intAdapter, writer, customScalarAdapters, "type_detail")
        ParcelUtils.writeRequired(value.type_detail, Adapters.intAdapter, writer, customScalarAdapters, "qr_flg")
        Adapters.booleanAdapter.write(writer, customScalarAdapters, value.qr_flg)
        writer.name("qr_type")
        // qr_type passes the name key, so the required name string follows with no name call of
        // its own.
        ParcelUtils.writeRequired(value.qr_type, Adapters.intAdapter, writer, customScalarAdapters, "name")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.name)
        writer.name("available_number")
        // Matching List<AvailableNumber?>? in read, both the list and each of its elements may be
        // null, e.g. [first, null].
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NamedNumberAdapter, false)))).write(writer, customScalarAdapters, value.available_number)
        writer.name("image_url")
        Adapters.nullable(Adapters.obj(ImageUrlsAdapter8, false)).write(writer, customScalarAdapters, value.image_url)
        writer.name("image_background_color")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.image_background_color)
        writer.name("produce_ticket")
        // The detail lists (produce_ticket and notice through privacy_policies) hold untyped
        // elements. read stores them as List<Any?> and passes them to Ticket without a cast.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DetailAdapters.ADAPTER_20, true)))).write(writer, customScalarAdapters, value.produce_ticket)
        writer.name("expire_date")
        // expire_date has no nullable wrapper, and read requires it.
        Adapters.obj(DisplayFormatAdapter, false).write(writer, customScalarAdapters, value.expire_date)
        writer.name("available_area")
        Adapters.nullable(Adapters.obj(DetailAdapters.ADAPTER_15, true)).write(writer, customScalarAdapters, value.available_area)
        writer.name("service_detail")
        Adapters.nullable(Adapters.obj(DetailAdapters.ADAPTER_23, true)).write(writer, customScalarAdapters, value.service_detail)
        writer.name("notice")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DetailAdapters.ADAPTER_17, true)))).write(writer, customScalarAdapters, value.notice)
        writer.name("about_this_pass")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DetailAdapters.ADAPTER_14, true)))).write(writer, customScalarAdapters, value.about_this_pass)
        writer.name("purchase_info")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DetailAdapters.ADAPTER_21, true)))).write(writer, customScalarAdapters, value.purchase_info)
        writer.name("usage_info")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DetailAdapters.ADAPTER_26, true)))).write(writer, customScalarAdapters, value.usage_info)
        writer.name("refund_info")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DetailAdapters.ADAPTER_22, true)))).write(writer, customScalarAdapters, value.refund_info)
        writer.name("privacy_policies")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DetailAdapters.ADAPTER_18, true)))).write(writer, customScalarAdapters, value.privacy_policies)
        writer.name("show_used_watermark")
        Adapters.booleanAdapter.write(writer, customScalarAdapters, value.show_used_watermark)
        writer.name("facility_usage_info")
        // From facility_usage_info to catalog_list every value is optional, and read stores each
        // one in a typed local rather than as Any.
        Adapters.nullable(Adapters.obj(UsageHistoryAdapter, false)).write(writer, customScalarAdapters, value.facility_usage_info)
        writer.name("coupon_list")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CouponSetAdapter2, false)))).write(writer, customScalarAdapters, value.coupon_list)
        writer.name("spot_list")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NearbyPlaceAdapter, false)))).write(writer, customScalarAdapters, value.spot_list)
        writer.name("catalog_list")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(QrCodeAdapter, false)))).write(writer, customScalarAdapters, value.catalog_list)
        writer.name("ticket_key")
        // ticket_key and usage_history_info are the only lists with no nullable wrapper on either
        // the list or its elements. Both are required in read, and both go through writeValue
        // instead of write.
        Adapters.list(Adapters.obj(DetailAdapters.ADAPTER_24, true)).writeValue(writer, customScalarAdapters, value.ticket_key)
        writer.name("usage_history_info")
        Adapters.list(Adapters.obj(TicketValidityAdapter, false)).writeValue(writer, customScalarAdapters, value.usage_history_info)
        writer.name("qr_ticket_infos")
        // qr_ticket_infos may be null as a whole, but its elements carry no nullable wrapper,
        // matching List<Any>? in read.
        Adapters.nullable(Adapters.list(Adapters.obj(TicketStatusAdapter2, false))).write(writer, customScalarAdapters, value.qr_ticket_infos)
    }

    /**
     * Keys may arrive in any order. Values collect in the locals below, and Ticket is built only
     * after the loop ends.
     */
    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Ticket {
        // Each local starts null. For the ten required keys, still being null after the loop is
        // what triggers missingField below.
        var cd: Int? = null
        var applicationId: String? = null
        var company: CompanyDetail? = null
        var type: Int? = null
        var typeDetail: Int? = null
        var qrFlg: Boolean? = null
        var qrType: Int? = null
        var name: String? = null
        var availableNumber: List<AvailableNumber?>? = null
        var imageUrl: ImageUrls? = null
        var imageBackgroundColor: String? = null
        var produceTicket: List<Any?>? = null
        var expireDate: ExpireDate3? = null
        var availableArea: AvailableArea? = null
        var serviceDetail: ServiceDetail2? = null
        var notice: List<Any?>? = null
        var aboutThisPass: List<Any?>? = null
        var purchaseInfo: List<Any?>? = null
        var usageInfo: List<Any?>? = null
        var refundInfo: List<Any?>? = null
        var privacyPolicies: List<Any?>? = null
        var showUsedWatermark: Boolean? = null
        var facilityUsageInfo: FacilityUsageInfo? = null
        var couponList: List<CouponList2?>? = null
        var spotList: List<SpotList?>? = null
        var catalogList: List<CatalogList?>? = null
        var ticketKey: List<Any>? = null
        var usageHistoryInfo: List<UsageHistoryInfo>? = null
        var qrTicketInfos: List<Any>? = null

        // A repeated key overwrites its local, so the last value wins:
        // {"name":"A","cd":1,"name":"B"} leaves name as B and cd as 1. Any selectName result
        // outside 0 to 28 ends the loop.
        while (true) {
            when (reader.selectName(fieldNames)) {
                // cd, type, type_detail and qr_type read through intAdapter and are required,
                // while application_id uses the nullable string adapter and may stay null.
                0 -> cd = Adapters.intAdapter.read(reader, customScalarAdapters)
                1 -> applicationId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                // The cast requires ADAPTER_16 to yield a CompanyDetail or null, and any other
                // type throws ClassCastException at this line.
                2 -> company = Adapters.nullable(Adapters.obj(DetailAdapters.ADAPTER_16, true)).read(reader, customScalarAdapters) as CompanyDetail?
                3 -> type = Adapters.intAdapter.read(reader, customScalarAdapters)
                4 -> typeDetail = Adapters.intAdapter.read(reader, customScalarAdapters)
                5 -> qrFlg = Adapters.booleanAdapter.read(reader, customScalarAdapters)
                6 -> qrType = Adapters.intAdapter.read(reader, customScalarAdapters)
                // name is the only required string, so an object that omits it fails with
                // missingField for "name" after the loop, even when every other key is present.
                7 -> name = Adapters.stringAdapter.read(reader, customScalarAdapters)
                8 -> availableNumber = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NamedNumberAdapter, false)))).read(reader, customScalarAdapters)
                9 -> imageUrl = Adapters.nullable(Adapters.obj(ImageUrlsAdapter8, false)).read(reader, customScalarAdapters)
                10 -> imageBackgroundColor = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                11 -> produceTicket = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DetailAdapters.ADAPTER_20, true)))).read(reader, customScalarAdapters)
                // No cast is needed here, unlike the DetailAdapters branches, because the result
                // of DisplayFormatAdapter is assigned straight to an ExpireDate3 local.
                12 -> expireDate = Adapters.obj(DisplayFormatAdapter, false).read(reader, customScalarAdapters)
                // The same cast rule holds for AvailableArea here and for ServiceDetail2 on the
                // next branch.
                13 -> availableArea = Adapters.nullable(Adapters.obj(DetailAdapters.ADAPTER_15, true)).read(reader, customScalarAdapters) as AvailableArea?
                14 -> serviceDetail = Adapters.nullable(Adapters.obj(DetailAdapters.ADAPTER_23, true)).read(reader, customScalarAdapters) as ServiceDetail2?
                15 -> notice = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DetailAdapters.ADAPTER_17, true)))).read(reader, customScalarAdapters)
                16 -> aboutThisPass = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DetailAdapters.ADAPTER_14, true)))).read(reader, customScalarAdapters)
                17 -> purchaseInfo = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DetailAdapters.ADAPTER_21, true)))).read(reader, customScalarAdapters)
                18 -> usageInfo = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DetailAdapters.ADAPTER_26, true)))).read(reader, customScalarAdapters)
                19 -> refundInfo = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DetailAdapters.ADAPTER_22, true)))).read(reader, customScalarAdapters)
                20 -> privacyPolicies = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DetailAdapters.ADAPTER_18, true)))).read(reader, customScalarAdapters)
                // show_used_watermark, like qr_flg, is a required boolean.
                21 -> showUsedWatermark = Adapters.booleanAdapter.read(reader, customScalarAdapters)
                22 -> facilityUsageInfo = Adapters.nullable(Adapters.obj(UsageHistoryAdapter, false)).read(reader, customScalarAdapters)
                23 -> couponList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CouponSetAdapter2, false)))).read(reader, customScalarAdapters)
                24 -> spotList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NearbyPlaceAdapter, false)))).read(reader, customScalarAdapters)
                25 -> catalogList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(QrCodeAdapter, false)))).read(reader, customScalarAdapters)
                // ticket_key is read as List<Any> with non-null elements and, unlike the other
                // detail lists, is required.
                26 -> ticketKey = Adapters.list(Adapters.obj(DetailAdapters.ADAPTER_24, true)).read(reader, customScalarAdapters)
                // usage_history_info is required and, unlike ticket_key, keeps typed
                // UsageHistoryInfo elements.
                27 -> usageHistoryInfo = Adapters.list(Adapters.obj(TicketValidityAdapter, false)).read(reader, customScalarAdapters)
                // Index 28 is the last entry of fieldNames, so a new key appended there would take
                // 29 here.
                28 -> qrTicketInfos = Adapters.nullable(Adapters.list(Adapters.obj(TicketStatusAdapter2, false))).read(reader, customScalarAdapters)
                else -> break
            }
        }

        // Named arguments mark the required fields, which fail the read when absent. The
        // positional ones rely on Ticket's parameter order matching the order here, so moving a
        // line can shift a value into the wrong property.
        return Ticket(
            requireNotNull(cd) { missingField(reader, "cd") },
            applicationId,
            company,
            requireNotNull(type) { missingField(reader, "type") },
            requireNotNull(typeDetail) { missingField(reader, "type_detail") },
            requireNotNull(qrFlg) { missingField(reader, "qr_flg") },
            requireNotNull(qrType) { missingField(reader, "qr_type") },
            requireNotNull(name) { missingField(reader, "name") },
            availableNumber,
            imageUrl,
            imageBackgroundColor,
            produceTicket,
            requireNotNull(expireDate) { missingField(reader, "expire_date") },
            availableArea,
            serviceDetail,
            notice,
            aboutThisPass,
            purchaseInfo,
            usageInfo,
            refundInfo,
            privacyPolicies,
            requireNotNull(showUsedWatermark) { missingField(reader, "show_used_watermark") },
            facilityUsageInfo,
            couponList,
            spotList,
            catalogList,
            requireNotNull(ticketKey) { missingField(reader, "ticket_key") },
            requireNotNull(usageHistoryInfo) { missingField(reader, "usage_history_info") },
            qrTicketInfos
        )
    }
}
