/*
 * Reads and writes ImageUrl8 as a JSON object with the keys normal and thumbnail. w stores case 0
 * in normal and case 1 in thumbnail, both through c_2.f, and stops at any other result of
 * reader.G0(fieldNames). No key is required, so an absent key stays null in the built ImageUrl8. H
 * writes normal, then thumbnail, through c_2.f.
 */
package app.graphql.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.ImageUrl8

object PhotoSetAdapter: a_2<ImageUrl8> {
    val fieldNames = listOf("normal", "thumbnail")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageUrl8 {
        var normal: String? = null
        var thumbnail: String? = null

        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> normal = c_2.f.w(reader, customScalarAdapters)
                1 -> thumbnail = c_2.f.w(reader, customScalarAdapters)
                else -> break
            }
        }

        return ImageUrl8(
            normal = normal,
            thumbnail = thumbnail
        )
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageUrl8) {
        writer.P0("normal")
        c_2.f.H(writer, customScalarAdapters, value.normal)
        writer.P0("thumbnail")
        c_2.f.H(writer, customScalarAdapters, value.thumbnail)
    }
}
