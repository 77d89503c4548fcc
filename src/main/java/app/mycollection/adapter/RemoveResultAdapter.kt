/*
 * Converts the two-field result object nested under removeMyCollectionFromGroup between JSON and
 * RemoveMyCollectionFromGroupInput. procCode is required and msg is optional, and only the members
 * are handled, so RemoveMyCollectionFromGroupAdapter wraps this adapter with obj().
 */
package app.mycollection.adapter

import app.mycollection.graphql.RemoveMyCollectionFromGroup as RemoveMyCollectionFromGroupInput
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object RemoveResultAdapter : Adapter<RemoveMyCollectionFromGroupInput> {
    /**
     * Index 0 is procCode and index 1 is msg, matching the when branches in fromJson.
     */
    val RESPONSE_NAMES = listOf(
        "procCode",
        "msg",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemoveMyCollectionFromGroupInput,
    ) {
        // procCode uses the non-null StringAdapter, while msg may be written as JSON null. Both
        // keys are always emitted.
        writer.name("procCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.procCode)
        writer.name("msg")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.msg)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RemoveMyCollectionFromGroupInput {
        var procCode: String? = null
        var msg: String? = null

        // Keys are accepted in either order, and a repeated key overwrites the earlier value. Any
        // index outside 0..1 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> procCode = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> msg = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // A missing procCode makes missingField throw, whereas a missing msg simply stays null.
        return RemoveMyCollectionFromGroupInput(
            procCode = procCode ?: missingField(reader, "procCode"),
            msg = msg,
        )
    }
}
