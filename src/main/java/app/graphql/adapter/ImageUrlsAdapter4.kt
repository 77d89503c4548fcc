/*
 * Maps an object with two optional strings, normal and thumbnail, to ImageUrl3 and back. Both go
 * through NULLABLE_STRING, and the build after the loop makes no missingField check. An empty
 * object therefore yields an ImageUrl3 with both values null.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ImageUrl3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageUrlsAdapter4 : Adapter<ImageUrl3> {
    val RESPONSE_FIELDS = listOf("normal", "thumbnail")

    override fun fromResponse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageUrl3 {
        var normal: String? = null
        var thumbnail: String? = null
        options@
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> normal = Adapters.NULLABLE_STRING.fromResponse(reader, customScalarAdapters)
                1 -> thumbnail = Adapters.NULLABLE_STRING.fromResponse(reader, customScalarAdapters)
                else -> break@options
            }
        }
        return ImageUrl3(normal = normal, thumbnail = thumbnail)
    }

    /**
     * Both keys are written even when their values are null, with the null handed to
     * NULLABLE_STRING rather than the key being left out.
     */
    override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageUrl3) {
        writer.name("normal")
        Adapters.NULLABLE_STRING.toResponse(writer, customScalarAdapters, value.normal)
        writer.name("thumbnail")
        Adapters.NULLABLE_STRING.toResponse(writer, customScalarAdapters, value.thumbnail)
    }
}
