/*
 * Reads and writes SubCategory as a JSON object with an optional integer code and an optional
 * string name. It walks names through RESPONSE_NAMES on input and writes both back in the same
 * order on output.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.SubCategory

object SubCategoryAdapter : Adapter<SubCategory> {
  val RESPONSE_NAMES = listOf("subCategoryCode", "subCategoryName")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : SubCategory {
    var subCategoryCode: Int? = null
    var subCategoryName: String? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // subCategoryCode is typed Int and read with nullableInt, unlike the string-typed name at
        // index 1; a key read twice keeps its later value.
        0 -> subCategoryCode = Adapters.nullableInt.fromJson(reader, customScalarAdapters)
        1 -> subCategoryName = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        else -> return SubCategory(subCategoryCode = subCategoryCode, subCategoryName = subCategoryName)
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubCategory) {
    writer.name("subCategoryCode")
    Adapters.nullableInt.toJson(writer, customScalarAdapters, value.subCategoryCode)
    writer.name("subCategoryName")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.subCategoryName)
  }
}
