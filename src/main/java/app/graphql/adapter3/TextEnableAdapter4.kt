/*
 * Maps PurchaseButton6 to and from a JSON object holding a text string and an enable flag, and
 * read requires both.
 */
package app.graphql.adapter3

import com.apollographql.apollo3.api.missingField
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.PurchaseButton6

object TextEnableAdapter4 : Adapter<PurchaseButton6> {
  val responseKeys = listOf(
    "text",
    "enable",
  )

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseButton6) {
    writer.name("text")
    // text goes through the non-null string adapter, while enable uses the nullable boolean
    // adapter even though read requires it.
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.text)
    writer.name("enable")
    Adapters.nullableBooleanAdapter.write(writer, customScalarAdapters, value.enable)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseButton6 {
    var text: String? = null
    var enable: Boolean? = null
    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> text = Adapters.stringAdapter.read(reader, customScalarAdapters)
        1 -> enable = Adapters.nullableBooleanAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // enable is read with the nullable adapter and then checked with missingField, so an explicit
    // null fails the same way as an absent key; for example, {"text":"Buy","enable":null} throws
    // here.
    return PurchaseButton6(
      text = text ?: missingField(reader, "text"),
      enable = enable ?: missingField(reader, "enable"),
    )
  }
}
