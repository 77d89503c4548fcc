/*
 * Fragment data holding three nullable integers, read by AmountFieldsAdapter.
 */
package app.common

import com.apollographql.apollo3.api.Fragment

data class AmountFields(
  val id: Int?,
  val ticket_kind_cd: Int?,
  val price: Int?
) : Fragment.Data
