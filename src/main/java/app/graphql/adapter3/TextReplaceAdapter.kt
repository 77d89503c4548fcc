/*
 * Converts a Benefit2, an optional text plus an optional list of ReplaceList3 entries, to and from
 * JSON. read fills two locals by their selectName index and then builds the result.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.Benefit2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.ReplaceList3

object TextReplaceAdapter : Adapter<Benefit2> {
  val fieldNames = listOf("text", "replaceList")

  override fun write(
    jsonWriter: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Benefit2,
  ) {
    jsonWriter.name("text")
    Adapters.NullableStringAdapter.write(jsonWriter, customScalarAdapters, value.text)
    jsonWriter.name("replaceList")
    // The chain has three layers: the outer NullableAdapter lets the whole list be null, list
    // handles the array, and the inner NullableAdapter lets single entries be null around
    // LinkAdapter. read must use the same chain so both directions agree.
    Adapters.NullableAdapter(Adapters.list(Adapters.NullableAdapter(Adapters.value(LinkAdapter, false))))
        .write(jsonWriter, customScalarAdapters, value.replaceList)
  }

  override fun read(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): Benefit2 {
    var text: String? = null
    var replaceList: List<ReplaceList3?>? = null
    while (true) {
      when (jsonReader.selectName(fieldNames)) {
        0 -> text = Adapters.NullableStringAdapter.read(jsonReader, customScalarAdapters)
        1 -> replaceList =
            Adapters.NullableAdapter(Adapters.list(Adapters.NullableAdapter(Adapters.value(LinkAdapter, false)))).read(jsonReader,
                customScalarAdapters)
        else -> break
      }
    }
    return Benefit2(
      text = text,
      replaceList = replaceList,
    )
  }
}
