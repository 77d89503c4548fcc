/*
 * Uses the same single text key as TextAdapter but builds a NextButton. The string is written with
 * the non-null adapter and must be present when reading.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.NextButton
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextWrapperAdapter: Adapter<NextButton> {

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NextButton,
  ) {
    writer.name("text")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.text)
  }

  override fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): NextButton {
    var text: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> text = Adapters.stringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws when text is absent, so NextButton always receives a non-null string.
    if (text == null) {
      missingField(reader, "text")
    }
    return NextButton(text)
  }

  val RESPONSE_KEYS: List<String> = listOf("text")
}
