/*
 * Maps a JSON object with a single thumbnail key to TitledRef and back. The handling matches
 * ThumbnailAdapter8 field for field but produces a different type, so the two adapters are not
 * interchangeable.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.nullableStringAdapter
import app.ticket2.TitledRef
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThumbnailDataAdapter2 : Adapter<TitledRef> {
    val RESPONSE_FIELD_NAMES = listOf("thumbnail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TitledRef {
        var thumbnailOut: String? = null

        // A repeated thumbnail key keeps its last value, and an absent one leaves null.
        while (true) {
            when (reader.selectName(RESPONSE_FIELD_NAMES)) {
                0 -> thumbnailOut = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return TitledRef(
                thumbnail = thumbnailOut,
        )
    }

    /**
     * Only thumbnail is written, inside an object the caller has opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TitledRef) {

        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)

    }
}
