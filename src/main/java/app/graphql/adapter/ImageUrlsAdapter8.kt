/*
 * Maps an ImageUrls object to and from JSON with two optional string keys, "normal" and
 * "thumbnail". write emits both keys every time and passes the possibly-null values to
 * nullableStringAdapter. read accepts either key being absent, so an empty object reads back as
 * ImageUrls(null, null).
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.ImageUrls

internal object ImageUrlsAdapter8 : Adapter<ImageUrls> {
    private val RESPONSE_NAMES = listOf(
        "normal",
        "thumbnail",
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageUrls) {
        writer.name("normal")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.normal)

        writer.name("thumbnail")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.thumbnail)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageUrls {
        var normal: String? = null
        var thumbnail: String? = null

        // Branch numbers follow the positions in RESPONSE_NAMES, and anything other than 0 or 1
        // ends the loop. A repeated key keeps its last value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> normal = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> thumbnail = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ImageUrls(normal, thumbnail)
    }
}
