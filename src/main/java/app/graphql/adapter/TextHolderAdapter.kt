/*
 * Reads and writes a CancelButton3 from a JSON object whose only key is text. w demands that key
 * and calls missingField if the loop ends without it. H writes the value back through c_2.a, the
 * same adapter w reads it with.
 */
package app.graphql.adapter

import app.ticket9.CancelButton3
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TextHolderAdapter : a_2<CancelButton3> {
  val RESPONSE_NAMES = listOf("text")

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelButton3 {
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

    return CancelButton3(
      text = text
    )
  }

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelButton3) {
    writer.P0("text")
    c_2.a.H(writer, customScalarAdapters, value.text)
  }
}
