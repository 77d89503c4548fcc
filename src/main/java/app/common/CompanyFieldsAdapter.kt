/*
 * Maps CompanyFields to and from Apollo JSON, with every field a nullable string. fromJson pulls
 * keys from an object the caller has already begun, so key order does not matter and an absent key
 * simply leaves its field null. toJson emits cd, name and nickname in that order inside an object
 * the caller opens and closes.
 */
package app.common

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CompanyFieldsAdapter : Adapter<CompanyFields> {
  /**
   * selectName answers with a position in this list, and the when branches below rely on that
   * position, so both must change together.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "cd",
    "name",
    "nickname"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompanyFields {
    var cd: String? = null
    var name: String? = null
    var nickname: String? = null
    while (true) {
      // With {"name":"A"} only branch 1 runs, giving CompanyFields(null, "A", null); any result
      // outside 0 to 2 leaves the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CompanyFields(
      cd = cd,
      name = name,
      nickname = nickname
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CompanyFields
  ) {
    writer.name("cd")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cd)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("nickname")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)
  }

  /** [fromJson] under the name the section adapters call. */
  fun readCompanyFields(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompanyFields = fromJson(reader, customScalarAdapters)

  /** [toJson] under the name the section adapters call. */
  fun writeCompanyFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompanyFields) =
    toJson(writer, customScalarAdapters, value)
}
