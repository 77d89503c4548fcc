/*
 * Converts an ImageUrl3, which holds normal and thumbnail URL strings, to and from JSON. H writes
 * normal before thumbnail, and w reads indices 0 and 1 into nullable locals until any other index
 * ends its loop.
 */
package app.graphql.adapter3

import app.ticket2.ImageUrl3
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageUrlsAdapter2 : a_2<ImageUrl3> {
    val RESPONSE_NAMES = listOf("normal", "thumbnail")

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageUrl3) {
        writer.P0("normal")
        c_2.f.H(writer, customScalarAdapters, value.normal)
        writer.P0("thumbnail")
        c_2.f.H(writer, customScalarAdapters, value.thumbnail)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageUrl3 {
        var normal: String? = null
        var thumbnail: String? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> normal = c_2.f.w(reader, customScalarAdapters)
                1 -> thumbnail = c_2.f.w(reader, customScalarAdapters)
                else -> break
            }
        }
        // The arguments are passed by position, so they depend on ImageUrl3 declaring normal
        // before thumbnail.
        return ImageUrl3(normal, thumbnail)
    }
}
