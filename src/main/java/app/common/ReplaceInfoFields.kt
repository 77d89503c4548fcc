/*
 * Fragment data: optional text and an optional list of nullable ReplaceList entries.
 */
package app.common

import com.apollographql.apollo3.api.Fragment

data class ReplaceInfoFields(
  val text: String?,
  val replaceList: List<ReplaceList?>?
) : Fragment.Data
