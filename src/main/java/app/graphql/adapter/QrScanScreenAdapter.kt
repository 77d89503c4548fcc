/*
 * Converts a PreScanQrPopup3 to and from JSON and hands each nested object to its own adapter:
 * MessageTextAdapter for "qr_scan_button", TextHolderAdapter for "cancel_button",
 * ImageUrlsAdapter6 for "image_url", and DetailAdapters.ADAPTER_19 for each entry of
 * "produce_ticket". fromJson collects the six keys in any order and then requires four of them.
 * "produce_ticket" and "image_url" may be absent. toJson writes all six keys in the order of
 * RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.CancelButton3
import app.ticket9.ImageUrl22
import app.ticket9.PreScanQrPopup3
import app.ticket9.QrScanButton2
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QrScanScreenAdapter : Adapter<PreScanQrPopup3> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreScanQrPopup3) {
        writer.name("qr_scan_button")
        // The reading branches in fromJson build the same adapter chains as these writes, so
        // changing a field's adapter means changing both methods.
        Adapters.obj(MessageTextAdapter, false).toJson(writer, customScalarAdapters, value.qrScanButton)
        writer.name("cancel_button")
        Adapters.obj(TextHolderAdapter, false).toJson(writer, customScalarAdapters, value.cancelButton)
        writer.name("qr_scan_button_bubble_message")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.qrScanButtonBubbleMessage)
        writer.name("produce_ticket")
        // There are two levels of nullability: the whole list may be null, and so may any single
        // element inside it.
        Adapters.nullable(
            Adapters.list(
                Adapters.nullable(
                    Adapters.obj(DetailAdapters.ADAPTER_19, true)
                )
            )
        ).toJson(writer, customScalarAdapters, value.produceTicket)
        writer.name("ticket_name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.ticketName)
        writer.name("image_url")
        Adapters.nullable(Adapters.obj(ImageUrlsAdapter6, false)).toJson(writer, customScalarAdapters, value.imageUrl)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreScanQrPopup3 {
        var qrScanButton: QrScanButton2? = null
        var cancelButton: CancelButton3? = null
        var qrScanButtonBubbleMessage: String? = null
        var produceTicket: List<*>? = null
        var ticketName: String? = null
        var imageUrl: ImageUrl22? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each nested adapter consumes its whole value, so the next selectName call starts
                // at the following key.
                0 -> qrScanButton = Adapters.obj(MessageTextAdapter, false).fromJson(reader, customScalarAdapters)
                1 -> cancelButton = Adapters.obj(TextHolderAdapter, false).fromJson(reader, customScalarAdapters)
                2 -> qrScanButtonBubbleMessage = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> produceTicket = Adapters.nullable(
                    Adapters.list(
                        Adapters.nullable(
                            Adapters.obj(DetailAdapters.ADAPTER_19, true)
                        )
                    )
                ).fromJson(reader, customScalarAdapters)
                4 -> ticketName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> imageUrl = Adapters.nullable(Adapters.obj(ImageUrlsAdapter6, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only four keys are checked, and missingField throws. So the constructor can see a null
        // only for produceTicket or imageUrl.
        if (qrScanButton == null) {
            missingField(reader, "qr_scan_button")
        }
        if (cancelButton == null) {
            missingField(reader, "cancel_button")
        }
        if (qrScanButtonBubbleMessage == null) {
            missingField(reader, "qr_scan_button_bubble_message")
        }
        if (ticketName == null) {
            missingField(reader, "ticket_name")
        }
        return PreScanQrPopup3(
            qrScanButton = qrScanButton,
            cancelButton = cancelButton,
            qrScanButtonBubbleMessage = qrScanButtonBubbleMessage,
            produceTicket = produceTicket,
            ticketName = ticketName,
            imageUrl = imageUrl
        )
    }

    /**
     * Index i selects branch i in fromJson. Inserting a name in the middle shifts every later
     * branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("qr_scan_button", "cancel_button", "qr_scan_button_bubble_message", "produce_ticket", "ticket_name", "image_url")
}
