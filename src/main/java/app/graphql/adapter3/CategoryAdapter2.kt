/*
 * Converts SpotCategoryInfoList to and from a JSON object holding two optional strings, categoryId
 * and categoryName. fromJson loops over names until selectName gives an index outside the list,
 * then builds the value. toJson writes both names in the same order, nulls included.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.SpotCategoryInfoList

object CategoryAdapter2 : Adapter<SpotCategoryInfoList> {
  val RESPONSE_NAMES = listOf("categoryId", "categoryName")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : SpotCategoryInfoList {
    var categoryId: String? = null
    var categoryName: String? = null
    while (true) {
      // Index 0 is categoryId and index 1 is categoryName, matching RESPONSE_NAMES; any other
      // result ends the object and returns what was read.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> categoryId = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        1 -> categoryName = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        else -> return SpotCategoryInfoList(categoryId = categoryId, categoryName = categoryName)
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SpotCategoryInfoList) {
    writer.name("categoryId")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.categoryId)
    writer.name("categoryName")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.categoryName)
  }
}
