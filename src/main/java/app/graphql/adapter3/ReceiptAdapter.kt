/*
 * Converts a DetailButton to and from JSON with the keys text, receipt_no and type, all three of
 * which read requires. write emits them in that order; read collects them by their selectName
 * index and then builds the button.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.DetailButton
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReceiptAdapter : Adapter<DetailButton> {
  val fieldNames = listOf("text", "receipt_no", "type")

  override fun write(
    jsonWriter: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DetailButton,
  ) {
    jsonWriter.name("text")
    Adapters.StringAdapter.write(jsonWriter, customScalarAdapters, value.text)
    jsonWriter.name("receipt_no")
    // The JSON key is receipt_no while the property is receiptNo; both write and read use the
    // snake-case key.
    Adapters.StringAdapter.write(jsonWriter, customScalarAdapters, value.receiptNo)
    jsonWriter.name("type")
    Adapters.IntAdapter.write(jsonWriter, customScalarAdapters, value.type)
  }

  override fun read(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailButton {
    var text: String? = null
    var receiptNo: String? = null
    var type: Int? = null
    while (true) {
      when (jsonReader.selectName(fieldNames)) {
        0 -> text = Adapters.StringAdapter.read(jsonReader, customScalarAdapters)
        1 -> receiptNo = Adapters.StringAdapter.read(jsonReader, customScalarAdapters)
        2 -> type = Adapters.IntAdapter.read(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    // A key that never appeared leaves its local null, and missingField then throws, naming the
    // JSON key. For example, input with only text and type fails on receipt_no.
    return DetailButton(
      text = text ?: missingField(jsonReader, "text"),
      receiptNo = receiptNo ?: missingField(jsonReader, "receipt_no"),
      type = type ?: missingField(jsonReader, "type"),
    )
  }
}
