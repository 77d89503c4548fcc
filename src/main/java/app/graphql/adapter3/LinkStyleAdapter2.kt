/*
 * Reads and writes ReplaceList through the same six optional string keys that LinkAdapter2 uses
 * for ReplaceListFive. fromJson assigns each recognized field to a nullable local, keeping the
 * last value for a repeated key, and constructs ReplaceList once selectName gives a non-listed
 * index. toJson emits the six names in list order with whatever values, null or not, the instance
 * holds.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket2.ReplaceList

object LinkStyleAdapter2 : Adapter<ReplaceList> {
  /**
   * The when in fromJson depends on these positions, so "textColor", for example, must remain at
   * index 4 to be stored in textColor.
   */
  val RESPONSE_NAMES = listOf("link", "url", "dialog", "bold", "textColor", "backgroundColor")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : ReplaceList {
    var link: String? = null
    var url: String? = null
    var dialog: String? = null
    var bold: String? = null
    var textColor: String? = null
    var backgroundColor: String? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> link = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        1 -> url = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        2 -> dialog = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        3 -> bold = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        4 -> textColor = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        5 -> backgroundColor = Adapters.nullableString.fromJson(reader, customScalarAdapters)
        else -> return ReplaceList(link = link, url = url, dialog = dialog, bold = bold, textColor = textColor, backgroundColor = backgroundColor)
      }
    }
  }

  /**
   * Nothing is skipped for null properties: every name is written and the value is left to
   * nullableString.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReplaceList) {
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
