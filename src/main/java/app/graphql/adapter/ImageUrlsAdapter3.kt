/*
 * Maps an image record holding normal and thumbnail strings to and from ImageUrl5. Neither key is
 * required, so an input with neither key yields ImageUrl5(null, null).
 */
package app.graphql.adapter

import app.ticket9.ImageUrl5
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageUrlsAdapter3 : a_2<ImageUrl5> {
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageUrl5) {
        writer.P0("normal")
        c_2.f.H(writer, customScalarAdapters, value.normal)
        writer.P0("thumbnail")
        c_2.f.H(writer, customScalarAdapters, value.thumbnail)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageUrl5 {
        var normal: String? = null
        var thumbnail: String? = null
        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> normal = c_2.f.w(reader, customScalarAdapters)
                1 -> thumbnail = c_2.f.w(reader, customScalarAdapters)
                else -> break
            }
        }

        // The constructor is called positionally, so its parameter order must stay normal then
        // thumbnail. Both are strings, so a swap would still compile and store each value under
        // the other name.
        return ImageUrl5(normal, thumbnail)
    }

    val fieldNames = listOf(
        "normal",
        "thumbnail",
    )
}
