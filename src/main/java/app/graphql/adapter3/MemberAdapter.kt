/*
 * Converts a CompanyInfo3 to and from a JSON object with three nullable string fields, "cd",
 * "name" and "nickname". toJson writes all three names even for null values. fromJson collects
 * them in any order before calling the constructor by position.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.CompanyInfo3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object MemberAdapter : Adapter<CompanyInfo3> {
  public val RESPONSE_KEYS: List<String> = listOf(
    "cd",
    "name",
    "nickname"
  )

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CompanyInfo3
  ) {
    // There is no beginObject call here, so the caller must supply an open object.
    writer.name("cd")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.cd)

    writer.name("name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("nickname")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompanyInfo3 {
    var cd: String? = null
    var name: String? = null
    var nickname: String? = null

    while(true) {
      // The branch number is the key's index in RESPONSE_KEYS. A missing key leaves its local
      // null, and a repeated key keeps the last value.
      when(reader.selectName(RESPONSE_KEYS)) {
        0 -> cd = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        2 -> nickname = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    return CompanyInfo3(
      cd,
      name,
      nickname
    )
  }
}
