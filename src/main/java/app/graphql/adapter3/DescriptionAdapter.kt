package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import app.bff.param.CustomScalarAdapters
import app.ticket2.LinkDto
import runtime.json.JsonReader3
import runtime.json.JsonWriter

/**
 * Reads and writes only "description". An absent key yields a LinkDto whose description is null.
 */
object DescriptionAdapter : Adapter<LinkDto> {
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinkDto) {
        writer.name("description")
        Adapters.nullableString.write(writer, customScalarAdapters, value.description)
    }

    override fun read(reader: JsonReader3, customScalarAdapters: CustomScalarAdapters): LinkDto {
        var description: String? = null
        // Any index outside RESPONSE_NAMES ends the loop, leaving description at its last assigned
        // value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> description = Adapters.nullableString.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return LinkDto(
            description = description
        )
    }

    val RESPONSE_NAMES = listOf("description")
}
