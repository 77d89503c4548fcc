/*
 * Maps Data to and from a JSON object whose only field, couponSetsDetail, is handed to
 * CouponSetsResponseAdapter for its body. On read the field is required: missingField throws when
 * the field never appeared, so a built Data always carries a value.
 */
package app.graphql.adapter

import app.ticket9.CouponSetsDetail
import app.ticket9.Data
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CouponSetsDetailAdapter : a_2<Data> {
  // Field names; the reader reports the index of the name it finds.
  val keys = listOf("couponSetsDetail")

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.P0("couponSetsDetail")
    // H and w wrap CouponSetsResponseAdapter with the same c_2.c(..., false) call, so a change to
    // one belongs in the other too.
    c_2.c(CouponSetsResponseAdapter, false).H(writer, customScalarAdapters,
        value.couponSetsDetail)
  }

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var couponSetsDetail: CouponSetsDetail? = null
    // A repeated couponSetsDetail key overwrites the local again, so the last one read wins.
    while (true) {
      when (reader.G0(keys)) {
        0 -> couponSetsDetail = c_2.c(CouponSetsResponseAdapter,
            false).w(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without couponSetsDetail gets missingField(reader, "couponSetsDetail") in its place.
    return Data(
        couponSetsDetail = couponSetsDetail ?: missingField(reader, "couponSetsDetail"),)
  }
}
