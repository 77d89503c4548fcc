/*
 * Converts a ReplaceList1 to and from JSON as six optional string fields. write emits each name
 * and then its value in a fixed order. read walks the incoming keys through KEYS, stores each
 * value it recognises, and builds the object once the keys run out. Neither method opens or closes
 * a JSON object, so the caller must already be inside one.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.ReplaceList1

object LinkAdapter4: Adapter<ReplaceList1> {
  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReplaceList1) {
    writer.name("link")
    Adapters.NULLABLE_STRING_ADAPTER.write(writer, customScalarAdapters, value.link)
    writer.name("url")
    Adapters.NULLABLE_STRING_ADAPTER.write(writer, customScalarAdapters, value.url)
    writer.name("dialog")
    Adapters.NULLABLE_STRING_ADAPTER.write(writer, customScalarAdapters, value.dialog)
    writer.name("bold")
    Adapters.NULLABLE_STRING_ADAPTER.write(writer, customScalarAdapters, value.bold)
    writer.name("textColor")
    Adapters.NULLABLE_STRING_ADAPTER.write(writer, customScalarAdapters, value.textColor)
    writer.name("backgroundColor")
    Adapters.NULLABLE_STRING_ADAPTER.write(writer, customScalarAdapters, value.backgroundColor)
  }

  /**
   * Every field starts as null and stays null when its key is absent, so an empty object yields
   * six nulls. For {"url":"a","bold":null} the result is ReplaceList1(null, "a", null, null, null,
   * null). A repeated key keeps its last value.
   */
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReplaceList1 {
    var link: String? = null
    var url: String? = null
    var dialog: String? = null
    var bold: String? = null
    var textColor: String? = null
    var backgroundColor: String? = null
    while (true) {
      // Each branch number is a position in KEYS. Reordering that list without renumbering these
      // branches would store values in the wrong fields.
      when (reader.selectName(KEYS)) {
        0 -> link = Adapters.NULLABLE_STRING_ADAPTER.read(reader, customScalarAdapters)
        1 -> url = Adapters.NULLABLE_STRING_ADAPTER.read(reader, customScalarAdapters)
        2 -> dialog = Adapters.NULLABLE_STRING_ADAPTER.read(reader, customScalarAdapters)
        3 -> bold = Adapters.NULLABLE_STRING_ADAPTER.read(reader, customScalarAdapters)
        4 -> textColor = Adapters.NULLABLE_STRING_ADAPTER.read(reader, customScalarAdapters)
        5 -> backgroundColor = Adapters.NULLABLE_STRING_ADAPTER.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is required here, so nothing is checked before construction.
    return ReplaceList1(link, url, dialog, bold, textColor, backgroundColor)
  }

  private val KEYS: List<String> = listOf(
    "link", 
    "url", 
    "dialog", 
    "bold", 
    "textColor", 
    "backgroundColor"
  )
}
