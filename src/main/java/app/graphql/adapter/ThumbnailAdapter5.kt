/*
 * Maps Thumbnail2 to and from a JSON object with a single optional string key, "thumbnail".
 */
package app.graphql.adapter

import app.ticket9.Thumbnail2
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThumbnailAdapter5 : a_2<Thumbnail2> {
    override fun w(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Thumbnail2 {
        var thumbnail: String? = null
        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> thumbnail = c_2.f.w(reader, customScalarAdapters)
                else -> break
            }
        }
        // Input without the key gives thumbnail = null instead of going to missingField.
        return Thumbnail2(
            thumbnail = thumbnail
        )
    }

    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Thumbnail2,
    ) {
        // The key written here must equal the only entry of fieldNames for w to read the output
        // back.
        writer.P0("thumbnail")
        c_2.f.H(writer, customScalarAdapters, value.thumbnail)
    }

    val fieldNames = listOf(
        "thumbnail",
    )
}
