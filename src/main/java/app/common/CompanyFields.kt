/*
 * Fragment data holding three nullable strings, read by CompanyFieldsAdapter.
 */
package app.common

import com.apollographql.apollo3.api.Fragment

data class CompanyFields(
  val cd: String?,
  val name: String?,
  val nickname: String?
) : Fragment.Data
