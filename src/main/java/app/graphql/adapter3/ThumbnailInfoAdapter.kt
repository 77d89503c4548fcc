/*
 * Maps the single optional key "thumbnail" to ThumbnailInfo, with the same shape as
 * ThumbnailDataAdapter. A missing key gives a null thumbnail, and toJson always writes the name.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.ThumbnailInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThumbnailInfoAdapter : Adapter<ThumbnailInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThumbnailInfo {
        var thumbnail: String? = null

        // The loop exits by break@loop once selectName reports no further "thumbnail" key. A
        // repeated key keeps its last value, and an empty object gives ThumbnailInfo(null).
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> thumbnail = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ThumbnailInfo(thumbnail)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ThumbnailInfo
    ) {
        writer.name("thumbnail")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
    }

    val FIELD_NAMES = listOf("thumbnail")
}
