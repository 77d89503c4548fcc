/*
 * Converts a text value plus a list of replacement items between JSON and ReplaceInfoFields
 * through companion functions. Each list entry passes through ReplaceItemAdapter, which defines
 * the item layout.
 */
package app.common

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("ClassName")
abstract class ReplaceDataAdapter : Adapter<ReplaceInfoFields> {
  companion object {

    val responseNames = listOf("text", "replaceList")

    /**
     * Begins at selectName, so the caller must already be inside the JSON object; unlisted names
     * are skipped, absent fields stay null and a repeated name keeps its last value.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReplaceInfoFields {
      var text: String? = null
      var replaceList: List<ReplaceList?>? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> {
            text = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
          }
          1 -> {
            replaceList = Adapters.notNull(Adapters.list((Adapters.notNull(Adapters.nullable((ReplaceItemAdapter), true))))).read(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      return ReplaceInfoFields(
          text = text,
          replaceList = replaceList
      )
    }

    /**
     * Writes names and values without opening or closing an object, using the same adapter chain
     * as read so both directions share one list format.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReplaceInfoFields) {
      writer.name("text")
      Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.text)
      writer.name("replaceList")
      Adapters.notNull(Adapters.list((Adapters.notNull(Adapters.nullable((ReplaceItemAdapter), true))))).write(writer, customScalarAdapters, value.replaceList)
    }
  }
}
