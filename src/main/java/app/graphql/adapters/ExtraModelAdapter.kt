/*
 * Writes UseShopInfo or ShopUsedAt as JSON fields, choosing by the typeIndex fixed at
 * construction; the companion holds one instance per type, and reading is refused.
 */
package app.graphql.adapters

import animation.CommonHelpers
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import app.ticket.request.ShopUsedAt
import app.ticket.request.UseShopInfo

// Serializes the nested input objects that ModelAdapter writes inside the coupon inputs.
internal class ExtraModelAdapter<T>(val typeIndex: Int) : Adapter<T> {

  /**
   * Index 0 selects the UseShopInfo branch of write; any other index, 1 here, selects ShopUsedAt.
   */
  companion object {
    val UseShopInfoAdapter = ExtraModelAdapter<UseShopInfo>(typeIndex = 0)
    val UsedAtAdapter = ExtraModelAdapter<ShopUsedAt>(typeIndex = 1)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
    // Never returns: the exception built by CommonHelpers.newIllegalState is thrown on every call.
    throw CommonHelpers.newIllegalState(
        reader,
        "reader",
        customScalarAdapters,
        "customScalarAdapters",
        "Input type used in output position"
    )
  }

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
    when (typeIndex) {
      0 -> {
        value as UseShopInfo
        // An absent field writes neither its name nor its value, so the key is left out; only
        // present ones reach the output.
        if (value.qrCodeInfo is Optional.Present) {
          writer.name("qr_code_info")
          Adapters.present(Adapters.nullableStringAdapter).write(writer, customScalarAdapters, value.qrCodeInfo)
        }
        if (value.inputCode is Optional.Present) {
          writer.name("input_code")
          Adapters.present(Adapters.nullableStringAdapter).write(writer, customScalarAdapters, value.inputCode)
        }
      }
      else -> {
        value as ShopUsedAt
        // Both ShopUsedAt fields are written on every call, without the presence check used above.
        writer.name("facility_cd")
        Adapters.present(Adapters.nullableStringAdapter).write(writer, customScalarAdapters, value.facilityCd)
        writer.name("shop_cd")
        Adapters.present(Adapters.nullableStringAdapter).write(writer, customScalarAdapters, value.shopCd)
      }
    }
  }
}
