/*
 * Maps ReplaceList6, four independent optional strings, to and from a JSON object. Every field
 * uses nullableStringAdapter on both sides, and read performs no required-field checks. Absent
 * keys, explicit nulls and an empty object all produce a ReplaceList6 with null in the matching
 * slots. write always emits all four keys and passes null values to nullableStringAdapter instead
 * of leaving the key out.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ReplaceList6
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LinkTextAdapter : Adapter<ReplaceList6> {
  /**
   * The position of each name here is its when branch number in read, so link is 0 and bold is 3.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "link",
    "url",
    "dialog",
    "bold",
  )

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReplaceList6,
  ) {
    writer.name("link")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.link)
    writer.name("url")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.url)
    writer.name("dialog")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.dialog)
    writer.name("bold")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.bold)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReplaceList6 {
    var link: String? = null
    var url: String? = null
    var dialog: String? = null
    var bold: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> link = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        1 -> url = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        2 -> dialog = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        3 -> bold = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The arguments are positional, so their order must follow the parameter order of
    // ReplaceList6's constructor.
    return ReplaceList6(
      link,
      url,
      dialog,
      bold,
    )
  }
}
