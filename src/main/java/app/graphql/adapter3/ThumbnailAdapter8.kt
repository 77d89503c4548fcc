/*
 * Reads a JSON object whose only handled key is thumbnail into Image2 and writes it back, with the
 * value a nullable string. An object lacking the key gives an Image2 with a null thumbnail.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.nullableStringAdapter
import app.ticket2.Image2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThumbnailAdapter8 : Adapter<Image2> {
    val RESPONSE_FIELD_NAMES = listOf("thumbnail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Image2 {
        var thumbnailOut: String? = null

        // The loop ends on any result from selectName other than 0, and a repeated key keeps its
        // last value.
        while (true) {
            when (reader.selectName(RESPONSE_FIELD_NAMES)) {
                0 -> thumbnailOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Image2(
                thumbnail = thumbnailOut,
        )
    }

    /**
     * Writes the thumbnail name on every call. The caller opens and closes the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Image2) {

        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)

    }
}
