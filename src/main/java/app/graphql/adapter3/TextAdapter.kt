/*
 * Maps UsageButton1 to and from a JSON object with one required field, text. Decoding reads it
 * with Adapters.text and leaves the loop on any non-listed index. It throws through missingField
 * when text was never set.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.UsageButton1
import com.apollographql.apollo3.api.missingField

object TextAdapter : Adapter<UsageButton1> {
  val RESPONSE_NAMES = listOf("text")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : UsageButton1 {
    var text: String? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> text = Adapters.text.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (text == null) {
      missingField(reader, "text")
    }
    // Reached only with text set, since missingField never returns.
    return UsageButton1(text = text)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UsageButton1) {
    writer.name("text")
    Adapters.text.toJson(writer, customScalarAdapters, value.text)
  }
}
