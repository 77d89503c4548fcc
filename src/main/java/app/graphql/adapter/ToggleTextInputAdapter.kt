/*
 * Converts between a PurchaseButton3 and a JSON object with a text string and an enable flag. Both
 * keys are required: after the read loop, w calls missingField for whichever is still null,
 * checking text first. H writes text, then enable, using the same c_2 adapters that w reads them
 * with.
 */
package app.graphql.adapter

import app.ticket9.PurchaseButton3
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object ToggleTextInputAdapter : a_2<PurchaseButton3> {
  val RESPONSE_NAMES = listOf("text", "enable")

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseButton3 {
    var text: String? = null
    var enable: Boolean? = null

    while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> text = c_2.a.w(reader, customScalarAdapters) as String
        // The value from c_2.d is cast to Boolean to match the enable field of PurchaseButton3.
        1 -> enable = c_2.d.w(reader, customScalarAdapters) as Boolean
        else -> break
      }
    }

    if (text == null) {
      missingField(reader, "text")
    }

    if (enable == null) {
      missingField(reader, "enable")
    }

    return PurchaseButton3(
      text = text,
      enable = enable
    )
  }

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseButton3) {
    writer.P0("text")
    c_2.a.H(writer, customScalarAdapters, value.text)

    writer.P0("enable")
    c_2.d.H(writer, customScalarAdapters, value.enable)
  }
}
