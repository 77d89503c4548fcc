/*
 * Maps the two-field payload of saveMyGroupBasedOnKeyInfo (procCode and msg) between JSON and
 * SaveMyGroupBasedOnKeyInfoPayload, and SaveMyGroupBasedOnKeyInfoAdapter uses it for its single
 * field. H passes both names to P0 unconditionally, with procCode going through c_2.a and msg
 * through c_2.f.
 */
package app.mycollection.adapter

import app.mycollection.graphql.SaveMyGroupBasedOnKeyInfoPayload
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object KeyInfoAdapter : a_2<SaveMyGroupBasedOnKeyInfoPayload> {

    private val RESPONSE_NAMES = listOf("procCode", "msg")

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveMyGroupBasedOnKeyInfoPayload) {
        writer.P0("procCode")
        c_2.a.H(writer, customScalarAdapters, value.procCode)
        writer.P0("msg")
        c_2.f.H(writer, customScalarAdapters, value.msg)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveMyGroupBasedOnKeyInfoPayload {
        var procCode: String? = null
        var msg: String? = null

        // Results 0 and 1 pick the field at that position in RESPONSE_NAMES, and any other result
        // ends the loop. The fields may therefore arrive in either order, and a repeated one keeps
        // its last value.
        loop@ while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> procCode = c_2.a.w(reader, customScalarAdapters)
                1 -> msg = c_2.f.w(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // procCode is required and falls back to missingField when absent; msg may be null.
        return SaveMyGroupBasedOnKeyInfoPayload(
            procCode = procCode ?: missingField(reader, "procCode"),
            msg = msg
        )
    }
}
