/*
 * Turns an ExternalSiteSalesInfo into a flat JSON object of five keys and back again. write emits
 * the keys in the order of RESPONSE_KEYS, and the dialog_title name is emitted inside
 * ParcelUtils.writeNamed. read accepts the keys in any order and requires only method, so every
 * string field may be absent and stay null.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ExternalSiteSalesInfo
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import util.ParcelUtils

object ActionAdapter: Adapter<ExternalSiteSalesInfo> {

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ExternalSiteSalesInfo,
  ) {
    writer.name("url")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.url)

    writer.name("description")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.description)

    writer.name("method")
    // writes the method value, then the name of the next field
    ParcelUtils.writeNamed(value.method, Adapters.intAdapter, writer, customScalarAdapters, "dialog_title")
    // No writer.name call comes before this value, so it depends on the call above having already
    // written the dialog_title name.
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.dialogTitle)

    writer.name("dialog_message")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.dialogMessage)
  }

  override fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ExternalSiteSalesInfo {
    var url: String? = null
    var description: String? = null
    var method: Int? = null
    var dialogTitle: String? = null
    var dialogMessage: String? = null
    // selectName yields a key's index in RESPONSE_KEYS, so these branch numbers must follow that
    // list's order. Any other result ends the loop, and a repeated key overwrites the earlier
    // value.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> url = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        1 -> description = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        2 -> method = Adapters.intAdapter.read(reader, customScalarAdapters)
        3 -> dialogTitle = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        4 -> dialogMessage = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    if (method == null) {
      missingField(reader, "method")
    }
    // missingField throws, so method is non-null here. Note that method is passed last, not in its
    // RESPONSE_KEYS position, because the arguments are positional.
    return ExternalSiteSalesInfo(url, description, dialogTitle, dialogMessage, method)
  }

  val RESPONSE_KEYS: List<String> = listOf("url", "description", "method", "dialog_title", "dialog_message")
}
