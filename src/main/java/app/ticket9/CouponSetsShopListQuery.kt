/*
 * Describes the couponSetsShopList GraphQL query as a GraphqlQuery. document, name and id identify
 * the operation, serializeVariables writes its single input variable, and adapter supplies
 * CouponSetsShopListDataAdapter to read the response. The response carries a process code, a
 * message and coupon set shop data, including facilities, their shops' stock fields and the app
 * detail labels.
 */
package app.ticket9

import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import app.bff.param.Adapter
import app.graphql.adapter.CouponSetsShopListDataAdapter
import app.graphql.adapters.ModelAdapter
import app.ticket.request.CouponSetsShopListInput

data class CouponSetsShopListQuery(val input: CouponSetsShopListInput) : GraphqlQuery {
   /**
    * The variable is declared CouponSetsShopListInput! (non-null), so a value is always written
    * for it; ${'$'} puts a literal dollar sign into the Kotlin string.
    */
   override fun document(): String = "query couponSetsShopList(${'$'}input: CouponSetsShopListInput!) { couponSetsShopList(input: ${'$'}input) { procCode msg coupon_sets_shop { coupon_cd coupon_set_no_list facilities { cd name name_ja shops { cd name name_ja status stock_status stock_count stock_total } } app_detail { title message_available message_how_to_use button_label_usable button_label_used button_label_unavailable button_label_qr button_label_stock_available button_label_stock_low button_label_stock_finished dialog_title_limit dialog_message_limit } } } }"
   override fun name(): String = "couponSetsShopList"

   /**
    * Returns a constant string that does not depend on input.
    */
   override fun id(): String = "7c0a0ddbd8a59b995d586e62c09e6019ce73a551cb398e92d52af9a91ed54d74"

   override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
      // The variable name must be written before its value; the input is then encoded with the
      // adapter built from ModelAdapter.CouponCdAdapter.
      writer.name("input");
      Adapters.adapterOf(ModelAdapter.CouponCdAdapter).toJson(writer, customScalarAdapters, input)
   }

   override fun adapter(): Adapter<*> = Adapters.adapterOf(CouponSetsShopListDataAdapter)
}
