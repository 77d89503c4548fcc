/*
 * Converts an ImageUrl2 to and from the two JSON fields normal and thumbnail, both nullable
 * strings.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ImageUrl2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageUrlsAdapter : Adapter<ImageUrl2> {
    /**
     * Order matters here, because selectName returns a position in this list and read maps 0 to
     * normal and 1 to thumbnail.
     */
    val FIELD_NAMES = listOf("normal", "thumbnail")

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ImageUrl2
    ) {
        // Neither method opens or closes an object, so the caller must already be inside one. Both
        // keys are written every time, and null values are passed on to nullableStringAdapter.
        writer.name("normal")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.normal)

        writer.name("thumbnail")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.thumbnail)
    }

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ImageUrl2 {
        var normal: String? = null
        var thumbnail: String? = null

        // Loops until selectName gives a result other than 0 or 1. A repeated key overwrites the
        // earlier value, and a key that never appears leaves its field null.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> normal =
                    Adapters.nullableStringAdapter.read(reader, customScalarAdapters)

                1 -> thumbnail =
                    Adapters.nullableStringAdapter.read(reader, customScalarAdapters)

                else -> {
                    return ImageUrl2(
                        normal = normal,
                        thumbnail = thumbnail
                    )
                }
            }
        }
    }
}
