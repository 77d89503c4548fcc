/*
 * Converts CatalogList to and from a ten-key JSON object of ints, a boolean, a string and nested
 * objects handled by other adapters. fromJson fills one local per key, then throws through
 * missingField for any of the seven required keys still unset, while pre_scan_qr_popup, image_url
 * and usage_notes may stay null. toJson writes keys in RESPONSE_NAMES order, partly through
 * ParcelUtils.writeNamedValue, which is handed the next key's name instead of that name being
 * written here.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.list
import app.bff.param.nullable
import app.bff.param.obj
import app.ticket9.CatalogList
import app.ticket9.ImageUrlPair
import app.ticket9.PreScanQrPopup3
import app.ticket9.TicketId
import app.ticket9.UseButton1
import app.ticket.UsageNotes
import com.apollographql.apollo3.api.missingField
import util.ParcelUtils
import app.ticket2.PurchaseButton6

object QrCodeAdapter : Adapter<CatalogList> {
    /**
     * The index in this list is what selectName returns; for example, usage_notes is 8 and selects
     * the TitleMessageAdapter branch. Adding or reordering keys therefore means renumbering the
     * when branches.
     */
    val RESPONSE_NAMES = listOf("cd", "status", "qr_flg", "qr_type", "pre_scan_qr_popup", "ticket_key", "name", "image_url", "usage_notes", "use_button")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CatalogList {
        var cd: Int? = null
        var status: Int? = null
        var qrFlg: Boolean? = null
        var qrType: Int? = null
        var preScanQrPopup: PreScanQrPopup3? = null
        var ticketKey: List<TicketId>? = null
        var name: String? = null
        var imageUrl: ImageUrlPair? = null
        var usageNotes: UsageNotes? = null
        var useButton: PurchaseButton6? = null
        // The loop accepts keys in any order, overwrites a value on a duplicate key, and stops at
        // the first result not in 0..9.
        loop@ while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> cd = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                1 -> status = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                2 -> qrFlg = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> qrType = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                4 -> preScanQrPopup = QrScanScreenAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                5 -> ticketKey = SaleUsageLinkAdapter.obj().list().fromJson(reader, customScalarAdapters)
                6 -> name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                7 -> imageUrl = ThumbnailImagesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                8 -> usageNotes = TitleMessageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // use_button is read through TextEnableAdapter4 from the adapter3 package and has
                // no nullable() wrapper, in line with its required check below.
                9 -> useButton = app.graphql.adapter3.TextEnableAdapter4.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Optional keys are not checked. If cd is missing, the exception names cd even when later
        // keys such as name are also missing, because the checks run in this order and the first
        // one throws.
        if (cd == null) {
            missingField(reader, "cd")
        }
        if (status == null) {
            missingField(reader, "status")
        }
        if (qrFlg == null) {
            missingField(reader, "qr_flg")
        }
        if (qrType == null) {
            missingField(reader, "qr_type")
        }
        if (ticketKey == null) {
            missingField(reader, "ticket_key")
        }
        if (name == null) {
            missingField(reader, "name")
        }
        if (useButton == null) {
            missingField(reader, "use_button")
        }
        return CatalogList(
                cd = cd,
                status = status,
                qrFlg = qrFlg,
                qrType = qrType,
                preScanQrPopup = preScanQrPopup,
                ticketKey = ticketKey,
                name = name,
                imageUrl = imageUrl,
                usageNotes = usageNotes,
                useButton = useButton
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CatalogList) {
        writer.name("cd")
        // Only the cd name is written directly here. status, qr_flg and pre_scan_qr_popup are
        // passed as nextFieldName, so each following value relies on that call having emitted its
        // name. Moving a field therefore means updating the nextFieldName just before it.
        ParcelUtils.writeNamedValue(
                value = value.cd,
                adapter = Adapters.intAdapter,
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                nextFieldName = "status"
        )
        ParcelUtils.writeNamedValue(
                value = value.status,
                adapter = Adapters.intAdapter,
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                nextFieldName = "qr_flg"
        )
        // No writer.name("qr_flg") comes before this value, because the previous call received
        // that key as nextFieldName.
        Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.qrFlg)
        writer.name("qr_type")
        ParcelUtils.writeNamedValue(
                value = value.qrType,
                adapter = Adapters.intAdapter,
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                nextFieldName = "pre_scan_qr_popup"
        )
        // No branch here skips a key when its value is null, and the same holds for image_url and
        // usage_notes below.
        QrScanScreenAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.preScanQrPopup)
        writer.name("ticket_key")
        SaleUsageLinkAdapter.obj().list().toJson(writer, customScalarAdapters, value.ticketKey)
        writer.name("name")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("image_url")
        ThumbnailImagesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("usage_notes")
        TitleMessageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.usageNotes)
        writer.name("use_button")
        app.graphql.adapter3.TextEnableAdapter4.obj().toJson(writer, customScalarAdapters, value.useButton)
    }
}
