/*
 * Reads and writes a Thumbnail as an object with one optional string key, "thumbnail". read stores
 * it by index and builds the result.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Thumbnail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThumbnailAdapter2 : Adapter<Thumbnail> {
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Thumbnail) {
        writer.name("thumbnail")
        // A null thumbnail is written through the nullable adapter rather than left out.
        Adapters.nullableString.write(writer, customScalarAdapters, value.thumbnail)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Thumbnail {
        var thumbnail: String? = null
        // Only index 0 is handled; any other selectName result ends the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> thumbnail = Adapters.nullableString.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The key is optional, so an object without it gives a Thumbnail whose thumbnail is null.
        return Thumbnail(
            thumbnail = thumbnail
        )
    }

    val RESPONSE_NAMES = listOf("thumbnail")
}
