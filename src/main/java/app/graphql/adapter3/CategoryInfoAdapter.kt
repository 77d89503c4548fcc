/*
 * Maps a category object to and from TrafficCategory. read loops over the object's keys, matches
 * each one against FIELD_NAMES by position, and returns the built value as soon as no further
 * listed name remains. write emits the same three keys, and nested sub-category entries go through
 * SubCategoryAdapter.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.TrafficCategory
import app.ticket2.SubCategory

object CategoryInfoAdapter: Adapter<TrafficCategory> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrafficCategory {
        var categoryCode: Int? = null
        var categoryName: String? = null
        var subCategory: List<SubCategory?>? = null
        while (true) {
            // The index from selectName is the position in FIELD_NAMES, so 0 is categoryCode and 2
            // is subCategory; adding a field means extending the list and this when together.
            // Absent keys leave their variable null, and a repeated key keeps its last value.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> categoryCode = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                1 -> categoryName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                2 ->
                    subCategory =
                        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SubCategoryAdapter, false))))
                            .read(reader, customScalarAdapters)
                else ->
                    return TrafficCategory(
                        categoryCode = categoryCode,
                        categoryName = categoryName,
                        subCategory = subCategory
                    )
            }
        }
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TrafficCategory) {
        writer.name("categoryCode")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.categoryCode)
        writer.name("categoryName")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.categoryName)
        writer.name("subCategory")
        // A null list and null elements inside it are both allowed, matching the types read
        // produces.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SubCategoryAdapter, false)))).write(writer, customScalarAdapters, value.subCategory)
    }

    private val FIELD_NAMES = listOf(
        "categoryCode",
        "categoryName",
        "subCategory",
    )
}
