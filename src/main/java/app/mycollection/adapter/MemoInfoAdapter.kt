/*
 * Maps the procCode and msg payload of saveMyGroupForMemo between JSON and SaveMyGroupForMemo, as
 * the nested field of SaveMyGroupForMemoAdapter. Its layout matches KeyInfoAdapter field for
 * field.
 */
package app.mycollection.adapter

import app.mycollection.graphql.SaveMyGroupForMemo
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object MemoInfoAdapter : a_2<SaveMyGroupForMemo> {

    private val RESPONSE_NAMES = listOf("procCode", "msg")

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveMyGroupForMemo) {
        writer.P0("procCode")
        c_2.a.H(writer, customScalarAdapters, value.procCode)
        writer.P0("msg")
        c_2.f.H(writer, customScalarAdapters, value.msg)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveMyGroupForMemo {
        var procCode: String? = null
        var msg: String? = null

        // The fields may come in either order, and the loop ends at the first G0 result that is
        // neither 0 nor 1.
        loop@ while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> procCode = c_2.a.w(reader, customScalarAdapters)
                1 -> msg = c_2.f.w(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing procCode makes missingField throw, while msg stays null when absent.
        return SaveMyGroupForMemo(
            procCode = procCode ?: missingField(reader, "procCode"),
            msg = msg
        )
    }
}
