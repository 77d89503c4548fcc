/*
 * Reads and writes a UseType5 as two pairs, an integer "cd" and a string "name", inside an object
 * that the caller opens and closes.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.UseType5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryAdapter5 : Adapter<UseType5> {
    val FIELD_NAMES = listOf("cd", "name")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UseType5) {
        writer.name("cd")
        Adapters.nullableInt.write(writer, customScalarAdapters, value.cd)
        writer.name("name")
        Adapters.nullableString.write(writer, customScalarAdapters, value.name)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UseType5 {
        var cd: Int? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> cd = Adapters.nullableInt.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableString.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both locals start as null, so an input that lacks "cd" or "name", or sends null for it,
        // yields null in that property rather than an error.
        return UseType5(
            cd = cd,
            name = name
        )
    }
}
