/*
 * Wraps a CouponSetsDetail as the Apollo Query.Data result of a query.
 */
package app.ticket9

import com.apollographql.apollo3.api.Query

data class Data(
    val couponSetsDetail: CouponSetsDetail,
) : Query.Data
