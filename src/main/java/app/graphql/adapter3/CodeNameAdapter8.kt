/*
 * Converts a UseTypeCode to and from a JSON object that holds an optional integer "cd" and an
 * optional string "name". write emits the two fields in RESPONSE_KEYS order, and read matches
 * field names against RESPONSE_KEYS, leaving null for any key that never appears.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.UseTypeCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CodeNameAdapter8 : Adapter<UseTypeCode> {
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UseTypeCode) {
        writer.name("cd")
        Adapters.NullableIntAdapter.write(writer, customScalarAdapters, value.cd)
        writer.name("name")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.name)
    }

    /**
     * Never opens or closes the object itself, so the reader must already be positioned inside it
     * when this is called.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UseTypeCode {
        var cd: Int? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> cd = Adapters.NullableIntAdapter.read(reader, customScalarAdapters)
                1 -> name = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        return UseTypeCode(
            cd = cd,
            name = name,
        )
    }

    val RESPONSE_KEYS = listOf(
        "cd",
        "name",
    )
}
