/*
 * Holds an owned coupon's set number, sale-and-usage link, expiry limit, remaining time and
 * related ticket; every field may be null.
 */
package app.ticket9

data class CouponOwned(val couponSetNo: Int?, val saleAndUsageLink: Int?, val expireLimit: String?, val remainTime: String?, val ticketRelated: app.ticket9.TicketRelated?) {
   /**
    * Labels use snake_case names rather than the property names.
    */
   override fun toString(): String = "Coupon_owned(coupon_set_no=$couponSetNo, sale_and_usage_link=$saleAndUsageLink, expire_limit=$expireLimit, remain_time=$remainTime, ticket_related=$ticketRelated)"
}
