/*
 * Converts a UseTypeSummary to and from a JSON object with the keys "cd" (nullable int) and "name"
 * (nullable string). write emits only the two name/value pairs and read never calls beginObject or
 * endObject, so the caller must open and close the surrounding object.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.UseTypeSummary
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class CodeNameAdapter2 : Adapter<UseTypeSummary> {
    companion object {
        val instance = CodeNameAdapter2()
        /**
         * Order matters: selectName returns a key's position in this list, so read maps 0 to cd
         * and 1 to name.
         */
        val fieldNames = listOf("cd", "name")
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UseTypeSummary) {
        writer.name("cd")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.cd)
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
    }



    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UseTypeSummary {
        var cd: Int? = null
        var name: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> cd = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }

        return UseTypeSummary(cd = cd,
            name = name,
        )
    }
}
