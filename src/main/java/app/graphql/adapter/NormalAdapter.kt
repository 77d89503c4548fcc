/*
 * Converts a CouponSetImageUrl to and from a JSON object whose only key, "normal", holds an
 * optional string, so an absent key leaves normal null.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.CouponSetImageUrl
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object NormalAdapter : Adapter<CouponSetImageUrl> {
      public val FIELD_NAMES: List<String> = listOf("normal")

      override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CouponSetImageUrl,
  ) {
        writer.name("normal")
        Adapters.nullableString.write(writer, customScalarAdapters, value.normal)
      }

      override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CouponSetImageUrl {
        var normal_: String? = null


        // Only index 0 has a branch, so any other result from selectName ends the loop, and no
        // required-field check follows.
        while (true) {
          when (reader.selectName(FIELD_NAMES)) {
            0 -> normal_ = Adapters.nullableString.read(reader, customScalarAdapters)
            else -> break
          }
        }


        return CouponSetImageUrl(
          normal = normal_
        )
      }
}
