/*
 * Converts PurchaseDetailButton2 to and from a JSON object with one required text string. The
 * string is written with the non-null string adapter and checked after reading.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.PurchaseDetailButton2
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextAdapter: Adapter<PurchaseDetailButton2> {

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PurchaseDetailButton2,
  ) {
    writer.name("text")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.text)
  }

  override fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PurchaseDetailButton2 {
    var text: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> text = Adapters.stringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // An object with no text key throws from missingField, so no PurchaseDetailButton2 is built
    // without text.
    if (text == null) {
      missingField(reader, "text")
    }
    return PurchaseDetailButton2(text)
  }

  val RESPONSE_KEYS: List<String> = listOf("text")
}
