/*
 * Reads and writes a LinkDto as an object with one optional string key, "description". read fills
 * a local by index and builds the result from it.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.LinkDto
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DescriptionAdapter : Adapter<LinkDto> {
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinkDto) {
        writer.name("description")
        // A null description is passed to the nullable adapter rather than omitted.
        Adapters.nullableString.write(writer, customScalarAdapters, value.description)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkDto {
        var description: String? = null
        // Only index 0 is handled; any other selectName result ends the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> description = Adapters.nullableString.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // "description" is optional, so an object without it gives a LinkDto whose description is
        // null.
        return LinkDto(
            description = description
        )
    }

    val RESPONSE_NAMES = listOf("description")
}
