/*
 * Converts between a JSON object and Content with four optional string keys: title, imageUrl,
 * media and url. Unlike the snake_case keys of the other adapters here, these keys are camelCase
 * on the wire. fromJson fills whichever keys appear and leaves the rest null. toJson writes all
 * four names in list order.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Content
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MediaLinkAdapter : Adapter<Content> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Content {
        var title: String? = null
        var imageUrl: String? = null
        var media: String? = null
        var url: String? = null

        // The labeled loop is left by break@loop once selectName returns an index with no branch,
        // and Content is then built after the loop. A key seen twice keeps its last value.
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> imageUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> media = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> url = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // No key is required, so an object with none of the four keys yields a Content holding
        // four nulls.
        return Content(title, imageUrl, media, url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Content) {
        writer.name("title")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("imageUrl")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("media")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.media)
        writer.name("url")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val FIELD_NAMES = listOf("title", "imageUrl", "media", "url")
}
