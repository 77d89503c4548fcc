/*
 * Converts an ImageUrlAlt to and from a JSON object holding a single optional string key,
 * thumbnail. write always names the key, and read leaves thumbnail null if the key never appears.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.NullableStringAdapter
import app.ticket2.ImageUrlAlt
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThumbnailAdapter10 : Adapter<ImageUrlAlt> {
    val FIELD_NAMES = listOf(
        "thumbnail"
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageUrlAlt) {
        writer.name("thumbnail")
        NullableStringAdapter.write(writer, customScalarAdapters, value.thumbnail)

    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageUrlAlt {
        var _thumbnail: String? = null

        // Only result 0 is handled; any other selectName result ends the scan, and a repeated
        // thumbnail key overwrites the earlier value.
        loop@while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _thumbnail = NullableStringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }

        }
        return ImageUrlAlt(
            thumbnail = _thumbnail 
        )
    }
}
