/*
 * Maps CouponOwned to and from a JSON object in which all five keys are optional. An absent key
 * and an explicit null both leave the matching constructor argument null, so read never rejects an
 * object for missing data. The nested ticket_related object goes to ProductSummaryAdapter through
 * a nullable wrapper, and write assumes the caller has already opened the surrounding object.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.CouponOwned
import app.ticket9.TicketRelated
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CouponSetDetailAdapter : Adapter<CouponOwned> {
  /**
   * Indices 0 to 4 in this list are the branch numbers used in read's when expression, so the list
   * and the branches must stay in the same order.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "coupon_set_no",
    "sale_and_usage_link",
    "expire_limit",
    "remain_time",
    "ticket_related",
  )

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CouponOwned,
  ) {
    writer.name("coupon_set_no")
    Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.couponSetNo)
    writer.name("sale_and_usage_link")
    Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.saleAndUsageLink)
    writer.name("expire_limit")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.expireLimit)
    writer.name("remain_time")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.remainTime)
    writer.name("ticket_related")
    Adapters.nullable(Adapters.obj(ProductSummaryAdapter, false)).write(writer, customScalarAdapters,
        value.ticketRelated)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CouponOwned {
    var couponSetNo: Int? = null
    var saleAndUsageLink: Int? = null
    var expireLimit: String? = null
    var remainTime: String? = null
    var ticketRelated: TicketRelated? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> couponSetNo = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
        1 -> saleAndUsageLink = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
        2 -> expireLimit = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        3 -> remainTime = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        // The result is cast to TicketRelated?; a null passes through, while a non-null value of
        // another type would throw ClassCastException here.
        4 -> ticketRelated = Adapters.nullable(Adapters.obj(ProductSummaryAdapter, false)).read(reader,
            customScalarAdapters) as TicketRelated?
        else -> break@loop
      }
    }
    // No missingField checks come before construction, so an empty object yields a CouponOwned
    // with all five fields null.
    return CouponOwned(
      couponSetNo,
      saleAndUsageLink,
      expireLimit,
      remainTime,
      ticketRelated,
    )
  }
}
