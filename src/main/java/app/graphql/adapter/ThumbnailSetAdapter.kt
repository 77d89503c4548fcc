/*
 * Maps ImageUrl4 to and from a JSON object holding two strings, normal and thumbnail. In w,
 * reader.G0(fieldNames) drives the loop: 0 fills normal, 1 fills thumbnail, and any other result
 * breaks out. ImageUrl4 is then built from whatever was read, with null for absent keys. H writes
 * normal and then thumbnail, each with P0 followed by c_2.f.
 */
package app.graphql.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.ImageUrl4

object ThumbnailSetAdapter: a_2<ImageUrl4> {
    val fieldNames = listOf("normal", "thumbnail")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageUrl4 {
        var normal: String? = null
        var thumbnail: String? = null

        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> normal = c_2.f.w(reader, customScalarAdapters)
                1 -> thumbnail = c_2.f.w(reader, customScalarAdapters)
                else -> break
            }
        }

        return ImageUrl4(
            normal = normal,
            thumbnail = thumbnail
        )
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageUrl4) {
        writer.P0("normal")
        c_2.f.H(writer, customScalarAdapters, value.normal)
        writer.P0("thumbnail")
        c_2.f.H(writer, customScalarAdapters, value.thumbnail)
    }
}
