/*
 * Converts ImageUrl6, a single nullable thumbnail string, to and from JSON. If the key is absent
 * the field stays null, and write emits the key on every call.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.ImageUrl6
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ThumbnailImageAdapter: Adapter<ImageUrl6> {
    val fieldNames = listOf("thumbnail")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageUrl6 {
        var thumbnail: String? = null
        // Only index 0 is recognised. The else branch is reached when the object ends, not on the
        // first unknown key, because the reader skips those.
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> thumbnail = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return ImageUrl6(
                thumbnail = thumbnail
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageUrl6) {
        writer.name("thumbnail")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.thumbnail)
    }
}
