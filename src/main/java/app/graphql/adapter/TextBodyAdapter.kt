/*
 * Converts QrScanButton to and from a JSON object with one required "text" key. TicketScanAdapter
 * uses it for qr_scan_button when reading and when writing.
 */
package app.graphql.adapter

import app.ticket9.QrScanButton
import com.apollographql.apollo3.api.missingField
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextBodyAdapter : a_2<QrScanButton> {
    val RESPONSE_NAMES = listOf("text")
    
    /**
     * Reads "text" through c_2.a until G0 yields another result. Without that key missingField
     * throws, so callers never receive a QrScanButton lacking text.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QrScanButton {
        var text: String? = null
        
        while(true) {
            val result = reader.G0(RESPONSE_NAMES)
            when(result) {
                0 -> text = c_2.a.w(reader, customScalarAdapters)
                else -> break
            }
        }
        
        return QrScanButton(
            text = text ?: missingField(reader, "text")
        )
    }
    
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QrScanButton) {
        writer.P0("text")
        c_2.a.H(writer, customScalarAdapters, value.text)
    }
}
