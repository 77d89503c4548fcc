/*
 * Parses the six optional string attributes of a replacement item from JSON into
 * ReplaceItemFields; it has a read function but no write. ReplaceItemAdapter calls read each time
 * it reads an item.
 */
package app.common

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

@Suppress("ClassName")
abstract class ReplaceItemFieldsAdapter : Adapter<ReplaceItemFields> {
  companion object {

    /**
     * The index of each name here is the case number in read, so reordering this list requires
     * reordering those cases.
     */
    val responseNames = listOf("link", "url", "dialog", "bold", "textColor", "backgroundColor")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReplaceItemFields {
      var link: String? = null
      var url: String? = null
      var dialog: String? = null
      var bold: String? = null
      var textColor: String? = null
      var backgroundColor: String? = null

      // Example: {"url":"a","size":2} yields url = "a" with the other five null, since size is not
      // listed and is skipped; no field is required, so an empty object also parses.
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> link = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
          1 -> url = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
          2 -> dialog = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
          3 -> bold = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
          4 -> textColor = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
          5 -> backgroundColor = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
          else -> break
        }
      }

      return ReplaceItemFields(
              link = link,
              url = url,
              dialog = dialog,
              bold = bold,
              textColor = textColor,
              backgroundColor = backgroundColor
      )
    }
  }
}
