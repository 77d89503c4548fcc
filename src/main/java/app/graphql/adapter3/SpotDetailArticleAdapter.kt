/*
 * Wraps a BffSpotDetailArticle under the key bffSpotDetailArticle, so SpotDetailArticleData can be
 * written and read as one JSON object. The nested value is delegated to ProcResponseAdapter
 * through c_2.c with false on both sides, and reading fails through missingField when the key
 * never produced a value.
 */
package app.graphql.adapter3

import app.ticket2.BffSpotDetailArticle
import app.ticket2.SpotDetailArticleData
import com.apollographql.apollo3.api.missingField
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SpotDetailArticleAdapter : a_2<SpotDetailArticleData> {
    val FIELD_NAMES = listOf(
        "bffSpotDetailArticle",
    )

    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SpotDetailArticleData,
    ) {
        writer.P0("bffSpotDetailArticle")
        // Keep this wrapper and its false argument identical to branch 0 of w, or written data
        // will no longer read back.
        c_2.c(ProcResponseAdapter, false).H(writer, customScalarAdapters, value.spotDetailArticle)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpotDetailArticleData {
        var __spotDetailArticle: BffSpotDetailArticle? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                0 -> __spotDetailArticle = c_2.c(ProcResponseAdapter, false).w(reader, customScalarAdapters)
                else -> break
            }
        }
        // The article is required. When no value was read, missingField is called
        // with the wire key rather than the property name.
        return SpotDetailArticleData(
            spotDetailArticle = __spotDetailArticle ?: missingField(reader, "bffSpotDetailArticle"),
        )
    }
}
