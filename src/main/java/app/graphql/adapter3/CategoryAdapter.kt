/*
 * Converts a spot category object with an optional id and name into SpotCategoryInfoList3 and
 * back. It reads until the reader gives a name outside RESPONSE_KEYS and writes both fields in
 * list order.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.SpotCategoryInfoList3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryAdapter : Adapter<SpotCategoryInfoList3> {
    /**
     * categoryId is index 0 and categoryName is index 1, matching the when branches in fromJson.
     */
    val RESPONSE_KEYS: List<String> =
        listOf(
            "categoryId",
            "categoryName",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SpotCategoryInfoList3 {
        var categoryId: String? = null
        var categoryName: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> categoryId = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> categoryName = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Either field may come back null, for example when the JSON object is empty, because
        // neither one goes through missingField.
        return SpotCategoryInfoList3(
            categoryId = categoryId,
            categoryName = categoryName,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SpotCategoryInfoList3,
    ) {
        writer.name("categoryId")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.categoryId)

        writer.name("categoryName")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.categoryName)
    }
}
