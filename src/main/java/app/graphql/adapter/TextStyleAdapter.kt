/*
 * Converts a ReplaceList4 of six optional string attributes ("link", "url", "dialog", "bold",
 * "textColor" and "backgroundColor") to and from a flat JSON object. write emits all six keys in
 * list order, null or not. read accepts them in any order without requiring any of them.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.ReplaceList4

object TextStyleAdapter : Adapter<ReplaceList4> {
  /**
   * The index of each name here is its branch number in read, so reordering this list means
   * renumbering the when below.
   */
  val RESPONSE_NAMES = listOf("link", "url", "dialog", "bold", "textColor", "backgroundColor")

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReplaceList4
  ) {
    writer.name("link")
    (Adapters.nullableStringAdapter).write(writer, customScalarAdapters, value.link)
    writer.name("url")
    (Adapters.nullableStringAdapter).write(writer, customScalarAdapters, value.url)
    writer.name("dialog")
    (Adapters.nullableStringAdapter).write(writer, customScalarAdapters, value.dialog)
    // "bold" is carried as a nullable string, not a boolean, in both directions.
    writer.name("bold")
    (Adapters.nullableStringAdapter).write(writer, customScalarAdapters, value.bold)
    writer.name("textColor")
    (Adapters.nullableStringAdapter).write(writer, customScalarAdapters, value.textColor)
    writer.name("backgroundColor")
    (Adapters.nullableStringAdapter).write(writer, customScalarAdapters, value.backgroundColor)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReplaceList4 {
    var link: String? = null
    var url: String? = null
    var dialog: String? = null
    var bold: String? = null
    var textColor: String? = null
    var backgroundColor: String? = null

    // Keys may arrive in any order. Each selected index stores into its own local, and a repeated
    // key keeps the last value.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> link = (Adapters.nullableStringAdapter).read(reader, customScalarAdapters)
        1 -> url = (Adapters.nullableStringAdapter).read(reader, customScalarAdapters)
        2 -> dialog = (Adapters.nullableStringAdapter).read(reader, customScalarAdapters)
        3 -> bold = (Adapters.nullableStringAdapter).read(reader, customScalarAdapters)
        4 -> textColor = (Adapters.nullableStringAdapter).read(reader, customScalarAdapters)
        5 -> backgroundColor = (Adapters.nullableStringAdapter).read(reader, customScalarAdapters)
        else -> break
      }
    }

    // There is no missingField check, so an empty object yields a ReplaceList4 with all six fields
    // null.
    return ReplaceList4(
      link = link,
      url = url,
      dialog = dialog,
      bold = bold,
      textColor = textColor,
      backgroundColor = backgroundColor,
    )
  }
}
