/*
 * Maps a two-key image object, "normal" and "thumbnail", to ImageUrl1 and back. Both values are
 * optional strings, so a missing key gives a null property and an empty object gives
 * ImageUrl1(null, null).
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.ImageUrl1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageUrlsAdapter : Adapter<ImageUrl1> {
    val RESPONSE_FIELDS = listOf("normal", "thumbnail")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageUrl1 {
        // The locals are named differently from the JSON keys and the ImageUrl1 properties. Only
        // the index from selectName links "normal" to normalImageUrl.
        var normalImageUrl:String? = null
        var thumbnailUrl:String? = null

        while (true) {
            when(reader.selectName(RESPONSE_FIELDS)) {
                0 -> normalImageUrl = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> thumbnailUrl = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }

        return ImageUrl1(normalImageUrl, thumbnailUrl)
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageUrl1) {
        writer.name("normal")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.normal)
        writer.name("thumbnail")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.thumbnail)
    }
}
