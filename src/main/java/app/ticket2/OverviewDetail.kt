/*
 * Wraps one ReplaceInfoFields value, which the generated copy() can replace.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class OverviewDetail(
  val replaceInfoFields: ReplaceInfoFields
)
