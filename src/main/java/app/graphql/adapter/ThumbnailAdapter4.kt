/*
 * Converts an ImageData to and from a JSON object with one optional thumbnail string.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ImageData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for an object with a single optional "thumbnail" field.
 */
object ThumbnailAdapter4 : Adapter<ImageData> {

    private val fieldNames = listOf("thumbnail")

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ImageData,
    ) {
        writer.name("thumbnail")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.thumbnail)
    }

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ImageData {
        var thumbnail: String? = null
        // Only index 0 continues the loop, so a repeated thumbnail key overwrites the earlier
        // value and anything else stops reading.
        while (reader.selectName(fieldNames) == 0) {
            thumbnail = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        }

        // An object without a thumbnail key, such as {}, gives ImageData(null).
        return ImageData(thumbnail)
    }
}
