/*
 * Converts an ImageUrl8 to and from a JSON object whose only key is "thumbnail".
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.ImageUrl8
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ThumbnailAdapter12 : Adapter<ImageUrl8> {
    private val RESPONSE_NAMES = listOf("thumbnail")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageUrl8) {
        writer.name("thumbnail")
        // The JSON key "thumbnail" is paired with the property url. read uses the same pairing, so
        // renaming either side means changing both methods.
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.url)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageUrl8 {
        var url: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A missing "thumbnail" key leaves url null.
                0 -> url = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        return ImageUrl8(url = url)
    }
}
