/*
 * Fragment data: nullable-string list, date formats and an integer method.
 */
package app.common

import com.apollographql.apollo3.api.Fragment

data class ExpireDateFields(
  val value: List<String?>,
  val date_format: String,
  val disp_formats: List<String>,
  val method: Int
) : Fragment.Data
