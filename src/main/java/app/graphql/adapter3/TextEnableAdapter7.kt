/*
 * Converts between a JSON object with keys "text" and "enable" and a PurchaseButton4. Unlike the
 * all-nullable adapters beside it, read requires both keys before it builds the result.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.PurchaseButton4
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextEnableAdapter7 : Adapter<PurchaseButton4> {
  val FIELD_NAMES = listOf("text", "enable")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseButton4 {
    var _text:String? = null
    var _enable:Boolean? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _text = Adapters.textAdapter.read(reader, customScalarAdapters)
        1 -> _enable = Adapters.booleanAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // These checks run after the loop, so the keys may arrive in either order. text is checked
    // first, so when both keys are missing, the reported field is "text".
    if(_text == null) {
      missingField(reader,"text")
    }
    if(_enable == null) {
      missingField(reader,"enable")
    }
    return PurchaseButton4(_text, _enable)
  }

  /**
   * write emits both names every time and does no presence check of its own.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseButton4) {
    writer.name("text")
    Adapters.textAdapter.write(writer, customScalarAdapters, value.text)

    writer.name("enable")
    Adapters.booleanAdapter.write(writer, customScalarAdapters, value.enable)

  }
}
