/*
 * Converts a DestinationList2 to and from a JSON object with the nullable string fields "id",
 * "name" and "direction". Writing reads value.id and value.name. Reading stores them in
 * destinationId and destinationName and hands all three values to the constructor by position.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.DestinationList2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object DirectionAdapter2 : Adapter<DestinationList2> {
  public val RESPONSE_KEYS: List<String> = listOf(
    "id",
    "name",
    "direction"
  )

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DestinationList2
  ) {
    writer.name("id")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("direction")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.direction)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DestinationList2 {
    var destinationId: String? = null
    var destinationName: String? = null
    var direction: String? = null

    while(true) {
      when(reader.selectName(RESPONSE_KEYS)) {
        0 -> destinationId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        1 -> destinationName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        2 -> direction = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // Arguments are positional, so the order destinationId, destinationName, direction must match
    // the DestinationList2 constructor. The compiler would not catch two swapped String?
    // arguments.
    return DestinationList2(
      destinationId,
      destinationName,
      direction
    )
  }
}
