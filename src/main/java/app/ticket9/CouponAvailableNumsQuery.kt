/*
 * Describes the couponAvailableNums GraphQL query. It supplies the query text, its name and an id,
 * and names the adapter that parses the response. It also writes the single input variable to JSON
 * when the request is built.
 */
package app.ticket9

import app.graphql.adapter.CouponAvailableNumsAdapter
import app.graphql.adapters.ModelAdapter
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.GraphqlQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.obj
import app.ticket.request.CouponAvailableNumsInput

public data class CouponAvailableNumsQuery(
  public val input: CouponAvailableNumsInput,
) : GraphqlQuery {

  override fun name(): String = "couponAvailableNums"

  /**
   * The ${'$'} puts a literal dollar sign in the text, since a bare $input would be read as a
   * Kotlin string template.
   */
  override fun document(): String =
      "query couponAvailableNums(${'$'}input: CouponAvailableNumsInput!) { couponAvailableNums(input: ${'$'}input) { procCode msg coupon_available_nums { coupon_cd coupon_name coupon_set_no_list usage_shop_info { facility_cd facility_name facility_name_ja shop { shop_cd shop_name shop_name_ja available_nums stock_count } } app_detail { message_use_count_limit message_usage_limit message_stock_exceeded dialog_confirm dialog_desc_in_use dialog_use_count button_label } } } }"

  override fun id(): String = "67ccd9ed031e819119087f104cb8ca2c6fb8dd61027a48ebe564c905deeb6a8d"

  override fun adapter(): Adapter<*> = CouponAvailableNumsAdapter.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This name must match the $input variable declared in the query text, or the server will not
    // bind the value.
    writer.name("input")
    ModelAdapter.CouponSetAdapter.obj(false).toJson(writer, customScalarAdapters, input)
  }

}
