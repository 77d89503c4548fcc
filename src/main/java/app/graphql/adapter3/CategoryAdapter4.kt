/*
 * Maps SpotCategoryInfoList2 to and from a JSON object with categoryId and categoryName, both
 * nullable strings. read fills each field only when selectName reports its index and otherwise
 * leaves it null, so an empty object yields an entry with both fields null rather than an error.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.SpotCategoryInfoList2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryAdapter4 : Adapter<SpotCategoryInfoList2> {

    /**
     * The position of each name is the index the read loop switches on, so reorder this list and
     * the when branches together.
     */
    val RESPONSE_FIELDS = listOf("categoryId", "categoryName")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SpotCategoryInfoList2) {
        writer.name("categoryId")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.categoryId)

        writer.name("categoryName")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.categoryName)

    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpotCategoryInfoList2 {
        var categoryId: String? = null
        var categoryName: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> categoryId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                1 -> categoryName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)

                else -> break
            }
        }
        return SpotCategoryInfoList2(
            categoryId = categoryId,
            categoryName = categoryName
        )
    }

}
