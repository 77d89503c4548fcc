/*
 * Fragment data for a purchase: date, status, total, receipt number, type.
 */
package app.common

import com.apollographql.apollo3.api.Fragment

data class PurchaseDetailFields(
  val purchase_date: String,
  val status: String,
  val total_amount: Int,
  val receipt_no: String,
  val type: Int
) : Fragment.Data
