/*
 * Handles the single required couponList field of CouponListData and passes the nested object's
 * own keys to CouponListResponseAdapter, both when writing and when reading.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.CouponList3
import app.ticket9.CouponListData
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CouponListAdapter: Adapter<CouponListData> {

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CouponListData,
  ) {
    writer.name("couponList")
    Adapters.wrap(CouponListResponseAdapter, false).write(writer, customScalarAdapters, value.couponList)
  }

  override fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): CouponListData {
    var couponList: CouponList3? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> couponList = Adapters.wrap(CouponListResponseAdapter, false).read(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the couponList key is absent, the variable stays null and missingField throws, so an
    // object without that key never yields a CouponListData.
    if (couponList == null) {
      missingField(reader, "couponList")
    }
    return CouponListData(couponList)
  }

  val RESPONSE_KEYS: List<String> = listOf("couponList")
}
