/*
 * Converts ContentsList2 to and from the fields of a JSON object in which every field is optional:
 * three nullable strings and a nullable list of nullable ContentsDetail entries read through
 * CodeNameFlagAdapter. toJson writes the four keys in the same order as RESPONSE_KEYS. fromJson
 * fills local variables in whatever order the keys arrive, then builds the result from them.
 */
package app.graphql.adapter3

import app.ticket2.ContentsList2
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.ticket2.ContentsDetail

object ContentsAdapter : Adapter<ContentsList2> {
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentsList2) {
    writer.name("contentsCode")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentsCode)
    writer.name("contentsName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentsName)
    writer.name("multipleFlg")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.multipleFlg)
    writer.name("contentsDetail")
    // Both nullable() layers matter: the outer one lets contentsDetail itself be null, and the
    // inner one lets a single entry of the list be null.
    CodeNameFlagAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.contentsDetail)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentsList2 {
    var contentsCode: String? = null
    var contentsName: String? = null
    var multipleFlg: String? = null
    var contentsDetail: List<ContentsDetail?>? = null
    while (true) {
      // The branch numbers are positions in RESPONSE_KEYS, so "multipleFlg" at position 2 lands in
      // branch 2. Unknown keys are skipped by selectName, and a repeated key keeps its last value.
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> contentsCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> contentsName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> multipleFlg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> contentsDetail = CodeNameFlagAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ContentsList2(
        contentsCode = contentsCode,
        contentsName = contentsName,
        multipleFlg = multipleFlg,
        contentsDetail = contentsDetail
    )
  }

  val RESPONSE_KEYS = listOf(
      "contentsCode",
      "contentsName",
      "multipleFlg",
      "contentsDetail"
  )
}
