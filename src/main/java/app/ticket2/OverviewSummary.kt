/*
 * Holds one ReplaceInfoFields value with generated equals and hashCode.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class OverviewSummary(
  val replaceInfoFields: ReplaceInfoFields
)
