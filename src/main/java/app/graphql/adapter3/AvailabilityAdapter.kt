/*
 * Converts a UsageCount5 to and from a JSON object with two optional integer fields, "available"
 * and "used". toJson writes both names in list order. fromJson fills local variables as matching
 * names arrive, and it builds the result once selectName yields no listed index.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.UsageCount5
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object AvailabilityAdapter : Adapter<UsageCount5> {
  public val RESPONSE_KEYS: List<String> = listOf(
    "available",
    "used"
  )

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UsageCount5
  ) {
    writer.name("available")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.available)

    writer.name("used")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.used)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UsageCount5 {
    var available: Int? = null
    var used: Int? = null

    while(true) {
      // Branch numbers are positions in RESPONSE_KEYS. An absent key leaves its variable null, and
      // a repeated key keeps the last value read.
      when(reader.selectName(RESPONSE_KEYS)) {
        0 -> available = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)

        1 -> used = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    return UsageCount5(
      available,
      used
    )
  }
}
