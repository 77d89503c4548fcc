/*
 * Converts ImageUrl6, a pair of optional strings under normal and thumbnail, to and from JSON,
 * using NullableStringAdapter in both directions.
 */
package app.graphql.adapter

import app.ticket9.ImageUrl6
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageUrlsAdapter5 : Adapter<ImageUrl6> {

    val RESPONSE_NAMES = listOf("normal", "thumbnail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageUrl6 {
        var normal: String? = null
        var thumbnail: String? = null
        // Because no field is required, the else branch can build the result straight away; an
        // object with neither key gives an ImageUrl6 with both values null.
        while (true) when (reader.selectName(RESPONSE_NAMES)) {
            0 -> normal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            1 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> return ImageUrl6(
                normal = normal,
                thumbnail = thumbnail
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ImageUrl6
    ) {
        // Both names are written even when their values are null, so the output always has exactly
        // these two keys.
        writer.name("normal")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.normal)
        writer.name("thumbnail")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
    }
}
