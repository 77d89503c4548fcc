/*
 * Converts a TicketItem to and from a JSON object with "index", "name", "input_type" and an
 * optional "options" list whose elements go through IndexNameAdapter. write emits the fields in
 * RESPONSE_NAMES order, partly through the writeField helper. read gathers them in any order
 * before checking the three required ones.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.TicketItem
import com.apollographql.apollo3.api.missingField
import util.writeField
import app.ticket9.Option

object FormFieldAdapter : Adapter<TicketItem> {
  val RESPONSE_NAMES = listOf("index", "name", "input_type", "options")

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      TicketItem) {
    // Only "index" and "input_type" get an explicit writer.name. The names "name" and "options"
    // are handed to writeField instead, so those output keys depend on that helper.
    writer.name("index")
    (Adapters.intAdapter).writeField(value.index, writer, customScalarAdapters, "name")
    (Adapters.stringAdapter).write(writer, customScalarAdapters, value.name)
    writer.name("input_type")
    (Adapters.intAdapter).writeField(value.inputType, writer, customScalarAdapters, "options")
    (Adapters.nullable(Adapters.list(Adapters.objectAdapter(IndexNameAdapter, false)))).write(writer,
        customScalarAdapters, value.options)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketItem {
    var index: Int? = null
    var name: String? = null
    var inputType: Int? = null
    var options: List<Option>? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> index = (Adapters.intAdapter).read(reader, customScalarAdapters)
        1 -> name = (Adapters.stringAdapter).read(reader, customScalarAdapters)
        2 -> inputType = (Adapters.intAdapter).read(reader, customScalarAdapters)
        // The options list may be null as a whole, but each element is a non-null object read by
        // IndexNameAdapter.
        3 -> options = (Adapters.nullable(Adapters.list(Adapters.objectAdapter(IndexNameAdapter,
            false)))).read(reader, customScalarAdapters)
        else -> break
      }
    }

    if (index == null) {
      missingField(reader, "index")
    }

    if (name == null) {
      missingField(reader, "name")
    }

    if (inputType == null) {
      missingField(reader, "input_type")
    }

    // "options" is never checked, so a missing list gives null options. The other three passed
    // missingField, which returns Nothing, so they are non-null here.
    return TicketItem(
      index = index,
      inputType = inputType,
      name = name,
      options = options,
    )
  }
}
