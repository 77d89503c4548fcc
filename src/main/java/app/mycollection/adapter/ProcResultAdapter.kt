/*
 * Reads and writes a SaveMyGroupBasedOnCollectionPayload as JSON with the keys procCode and msg,
 * passing each value through the string adapters in Adapters; the only shared state is the fixed
 * key list.
 */
package app.mycollection.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.mycollection.graphql.SaveMyGroupBasedOnCollectionPayload
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProcResultAdapter : Adapter<SaveMyGroupBasedOnCollectionPayload> {
    /**
     * selectName returns a position in this list, so index 0 means procCode and index 1 means msg;
     * reordering the list changes which branch each key takes.
     */
    val FIELD_NAMES = listOf("procCode", "msg")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveMyGroupBasedOnCollectionPayload {
        var procCode: String? = null
        var msg: String? = null
        // Runs until selectName gives any result other than 0 or 1; a key read twice keeps its
        // last value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // procCode goes through the non-nullable string adapter, while msg uses the
                // nullable one.
                0 -> procCode = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> msg = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // procCode is required, so a missing procCode throws via missingField. msg may stay
        // null.
        return SaveMyGroupBasedOnCollectionPayload(
                procCode = procCode ?: missingField(reader, "procCode"),
                msg = msg
        )
    }

    /**
     * Writes only the two name/value pairs, with no beginObject or endObject of its own, so any
     * enclosing object is opened by the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveMyGroupBasedOnCollectionPayload) {
        writer.name("procCode")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.procCode)
        writer.name("msg")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }
}
