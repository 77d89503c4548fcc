/*
 * Handles a CancelButton4 as a JSON object with a single required text key, in the same shape as
 * TextHolderAdapter uses for CancelButton3. w fails through missingField when text is absent.
 * Otherwise the value read through c_2.a becomes the text, and H writes it back with that same
 * adapter.
 */
package app.graphql.adapter

import app.ticket9.CancelButton4
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TextOnlyAdapter : a_2<CancelButton4> {
  val RESPONSE_NAMES = listOf("text")

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelButton4 {
    var text: String? = null

    while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> text = c_2.a.w(reader, customScalarAdapters) as String
        else -> break
      }
    }

    if (text == null) {
      missingField(reader, "text")
    }

    return CancelButton4(
      text = text
    )
  }

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelButton4) {
    writer.P0("text")
    c_2.a.H(writer, customScalarAdapters, value.text)
  }
}
