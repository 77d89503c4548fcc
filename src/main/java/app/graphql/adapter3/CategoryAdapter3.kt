/*
 * Maps a spot category with categoryId and categoryName to and from SpotCategoryInfo. w collects
 * both strings in whatever order they arrive, and H emits them in a fixed order. Neither key is
 * required, so an absent one becomes null.
 */
package app.graphql.adapter3

import app.ticket2.SpotCategoryInfo
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryAdapter3: a_2<SpotCategoryInfo> {

    private val RESPONSE_NAMES = listOf("categoryId", "categoryName")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpotCategoryInfo {
        var categoryId: String? = null
        var categoryName: String? = null

        // Indexes 0 and 1 follow RESPONSE_NAMES. Any other index returns at once with the values
        // gathered so far, which may be two nulls.
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> categoryId = c_2.f.w(reader, customScalarAdapters)
                1 -> categoryName = c_2.f.w(reader, customScalarAdapters)
                else -> return SpotCategoryInfo(
                    categoryId = categoryId,
                    categoryName = categoryName
                )
            }
        }
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SpotCategoryInfo) {
        writer.P0("categoryId")
        c_2.f.H(writer, customScalarAdapters, value.categoryId)
        writer.P0("categoryName")
        c_2.f.H(writer, customScalarAdapters, value.categoryName)
    }

}
