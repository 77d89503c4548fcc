/*
 * Maps the JSON object that holds "receiveChangeDeviceTicket" to ReceiveChangeDeviceTicketData and
 * back. toJson always writes the key. fromJson reads until no matching keys remain, then fails
 * through missingField if the key never appeared.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ReceiveChangeDeviceTicket
import app.ticket9.ReceiveChangeDeviceTicketData
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A wrapper with a single required key. The nested object is read and written through
 * CyroTixAdapter.
 */
object ReceiveChangeDeviceTicketAdapter : Adapter<ReceiveChangeDeviceTicketData> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReceiveChangeDeviceTicketData) {
        writer.name("receiveChangeDeviceTicket")
        Adapters.obj(CyroTixAdapter, false).toJson(writer, customScalarAdapters, value.receiveChangeDeviceTicket)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceiveChangeDeviceTicketData {
        var receiveChangeDeviceTicket: ReceiveChangeDeviceTicket? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Any other key in the object never reaches a branch, so only this key contributes
                // to the result.
                0 -> receiveChangeDeviceTicket = Adapters.obj(CyroTixAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the object has other keys but lacks this one, parsing fails here rather than
        // returning a null field.
        if (receiveChangeDeviceTicket == null) {
            missingField(reader, "receiveChangeDeviceTicket")
        }
        return ReceiveChangeDeviceTicketData(
            receiveChangeDeviceTicket = receiveChangeDeviceTicket
        )
    }

    /**
     * The list has a single entry, so 0 is the only index selectName can return for a match.
     */
    val RESPONSE_NAMES: List<String> = listOf("receiveChangeDeviceTicket")
}
