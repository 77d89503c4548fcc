/*
 * Converts PreScanQrPopup2 to and from a six-key JSON object, passing the nested parts to other
 * adapters. TextBodyAdapter handles qr_scan_button, TextAdapter5 handles cancel_button,
 * DetailAdapters.ADAPTER_5 handles each produce_ticket entry and ImageUrlsAdapter handles
 * image_url. The method w collects each key into a nullable local as G0 yields its index, then
 * checks the required keys while constructing the popup. H writes the six keys back in
 * RESPONSE_NAMES order, and each adapter chain in H repeats the one in w.
 */
package app.graphql.adapter

import app.ticket9.CancelButton
import app.ticket9.ImageUrl2
import app.ticket9.PreScanQrPopup2
import app.ticket9.ProduceTicket
import app.ticket9.QrScanButton
import com.apollographql.apollo3.api.missingField
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketScanAdapter : a_2<PreScanQrPopup2> {
    /**
     * The branch numbers in w follow these positions, from 0 for qr_scan_button to 5 for
     * image_url. Inserting a name shifts every later branch.
     */
    val RESPONSE_NAMES = listOf("qr_scan_button", "cancel_button", "qr_scan_button_bubble_message", "produce_ticket", "ticket_name", "image_url")
    
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreScanQrPopup2 {
        var qrScanButton: QrScanButton? = null
        var cancelButton: CancelButton? = null
        var qrScanButtonBubbleMessage: String? = null
        var produceTicket: List<ProduceTicket?>? = null
        var ticketName: String? = null
        var imageUrl: ImageUrl2? = null
        
        // Keys may arrive in any order, and a repeated key overwrites the earlier value. The first
        // G0 result outside 0 to 5 ends the loop.
        while(true) {
            val result = reader.G0(RESPONSE_NAMES)
            when(result) {
                0 -> qrScanButton = c_2.c(
                    TextBodyAdapter,
                    false
                ).w(reader, customScalarAdapters)
                1 -> cancelButton = c_2.c(
                    TextAdapter5,
                    false
                ).w(reader, customScalarAdapters)
                // The bubble message is read through c_2.a, the same adapter used for ticket_name.
                2 -> qrScanButtonBubbleMessage = c_2.a.w(reader, customScalarAdapters)
                // produce_ticket nests several wrappers around DetailAdapters.ADAPTER_5. H
                // builds the identical chain, so the two must be edited together.
                3 -> produceTicket = c_2.b(
                    c_2.a(
                        c_2.b(
                            c_2.c(
                                DetailAdapters.ADAPTER_5,
                                true
                            )
                        )
                    )
                ).w(reader, customScalarAdapters) as List<ProduceTicket?>?
                4 -> ticketName = c_2.a.w(reader, customScalarAdapters)
                // Here ImageUrlsAdapter is wrapped in c_2.b around c_2.c, whereas qr_scan_button
                // and cancel_button use c_2.c alone. H repeats this wrapping for image_url.
                5 -> imageUrl = c_2.b(
                    c_2.c(
                        ImageUrlsAdapter,
                        false
                    )
                ).w(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // Four of the six keys are required: qr_scan_button, cancel_button,
        // qr_scan_button_bubble_message and ticket_name each fall back to missingField, which
        // throws with the key's name. The fields produce_ticket and image_url may stay null, so a
        // payload with only the four required keys still builds a popup.
        return PreScanQrPopup2(
            qrScanButton = qrScanButton ?: missingField(reader, "qr_scan_button"),
            cancelButton = cancelButton ?: missingField(reader, "cancel_button"),
            qrScanButtonBubbleMessage = qrScanButtonBubbleMessage ?: missingField(reader, "qr_scan_button_bubble_message"),
            produceTicket = produceTicket,
            ticketName = ticketName ?: missingField(reader, "ticket_name"),
            imageUrl = imageUrl
        )
    }
    
    /**
     * Passes each value field to its adapter without checks, writing the keys in RESPONSE_NAMES
     * order.
     */
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreScanQrPopup2) {
        writer.P0("qr_scan_button")
        c_2.c(TextBodyAdapter, false)
            .H(writer, customScalarAdapters, value.qrScanButton)
        writer.P0("cancel_button")
        c_2.c(TextAdapter5, false)
            .H(writer, customScalarAdapters, value.cancelButton)
        writer.P0("qr_scan_button_bubble_message")
        c_2.a.H(writer, customScalarAdapters, value.qrScanButtonBubbleMessage)
        writer.P0("produce_ticket")
        c_2.b(
            c_2.a(
                c_2.b(
                    c_2.c(
                        DetailAdapters.ADAPTER_5,
                        true
                    )
                )
            )
        )
            .H(writer, customScalarAdapters, value.produceTicket)
        writer.P0("ticket_name")
        c_2.a.H(writer, customScalarAdapters, value.ticketName)
        writer.P0("image_url")
        c_2.b(
            c_2.c(
                ImageUrlsAdapter,
                false
            )
        )
            .H(writer, customScalarAdapters, value.imageUrl)
    }
}
