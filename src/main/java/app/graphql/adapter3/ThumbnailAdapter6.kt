/*
 * Serialises a Thumbnail as one nullable "thumbnail" string pair and reads it back, leaving the
 * enclosing object to the caller.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Thumbnail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThumbnailAdapter6 : Adapter<Thumbnail> {
    val FIELD_NAMES = listOf("thumbnail")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Thumbnail) {
        writer.name("thumbnail")
        Adapters.nullableString.write(writer, customScalarAdapters, value.thumbnail)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Thumbnail {
        var thumbnail: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> thumbnail = Adapters.nullableString.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing or null "thumbnail" key produces a Thumbnail holding null instead of a
        // failure. Unlisted keys are passed over before this point.
        return Thumbnail(
            thumbnail = thumbnail
        )
    }
}
