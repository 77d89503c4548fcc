/*
 * Reads and writes UseType1 as a pair of fields, cd and name. The loop collects them by their
 * FIELD_NAMES position until selectName gives a value outside 0 and 1, and the value is built
 * after the loop rather than inside it.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.UseType1

object CodeNameAdapter4: Adapter<UseType1> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UseType1 {
        var cd: Int? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Both fields are nullable, so an object with neither key yields a UseType1 whose
                // cd and name are null.
                0 -> cd = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                1 -> name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        return UseType1(cd = cd, name = name)
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UseType1) {
        writer.name("cd")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.cd)
        writer.name("name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.name)
    }

    private val FIELD_NAMES = listOf(
        "cd",
        "name",
    )
}
