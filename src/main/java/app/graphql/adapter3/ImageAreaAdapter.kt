/*
 * Converts AreaFeature to and from a JSON object with the keys imageUrl and areaCode. H writes
 * both keys unconditionally, in FIELD_NAMES order. w fills whichever keys arrive and leaves the
 * rest null, so neither key is required.
 */
package app.graphql.adapter3

import app.ticket2.AreaFeature
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageAreaAdapter : a_2<AreaFeature> {
    val FIELD_NAMES = listOf(
        "imageUrl",
        "areaCode",
    )

    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AreaFeature,
    ) {
        writer.P0("imageUrl")
        c_2.f.H(writer, customScalarAdapters, value.imageUrl)
        writer.P0("areaCode")
        c_2.f.H(writer, customScalarAdapters, value.areaCode)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AreaFeature {
        var __imageUrl: String? = null
        var __areaCode: String? = null
        while (true) {
            // Branch numbers are positions in FIELD_NAMES. For example, if only branch 1 runs
            // before the loop breaks, the result is AreaFeature(imageUrl = null, areaCode = the
            // string read).
            when (reader.G0(FIELD_NAMES)) {
                0 -> __imageUrl = c_2.f.w(reader, customScalarAdapters)
                1 -> __areaCode = c_2.f.w(reader, customScalarAdapters)
                else -> break
            }
        }
        return AreaFeature(
            imageUrl = __imageUrl,
            areaCode = __areaCode,
        )
    }
}
