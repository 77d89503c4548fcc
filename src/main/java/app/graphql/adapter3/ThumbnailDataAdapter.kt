/*
 * Converts between a JSON object and DirectionDto through its single optional key, "thumbnail".
 * fromJson leaves the value null when the key is absent, and toJson always writes the name.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.DirectionDto
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThumbnailDataAdapter : Adapter<DirectionDto> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DirectionDto {
        var thumbnail: String? = null

        // The loop exits by break@loop once selectName reports no further "thumbnail" key. A
        // repeated key keeps its last value, and an empty object gives DirectionDto(null).
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> thumbnail = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return DirectionDto(thumbnail)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DirectionDto
    ) {
        writer.name("thumbnail")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
    }

    val FIELD_NAMES = listOf("thumbnail")
}
