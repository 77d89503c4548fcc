/*
 * Maps ImageUrl12 to and from a JSON object with the keys normal and thumbnail, both read and
 * written through c_2.f. w loops on reader.G0(fieldNames): result 0 sets normal, 1 sets thumbnail,
 * and any other result leaves the loop. Keys never seen stay null, because no missingField check
 * follows. H writes normal before thumbnail.
 */
package app.graphql.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.ImageUrl12

object ImageSetAdapter: a_2<ImageUrl12> {
    val fieldNames = listOf("normal", "thumbnail")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageUrl12 {
        var normal: String? = null
        var thumbnail: String? = null

        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> normal = c_2.f.w(reader, customScalarAdapters)
                1 -> thumbnail = c_2.f.w(reader, customScalarAdapters)
                else -> break
            }
        }

        return ImageUrl12(
            normal = normal,
            thumbnail = thumbnail
        )
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageUrl12) {
        writer.P0("normal")
        c_2.f.H(writer, customScalarAdapters, value.normal)
        writer.P0("thumbnail")
        c_2.f.H(writer, customScalarAdapters, value.thumbnail)
    }
}
