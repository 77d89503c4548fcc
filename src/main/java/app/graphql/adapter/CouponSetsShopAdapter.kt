/*
 * Reads and writes CouponSetsShopList, in which procCode is the one required key, msg is an
 * optional string and coupon_sets_shop is an optional nested object handled by CouponInfoAdapter.
 * Keys are matched by name through RESPONSE_NAMES, so their order in the input does not matter,
 * and a repeated key overwrites the earlier value.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.CouponSetsShopList
import app.ticket9.CouponSetsShop
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CouponSetsShopAdapter : Adapter<CouponSetsShopList> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "procCode",
    "msg",
    "coupon_sets_shop",
  )

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CouponSetsShopList,
  ) {
    writer.name("procCode")
    // procCode goes through the non-null stringAdapter while msg uses the nullable variant, which
    // mirrors which of the two read requires.
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.procCode)
    writer.name("msg")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.msg)
    writer.name("coupon_sets_shop")
    Adapters.nullable(Adapters.obj(CouponInfoAdapter, false)).write(writer, customScalarAdapters,
        value.couponSetsShop)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CouponSetsShopList {
    var procCode: String? = null
    var msg: String? = null
    var couponSetsShop: CouponSetsShop? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> procCode = Adapters.stringAdapter.read(reader, customScalarAdapters)
        1 -> msg = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        2 -> couponSetsShop = Adapters.nullable(Adapters.obj(CouponInfoAdapter, false)).read(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // A response that lacks procCode makes missingField throw, so the !! below never sees null.
    if (procCode == null) {
      missingField(reader, "procCode")
    }
    return CouponSetsShopList(
      procCode!!,
      msg,
      couponSetsShop,
    )
  }
}
