/*
 * Wraps the single nullable "description" string of a Description3 as one JSON name/value pair,
 * leaving the object braces to the caller.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Description3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DescriptionAdapter5 : Adapter<Description3> {
    val FIELD_NAMES = listOf("description")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Description3) {
        writer.name("description")
        Adapters.nullableString.write(writer, customScalarAdapters, value.description)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Description3 {
        var description: String? = null
        while (true) {
            // With only one listed name, selectName returns 0 only for "description" and passes
            // over every other key. If that key never appears, the result carries null.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> description = Adapters.nullableString.read(reader, customScalarAdapters)
                else -> break
            }
        }
        return Description3(
            description = description
        )
    }
}
