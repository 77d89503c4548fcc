/*
 * Reads and writes ThumbnailData as a JSON object with a single optional key, thumbnail, holding a
 * string.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ThumbnailData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThumbnailAdapter : Adapter<ThumbnailData> {
    val RESPONSE_NAMES = listOf("thumbnail")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ThumbnailData) {
        writer.name("thumbnail")
        Adapters.nullableString.write(writer, customScalarAdapters, value.thumbnail)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThumbnailData {
        var thumbnail: String? = null

        // With only one known name, any other key is skipped by selectName, and the loop ends when
        // the object runs out of keys; an object without thumbnail gives ThumbnailData with a null
        // thumbnail.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> thumbnail = Adapters.nullableString.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ThumbnailData(
            thumbnail = thumbnail
        )
    }
}
