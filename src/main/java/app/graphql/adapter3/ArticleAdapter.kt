/*
 * Converts a blog-article JSON object with four optional string fields into MyRouteBlogInfo and
 * back. fromJson reads names from a reader that is already inside the object and fills local
 * variables until selectName gives an index that is not listed. toJson writes the same four
 * name/value pairs in the same order and leaves opening and closing the surrounding object to the
 * caller.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.MyRouteBlogInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleAdapter : Adapter<MyRouteBlogInfo> {

    /**
     * Each position in this list is the selectName result that fromJson switches on, so reordering
     * or inserting a key means renumbering the when branches.
     */
    val RESPONSE_KEYS = listOf("articleUrl", "title", "mediaUrl", "publishDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyRouteBlogInfo {
        var articleUrl: String? = null
        var title: String? = null
        var mediaUrl: String? = null
        var publishDate: String? = null

        // The label lets break leave the while loop from inside the when. A key absent from the
        // JSON leaves its variable null, and a repeated key keeps the last value read.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> articleUrl = Adapters.nullableStringAdapter.let { it.fromJson(reader, customScalarAdapters) }
                1 -> title = Adapters.nullableStringAdapter.let { it.fromJson(reader, customScalarAdapters) }
                2 -> mediaUrl = Adapters.nullableStringAdapter.let { it.fromJson(reader, customScalarAdapters) }
                3 -> publishDate = Adapters.nullableStringAdapter.let { it.fromJson(reader, customScalarAdapters) }
                else -> break@loop
            }
        }
        return MyRouteBlogInfo(articleUrl = articleUrl, title = title, mediaUrl = mediaUrl, publishDate = publishDate)
    }

    /**
     * Writes all four names even when their values are null, in the same order as RESPONSE_KEYS.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyRouteBlogInfo) {
        writer.name("articleUrl")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.articleUrl)

        writer.name("title")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("mediaUrl")
        Adapters.nullableStringAdapter.let { it.toJson(writer, customScalarAdapters, value.mediaUrl) }

        writer.name("publishDate")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.publishDate)
    }

}
