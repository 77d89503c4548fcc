/*
 * Maps Shop3 to and from a JSON object with five fields. shop_cd and available_nums are required
 * on read, while shop_name, shop_name_ja and stock_count may be absent and stay null. H goes
 * through the fields in keys order, and w accepts them in any order, keeping the last value seen
 * for a repeated key.
 */
package app.graphql.adapter

import app.ticket9.Shop3
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object ShopStockAdapter : a_2<Shop3> {
  // Field names; the reader reports the index of the name it finds.
  val keys = listOf("shop_cd", "shop_name", "shop_name_ja", "available_nums", "stock_count")

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Shop3) {
    writer.P0("shop_cd")
    c_2.a.H(writer, customScalarAdapters, value.shopCd)
    writer.P0("shop_name")
    c_2.f.H(writer, customScalarAdapters, value.shopName)
    writer.P0("shop_name_ja")
    c_2.f.H(writer, customScalarAdapters, value.shopNameJa)
    writer.P0("available_nums")
    // available_nums and stock_count both hold Int, but only available_nums is required, and each
    // keeps its own c_2 member on both sides.
    c_2.b.H(writer, customScalarAdapters, value.availableNums)
    writer.P0("stock_count")
    c_2.h.H(writer, customScalarAdapters, value.stockCount)
  }

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Shop3 {
    var shopCd: String? = null
    var shopName: String? = null
    var shopNameJa: String? = null
    var availableNums: Int? = null
    var stockCount: Int? = null
    // Branch indexes follow keys, with 3 as available_nums and 4 as stock_count, so reordering
    // keys alone would swap the two Int fields.
    while (true) {
      when (reader.G0(keys)) {
        0 -> shopCd = c_2.a.w(reader, customScalarAdapters)
        1 -> shopName = c_2.f.w(reader, customScalarAdapters)
        2 -> shopNameJa = c_2.f.w(reader, customScalarAdapters)
        3 -> availableNums = c_2.b.w(reader, customScalarAdapters)
        4 -> stockCount = c_2.h.w(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only shop_cd and available_nums fall back to missingField(reader, name).
    return Shop3(
        shopCd = shopCd ?: missingField(reader, "shop_cd"),
        shopName = shopName,
        shopNameJa = shopNameJa,
        availableNums = availableNums ?: missingField(reader, "available_nums"),
        stockCount = stockCount,)
  }
}
