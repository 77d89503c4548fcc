/*
 * Converts BffMapSearchTopData, a wrapper around one required bffMapSearchTop value, to and from
 * JSON. It hands that value to ProcResponseAdapter2 through Adapters.forField in both directions.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.BffMapSearchTop
import app.ticket2.BffMapSearchTopData
import com.apollographql.apollo3.api.missingField

object MapSearchTopAdapter: Adapter<BffMapSearchTopData> {
  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BffMapSearchTopData) {
    writer.name("bffMapSearchTop")
    Adapters.forField(ProcResponseAdapter2, false)
      .write(writer, customScalarAdapters, value.bffMapSearchTop)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BffMapSearchTopData {
    var bffMapSearchTop: BffMapSearchTop? = null
    while (true) {
      when (reader.selectName(KEYS)) {
        // Any selectName result other than 0 ends the loop. A repeated key is decoded again and
        // overwrites the earlier value.
        0 -> bffMapSearchTop = Adapters.forField(ProcResponseAdapter2, false).read(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField does not return. Input without the key, such as {}, fails here instead of
    // producing a wrapper that holds null.
    if (bffMapSearchTop == null) missingField(reader, "bffMapSearchTop")
    return BffMapSearchTopData(bffMapSearchTop)
  }

  private val KEYS: List<String> = listOf(
    "bffMapSearchTop"
  )
}
