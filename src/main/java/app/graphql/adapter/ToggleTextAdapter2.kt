/*
 * Converts a PurchaseButton to and from a JSON object holding a text string and an enable flag,
 * both required and both read with non-nullable adapters.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.PurchaseButton
import com.apollographql.apollo3.api.missingField

object ToggleTextAdapter2 : Adapter<PurchaseButton> {
  /**
   * Index 0 selects text and index 1 selects enable in the when of read.
   */
  val FIELD_NAMES = listOf("text", "enable")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseButton {
    var text: String? = null
    var enable: Boolean? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> text = Adapters.StringAdapter.read(reader, customScalarAdapters)
        1 -> enable = Adapters.BooleanAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }

    // Checks run in field order, so {"enable": true} fails on "text" and {"text": "Buy"} fails on
    // "enable"; only an object with both fields builds a PurchaseButton.
    if (text == null) {
      missingField(reader, "text")
    }
    if (enable == null) {
      missingField(reader, "enable")
    }
    return PurchaseButton(text, enable)
  }

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PurchaseButton) {
    writer.name("text")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.text)
    writer.name("enable")
    Adapters.BooleanAdapter.write(writer, customScalarAdapters, value.enable)
  }
}
