/*
 * Converts a CategoryList to and from a JSON object with two optional string keys, categoryCd and
 * categoryName, and RouteTagAdapter uses it for each entry of its categoryList. Both methods
 * handle only the name/value pairs, so they run between braces that the caller has opened.
 */
package app.velratia.adapter

import app.velratia.CategoryList
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryAdapter : Adapter<CategoryList> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryList) {
        writer.name("categoryCd")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.categoryCd)
        writer.name("categoryName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.categoryName)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryList {
        var _categoryCd: String? = null
        var _categoryName: String? = null
        while (true) {
            // selectName gives the key's position in responseFields, so branches 0 and 1 depend on
            // that list's order. Any other result ends the loop, and keys that never appear stay
            // null.
            when (reader.selectName(responseFields)) {
                0 -> _categoryCd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _categoryName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CategoryList(
            categoryCd = _categoryCd,
            categoryName = _categoryName
        )
    }

    /**
     * The order is fixed: index 0 is categoryCd and index 1 is categoryName, as fromJson's
     * branches expect.
     */
    val responseFields = listOf(
        "categoryCd",
        "categoryName"
    )
}
