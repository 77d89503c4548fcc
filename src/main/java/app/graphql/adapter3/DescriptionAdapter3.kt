/*
 * Converts a Description, which holds one optional "description" string, to and from JSON.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Description
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DescriptionAdapter3 : Adapter<Description> {
    val RESPONSE_FIELDS = listOf("description")

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Description {
        var description: String? = null
        while (true) {
            // The method returns from inside the loop as soon as no further "description" name
            // comes. If none was seen, description stays null, and a repeated name keeps the last
            // value.
            if (reader.selectName(RESPONSE_FIELDS) != 0) {
                return Description(description)
            } else {
                description = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
            }
        }
    }

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Description,
    ) {
        // The name is always written, even when the value is null, and nullableStringAdapter
        // handles the value.
        writer.name("description")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.description)
    }
}
