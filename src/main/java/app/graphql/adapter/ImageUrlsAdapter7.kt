/*
 * Maps ImageUrl7 to and from a JSON object with optional normal and thumbnail strings. read loops
 * over the keys, stores each match, and builds the object with null for any key that did not
 * appear. write names both keys in the order normal, thumbnail.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ImageUrl7
import app.bff.param.nullableStringAdapter

object ImageUrlsAdapter7 : Adapter<ImageUrl7> {
    private val RESPONSE_NAMES = listOf(
        "normal", "thumbnail"
    )

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageUrl7 {
        var normal: String? = null
        var thumbnail: String? = null
        // Input key order does not matter because the when dispatches on the list index, so
        // thumbnail before normal fills the same fields as normal before thumbnail.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> normal = nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> thumbnail = nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        return ImageUrl7(normal = normal, thumbnail = thumbnail)
    }

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ImageUrl7
    ) {
        // Neither method opens or closes the JSON object, so both must run inside an object the
        // caller has already begun.
        writer.name("normal")
        nullableStringAdapter.write(writer, customScalarAdapters, value.normal)
        writer.name("thumbnail")
        nullableStringAdapter.write(writer, customScalarAdapters, value.thumbnail)
    }
}
