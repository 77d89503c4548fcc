/*
 * Converts GaldeBexCompanyListData to and from a JSON object keyed by galdeBexCompanyList. write
 * and read both send the nested value through the same wrapped CompanyListResponseAdapter, which
 * keeps the two directions symmetric.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.GaldeBexCompanyList
import app.ticket9.GaldeBexCompanyListData
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Holds one required galdeBexCompanyList object, whose own fields are handled by
 * CompanyListResponseAdapter.
 */
object GaldeBexCompanyListAdapter: Adapter<GaldeBexCompanyListData> {

  /**
   * Writes only the name and its value, so the caller must open the enclosing JSON object before
   * this call and close it afterwards.
   */
  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GaldeBexCompanyListData,
  ) {
    writer.name("galdeBexCompanyList")
    Adapters.wrap(CompanyListResponseAdapter, false).write(writer, customScalarAdapters, value.galdeBexCompanyList)
  }

  override fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GaldeBexCompanyListData {
    var galdeBexCompanyList: GaldeBexCompanyList? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> galdeBexCompanyList = Adapters.wrap(CompanyListResponseAdapter, false).read(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key never appears before the loop ends, the variable stays null and missingField
    // throws instead of returning a result.
    if (galdeBexCompanyList == null) {
      missingField(reader, "galdeBexCompanyList")
    }
    return GaldeBexCompanyListData(galdeBexCompanyList)
  }

  val RESPONSE_KEYS: List<String> = listOf("galdeBexCompanyList")
}
