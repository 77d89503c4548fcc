/*
 * Converts the top-level BffMyTicket response to and from JSON. write emits all 13 keys in
 * RESPONSE_FIELDS order. read collects them into locals, verifies the four required ones and
 * constructs the result. List elements go to per-type adapters in this package;
 * purchasedReserveTicketList items go through TicketAdapter3 wrapped in Adapters.obj, because
 * TicketAdapter3 handles only the fields. Each field uses the same wrapper chain in write and
 * read, so changing a field's nullability means editing both places and its local variable.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.BffMyTicket
import app.ticket2.CyroTixDeviceNotification
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.BikeReservation
import app.ticket2.GaldeBexApplication
import app.ticket2.GaldeBexPurchased
import app.ticket2.GaldeBexUsage
import app.ticket2.PurchasedReserveTicketList
import app.ticket2.SectionPurchaseInfo
import app.ticket2.UsingTicketList

object TicketListResponseAdapter : Adapter<BffMyTicket> {
    /**
     * The keys mix camelCase and snake_case exactly as they appear in the JSON, and their
     * positions are the branch numbers 0–12 in read.
     */
    val RESPONSE_FIELDS: List<String> = listOf("procCode", "msg", "is_device_changing", "ticket_change_device_notification", "commuter_pass_applications", "commuter_pass_usages", "commuter_pass_purchased", "usingTicketList", "purchasedReserveTicketNgFlg", "purchasedReserveTicketList", "usageInfosNgFlg", "usageInfos", "sectionManageInfoList")

    /**
     * Some property names on value follow the JSON keys (is_device_changing, commuter_pass_*) and
     * others use camelCase. procCode and the three booleans are written without a nullable
     * wrapper, so they must be set.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BffMyTicket) {
        writer.name("procCode")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.procCode)
        writer.name("msg")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.msg)
        writer.name("is_device_changing")
        Adapters.booleanAdapter.write(writer, customScalarAdapters, value.is_device_changing)
        writer.name("ticket_change_device_notification")
        Adapters.nullable(Adapters.obj(DialogMessageAdapter, false)).write(writer, customScalarAdapters, value.ticket_change_device_notification)
        writer.name("commuter_pass_applications")
        Adapters.nullable(Adapters.list(Adapters.obj(GaldeBexAdapter2, false))).write(writer, customScalarAdapters, value.commuter_pass_applications)
        writer.name("commuter_pass_usages")
        Adapters.nullable(Adapters.list(Adapters.obj(GaldeBexAdapter3, false))).write(writer, customScalarAdapters, value.commuter_pass_usages)
        writer.name("commuter_pass_purchased")
        Adapters.nullable(Adapters.list(Adapters.obj(TicketAdapter4, false))).write(writer, customScalarAdapters, value.commuter_pass_purchased)
        writer.name("usingTicketList")
        // usingTicketList and purchasedReserveTicketList allow null elements inside a nullable
        // list. The other lists may themselves be null but may not contain null elements.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketAdapter2, false)))).write(writer, customScalarAdapters, value.usingTicketList)
        writer.name("purchasedReserveTicketNgFlg")
        Adapters.booleanAdapter.write(writer, customScalarAdapters, value.purchasedReserveTicketNgFlg)
        writer.name("purchasedReserveTicketList")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketAdapter3, false)))).write(writer, customScalarAdapters, value.purchasedReserveTicketList)
        writer.name("usageInfosNgFlg")
        Adapters.booleanAdapter.write(writer, customScalarAdapters, value.usageInfosNgFlg)
        writer.name("usageInfos")
        Adapters.nullable(Adapters.list(Adapters.obj(BikeReservationAdapter, false))).write(writer, customScalarAdapters, value.usageInfos)
        writer.name("sectionManageInfoList")
        Adapters.nullable(Adapters.list(Adapters.obj(SectionAdapter7, false))).write(writer, customScalarAdapters, value.sectionManageInfoList)
    }

    /**
     * Local names follow the types rather than the keys: ticket_change_device_notification lands
     * in cyroTixDeviceNotification, and the three commuter_pass_* keys land in the galdeBex*
     * locals. An absent key leaves its local null, and a repeated key keeps its last value.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BffMyTicket {
        var procCode: String? = null
        var msg: String? = null
        var isDeviceChanging: Boolean? = null
        var cyroTixDeviceNotification: CyroTixDeviceNotification? = null
        var galdeBexApplications: List<GaldeBexApplication>? = null
        var galdeBexUsages: List<GaldeBexUsage>? = null
        var galdeBexPurchased: List<GaldeBexPurchased>? = null
        var usingTicketList: List<UsingTicketList?>? = null
        var purchasedReserveTicketNgFlg: Boolean? = null
        var purchasedReserveTicketList: List<PurchasedReserveTicketList?>? = null
        var usageInfosNgFlg: Boolean? = null
        var usageInfos: List<BikeReservation>? = null
        var sectionManageInfoList: List<SectionPurchaseInfo>? = null
        while (true) {
            // Any selectName result outside 0–12 falls to else and ends the loop.
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> procCode = Adapters.stringAdapter.read(reader, customScalarAdapters)
                1 -> msg = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 -> isDeviceChanging = Adapters.booleanAdapter.read(reader, customScalarAdapters)
                3 -> cyroTixDeviceNotification = Adapters.nullable(Adapters.obj(DialogMessageAdapter, false)).read(reader, customScalarAdapters)
                4 -> galdeBexApplications = Adapters.nullable(Adapters.list(Adapters.obj(GaldeBexAdapter2, false))).read(reader, customScalarAdapters)
                5 -> galdeBexUsages = Adapters.nullable(Adapters.list(Adapters.obj(GaldeBexAdapter3, false))).read(reader, customScalarAdapters)
                6 -> galdeBexPurchased = Adapters.nullable(Adapters.list(Adapters.obj(TicketAdapter4, false))).read(reader, customScalarAdapters)
                7 -> usingTicketList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketAdapter2, false)))).read(reader, customScalarAdapters)
                8 -> purchasedReserveTicketNgFlg = Adapters.booleanAdapter.read(reader, customScalarAdapters)
                9 -> purchasedReserveTicketList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketAdapter3, false)))).read(reader, customScalarAdapters)
                10 -> usageInfosNgFlg = Adapters.booleanAdapter.read(reader, customScalarAdapters)
                11 -> usageInfos = Adapters.nullable(Adapters.list(Adapters.obj(BikeReservationAdapter, false))).read(reader, customScalarAdapters)
                12 -> sectionManageInfoList = Adapters.nullable(Adapters.list(Adapters.obj(SectionAdapter7, false))).read(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks run in this order and report the JSON key, not the local name
        // ("is_device_changing", not isDeviceChanging). msg and every list are optional and stay
        // null when absent.
        if (procCode == null) {
            reader.throwMissingField("procCode")
        }
        if (isDeviceChanging == null) {
            reader.throwMissingField("is_device_changing")
        }
        if (purchasedReserveTicketNgFlg == null) {
            reader.throwMissingField("purchasedReserveTicketNgFlg")
        }
        if (usageInfosNgFlg == null) {
            reader.throwMissingField("usageInfosNgFlg")
        }
        // Arguments are positional and follow RESPONSE_FIELDS order, so they must line up with
        // BffMyTicket's constructor parameters.
        return BffMyTicket(
            procCode,
            msg,
            isDeviceChanging,
            cyroTixDeviceNotification,
            galdeBexApplications,
            galdeBexUsages,
            galdeBexPurchased,
            usingTicketList,
            purchasedReserveTicketNgFlg,
            purchasedReserveTicketList,
            usageInfosNgFlg,
            usageInfos,
            sectionManageInfoList
        )
    }
}
