/*
 * Reads and writes ProgressDto, which holds only an optional thumbnail string. write always emits
 * the key, writing null when the property is null.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.ProgressDto
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ThumbnailAdapter4: Adapter<ProgressDto> {
    val fieldNames = listOf("thumbnail")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressDto {
        var thumbnail: String? = null
        // The loop runs until the object's keys are used up, so any other keys are passed over
        // rather than left unread.
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> thumbnail = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return ProgressDto(
                thumbnail = thumbnail
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressDto) {
        writer.name("thumbnail")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.thumbnail)
    }
}
