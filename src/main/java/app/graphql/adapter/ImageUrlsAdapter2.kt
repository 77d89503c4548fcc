/*
 * Converts an ImageUrl1 to and from JSON as two nullable string keys, "normal" and "thumbnail",
 * using the same key list in both directions so written fields read back into the same properties.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ImageUrl1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageUrlsAdapter2 : Adapter<Any> {
  /**
   * Writes the two pairs with no enclosing object; any value that is not an ImageUrl1 throws at
   * the cast, before the writer is touched.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    value as ImageUrl1
    writer.name("normal")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.normal)
    writer.name("thumbnail")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
  }

  val RESPONSE_KEYS = listOf("normal", "thumbnail")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : Any {
    var normal : String? = null
var thumbnail : String? = null

    // Reading stops at the first name outside RESPONSE_KEYS, keys that never appear leave their
    // field null, and a repeated key keeps the later value.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> normal = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> thumbnail = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

    return ImageUrl1(
      normal = normal,
      thumbnail = thumbnail
    )
  }
}
