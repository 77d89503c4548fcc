/*
 * Converts a Thumbnail holding one optional string to and from a JSON object with a thumbnail
 * field. read keeps null when the field is absent, so {} becomes Thumbnail(null) rather than an
 * error.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Thumbnail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThumbnailAdapter5 : Adapter<Thumbnail> {

    val RESPONSE_FIELDS = listOf("thumbnail")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Thumbnail) {
        writer.name("thumbnail")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.thumbnail)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Thumbnail {
        var thumbnail: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> thumbnail = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // Built positionally, so thumbnail must remain the first constructor parameter.
        return Thumbnail(thumbnail)
    }
}
