/*
 * Converts ImageUrl4 to and from a JSON object with the keys normal and thumbnail, handling keys
 * the same way NormalThumbnailAdapter does for ImageUrl7. Both keys are always written in list
 * order; on read, either may be absent and then stays null.
 */
package app.graphql.adapter3

import app.ticket2.ImageUrl4
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageSetAdapter : a_2<ImageUrl4> {
    val FIELD_NAMES = listOf(
        "normal",
        "thumbnail",
    )

    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ImageUrl4,
    ) {
        writer.P0("normal")
        c_2.f.H(writer, customScalarAdapters, value.normal)
        writer.P0("thumbnail")
        c_2.f.H(writer, customScalarAdapters, value.thumbnail)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageUrl4 {
        var __normal: String? = null
        var __thumbnail: String? = null
        // The loop exits on the first reader.G0 result that is neither 0 nor 1, and whatever was
        // assigned by then goes into ImageUrl4.
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                0 -> __normal = c_2.f.w(reader, customScalarAdapters)
                1 -> __thumbnail = c_2.f.w(reader, customScalarAdapters)
                else -> break
            }
        }
        return ImageUrl4(
            normal = __normal,
            thumbnail = __thumbnail,
        )
    }
}
