/*
 * Maps a CyroTixDeviceNotification to a JSON object with a required string "msg" and a required
 * nested "confirm_button" object, whose contents TextAdapter8 handles. Unlike the neighbouring
 * all-nullable adapters, read refuses to build a result when either field is absent.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.ConfirmButton
import app.ticket2.CyroTixDeviceNotification
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object DialogMessageAdapter : Adapter<CyroTixDeviceNotification> {
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CyroTixDeviceNotification) {
        writer.name("msg")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.msg)
        writer.name("confirm_button")
        Adapters.obj(TextAdapter8, false).write(writer, customScalarAdapters, value.confirmButton)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CyroTixDeviceNotification {
        var msg: String? = null
        var confirmButton: ConfirmButton? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> msg = Adapters.StringAdapter.read(reader, customScalarAdapters)
                1 -> confirmButton = Adapters.obj(TextAdapter8, false).read(reader, customScalarAdapters)
                else -> break
            }
        }
        // A key that never appeared leaves its local at null, and missingField then aborts the
        // read; a response with "msg" but no "confirm_button" fails at the second check instead of
        // producing a partial notification.
        if (msg == null) missingField(reader, "msg")
        if (confirmButton == null) missingField(reader, "confirm_button")
        return CyroTixDeviceNotification(
            msg = msg,
            confirmButton = confirmButton,
        )
    }

    val RESPONSE_KEYS = listOf(
        "msg",
        "confirm_button",
    )
}
