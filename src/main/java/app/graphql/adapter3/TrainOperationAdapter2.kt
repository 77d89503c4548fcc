/*
 * Converts a Timetable record of nine optional values (operationId, time, type, trsName, name,
 * color, platformName, isDeparture and congestionLevel) to and from JSON. write emits all nine
 * keys in fieldNames order; read assigns values by their selectName index and then builds the
 * Timetable. No field is required, so nothing here throws for a missing key.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Timetable
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TrainOperationAdapter2 : Adapter<Timetable> {
  /**
   * Unlike the string fields, isDeparture and congestionLevel are a Boolean and an Int. Their
   * positions 7 and 8 tie them to the read branches that use the Boolean and Int adapters.
   */
  val fieldNames = listOf("operationId", "time", "type", "trsName", "name", "color", "platformName", "isDeparture", "congestionLevel")

  override fun write(
    jsonWriter: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Timetable,
  ) {
    // Each key is written even when its value is null, so the output carries all nine keys.
    jsonWriter.name("operationId")
    Adapters.NullableStringAdapter.write(jsonWriter, customScalarAdapters, value.operationId)
    jsonWriter.name("time")
    Adapters.NullableStringAdapter.write(jsonWriter, customScalarAdapters, value.time)
    jsonWriter.name("type")
    Adapters.NullableStringAdapter.write(jsonWriter, customScalarAdapters, value.type)
    jsonWriter.name("trsName")
    Adapters.NullableStringAdapter.write(jsonWriter, customScalarAdapters, value.trsName)
    jsonWriter.name("name")
    Adapters.NullableStringAdapter.write(jsonWriter, customScalarAdapters, value.name)
    jsonWriter.name("color")
    Adapters.NullableStringAdapter.write(jsonWriter, customScalarAdapters, value.color)
    jsonWriter.name("platformName")
    Adapters.NullableStringAdapter.write(jsonWriter, customScalarAdapters, value.platformName)
    jsonWriter.name("isDeparture")
    Adapters.NullableBooleanAdapter.write(jsonWriter, customScalarAdapters, value.isDeparture)
    jsonWriter.name("congestionLevel")
    Adapters.NullableIntAdapter.write(jsonWriter, customScalarAdapters, value.congestionLevel)
  }

  override fun read(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): Timetable {
    // Locals start null, so an empty object returns a Timetable whose nine properties are all
    // null.
    var operationId: String? = null
    var time: String? = null
    var type: String? = null
    var trsName: String? = null
    var name: String? = null
    var color: String? = null
    var platformName: String? = null
    var isDeparture: Boolean? = null
    var congestionLevel: Int? = null
    while (true) {
      // Keys are matched by their index in fieldNames, with 8 the last. Any other result breaks
      // out, and a repeated key keeps its last value.
      when (jsonReader.selectName(fieldNames)) {
        0 -> operationId = Adapters.NullableStringAdapter.read(jsonReader, customScalarAdapters)
        1 -> time = Adapters.NullableStringAdapter.read(jsonReader, customScalarAdapters)
        2 -> type = Adapters.NullableStringAdapter.read(jsonReader, customScalarAdapters)
        3 -> trsName = Adapters.NullableStringAdapter.read(jsonReader, customScalarAdapters)
        4 -> name = Adapters.NullableStringAdapter.read(jsonReader, customScalarAdapters)
        5 -> color = Adapters.NullableStringAdapter.read(jsonReader, customScalarAdapters)
        6 -> platformName = Adapters.NullableStringAdapter.read(jsonReader, customScalarAdapters)
        7 -> isDeparture = Adapters.NullableBooleanAdapter.read(jsonReader, customScalarAdapters)
        8 -> congestionLevel = Adapters.NullableIntAdapter.read(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    return Timetable(
      operationId = operationId,
      time = time,
      type = type,
      trsName = trsName,
      name = name,
      color = color,
      platformName = platformName,
      isDeparture = isDeparture,
      congestionLevel = congestionLevel,
    )
  }
}
