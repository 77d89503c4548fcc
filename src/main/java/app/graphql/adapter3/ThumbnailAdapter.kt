/*
 * Converts an object with one optional thumbnail string into SummaryImageUrl and back. fromJson
 * stops at the first selectName result that is not index 0, and toJson writes the single thumbnail
 * pair.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.SummaryImageUrl
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThumbnailAdapter : Adapter<SummaryImageUrl> {
    val RESPONSE_KEYS: List<String> =
        listOf(
            "thumbnail",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SummaryImageUrl {
        var thumbnail: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> thumbnail = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An object without the thumbnail key still yields a SummaryImageUrl, with thumbnail set
        // to null.
        return SummaryImageUrl(
            thumbnail = thumbnail,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SummaryImageUrl,
    ) {
        writer.name("thumbnail")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
    }
}
