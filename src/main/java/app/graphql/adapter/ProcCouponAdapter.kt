/*
 * Converts a CouponDetail to and from a JSON object with the keys procCode, msg and coupon. read
 * gathers them in any order and requires only procCode. msg and coupon may be absent or null. The
 * nested coupon object is handled by CouponAdapter through a nullable wrapper in both directions.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Coupon
import app.ticket9.CouponDetail
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProcCouponAdapter : Adapter<CouponDetail> {
  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CouponDetail,
  ) {
    writer.name("procCode")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.procCode)
    writer.name("msg")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.msg)
    writer.name("coupon")
    Adapters.nullable(Adapters.obj(CouponAdapter, false)).write(writer, customScalarAdapters,
        value.coupon)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CouponDetail {
    var procCode: String? = null
    var msg: String? = null
    var coupon: Coupon? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Keys are matched by position in RESPONSE_NAMES. Unlike the other keys here, procCode is
        // camelCase, and the match is on the exact string.
        0 -> procCode = Adapters.stringAdapter.read(reader, customScalarAdapters)
        1 -> msg = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        2 -> coupon = Adapters.nullable(Adapters.obj(CouponAdapter, false)).read(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Only procCode is checked, so {"procCode":"…"} alone yields CouponDetail(procCode, null,
    // null).
    if (procCode == null) {
      missingField(reader, "procCode")
    }
    return CouponDetail(procCode, msg, coupon)
  }

  private val RESPONSE_NAMES: List<String> = listOf("procCode", "msg", "coupon")
}
