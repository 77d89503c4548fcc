/*
 * Serializes ReplaceListFive as a JSON object of six optional strings: link, url, dialog, bold,
 * textColor and backgroundColor. fromJson gathers each recognized name into a local and builds the
 * value when selectName stops returning listed indices. toJson writes the six names back in that
 * same order. It uses the same key list as LinkStyleAdapter2 but targets a different type, so a
 * change to one does not carry over to the other.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.ReplaceListFive

object LinkAdapter2 : Adapter<ReplaceListFive> {
  val RESPONSE_NAMES = listOf("link", "url", "dialog", "bold", "textColor", "backgroundColor")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : ReplaceListFive {
    var link: String? = null
    var url: String? = null
    var dialog: String? = null
    // bold is typed as String and read with the string adapter, not a boolean one.
    var bold: String? = null
    var textColor: String? = null
    var backgroundColor: String? = null
    while (true) {
      // Branch indices follow RESPONSE_NAMES, from 0 for link through 5 for backgroundColor; a
      // repeated key keeps its later value.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> link = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        1 -> url = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        2 -> dialog = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        3 -> bold = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        4 -> textColor = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        5 -> backgroundColor = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        else -> return ReplaceListFive(link = link, url = url, dialog = dialog, bold = bold, textColor = textColor, backgroundColor = backgroundColor)
      }
    }
  }

  /**
   * Field order on output matches RESPONSE_NAMES, and null properties are still written.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReplaceListFive) {
    writer.name("link")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.link)
    writer.name("url")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.url)
    writer.name("dialog")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.dialog)
    writer.name("bold")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.bold)
    writer.name("textColor")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.textColor)
    writer.name("backgroundColor")
    Adapters.nullableString.toJson(writer, customScalarAdapters, value.backgroundColor)
  }
}
