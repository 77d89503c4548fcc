/*
 * Maps one replacement item between JSON and ReplaceList, whose only content is a
 * ReplaceItemFields value. Reading delegates to ReplaceItemFieldsAdapter.read, while writing emits
 * the six fields itself, so the two stay compatible only while both use the same names.
 */
package app.common

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("ClassName")
object ReplaceItemAdapter : Adapter<ReplaceList> {
  /**
   * Writes the nested fields flat into the current object rather than under their own key,
   * matching read, which parses them from that same level; the caller opens and closes the object.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReplaceList) {
    writer.apply {
      val replaceItemFields = value.replaceItemFields
      ReplaceItemFieldsAdapter.responseNames.let {
        name("link")
        (Adapters.nullableStringAdapter).write(this, customScalarAdapters, replaceItemFields.link)
        name("url")
        (Adapters.nullableStringAdapter).write(this, customScalarAdapters, replaceItemFields.url)
        name("dialog")
        (Adapters.nullableStringAdapter).write(this, customScalarAdapters, replaceItemFields.dialog)
        name("bold")
        (Adapters.nullableStringAdapter).write(this, customScalarAdapters, replaceItemFields.bold)
        name("textColor")
        (Adapters.nullableStringAdapter).write(this, customScalarAdapters, replaceItemFields.textColor)
        name("backgroundColor")
        (Adapters.nullableStringAdapter).write(this, customScalarAdapters, replaceItemFields.backgroundColor)
      }
    }
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReplaceList {
    return ReplaceList(replaceItemFields = ReplaceItemFieldsAdapter.read(reader, customScalarAdapters))
  }
}
