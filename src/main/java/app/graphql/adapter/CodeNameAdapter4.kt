/*
 * Converts a UseTypeDetail to and from a JSON object with two optional keys, an integer "cd" and a
 * string "name". fromJson matches each key by its index in RESPONSE_NAMES and builds the object
 * once no keys remain. toJson writes the same two keys in the same order.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.UseTypeDetail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CodeNameAdapter4 : Adapter<UseTypeDetail> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UseTypeDetail) {
        writer.name("cd")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.cd)
        writer.name("name")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UseTypeDetail {
        var code: Int? = null
        var name: String? = null

        // Keys may arrive in any order. A key seen twice keeps its later value, and an absent key
        // leaves its field null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> code = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UseTypeDetail(
            cd = code,
            name = name
        )
    }

    val RESPONSE_NAMES: List<String> = listOf("cd", "name")
}
