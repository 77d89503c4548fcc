/*
 * Maps Information to and from a JSON object holding five optional strings and an optional
 * sections list, passing each section element to RangeAdapter. write emits the keys in the order
 * of responseKeys, while read accepts them in any order and matches each name to its index in that
 * list.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.Information
import app.ticket2.Section

object ConditionAdapter : Adapter<Information> {
  /**
   * Each position here is the when branch in read that handles the key: index 5 must stay
   * sections, so inserting or reordering keys means renumbering those branches.
   */
  val responseKeys = listOf(
    "conditionId",
    "condition",
    "date",
    "linkName",
    "detail",
    "sections",
  )

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Information) {
    writer.name("conditionId")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.conditionId)
    writer.name("condition")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.condition)
    writer.name("date")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.date)
    writer.name("linkName")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.linkName)
    writer.name("detail")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.detail)
    writer.name("sections")
    // The list itself and each element may be null, matching the List<Section?>? type that read
    // declares, so an array such as [null, {...}] keeps its null entry as an element.
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(RangeAdapter)))).write(writer, customScalarAdapters,
        value.sections)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Information {
    var conditionId: String? = null
    var condition: String? = null
    var date: String? = null
    var linkName: String? = null
    var detail: String? = null
    var sections: List<Section?>? = null
    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> conditionId = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        1 -> condition = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        2 -> date = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        3 -> linkName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        4 -> detail = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        5 -> sections = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(RangeAdapter)))).read(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // No field is required, so an object missing every key still builds an Information with all
    // six properties null.
    return Information(
      conditionId = conditionId,
      condition = condition,
      date = date,
      linkName = linkName,
      detail = detail,
      sections = sections,
    )
  }
}
