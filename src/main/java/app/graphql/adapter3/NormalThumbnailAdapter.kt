/*
 * Converts ImageUrl7 to and from a JSON object with the string keys normal and thumbnail. Its key
 * list and loop mirror ImageSetAdapter, so a change to one wire format does not carry over to the
 * other.
 */
package app.graphql.adapter3

import app.ticket2.ImageUrl7
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NormalThumbnailAdapter : a_2<ImageUrl7> {
    /**
     * Order matters in two places: H writes the keys in this order, and branches 0 and 1 in w
     * assume normal comes first and thumbnail second.
     */
    val FIELD_NAMES = listOf(
        "normal",
        "thumbnail",
    )

    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ImageUrl7,
    ) {
        writer.P0("normal")
        c_2.f.H(writer, customScalarAdapters, value.normal)
        writer.P0("thumbnail")
        c_2.f.H(writer, customScalarAdapters, value.thumbnail)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageUrl7 {
        var __normal: String? = null
        var __thumbnail: String? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                0 -> __normal = c_2.f.w(reader, customScalarAdapters)
                1 -> __thumbnail = c_2.f.w(reader, customScalarAdapters)
                else -> break
            }
        }
        return ImageUrl7(
            normal = __normal,
            thumbnail = __thumbnail,
        )
    }
}
