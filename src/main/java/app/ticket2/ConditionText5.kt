/*
 * Wraps one non-null ReplaceInfoFields value in a data class.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class ConditionText5(
  val replaceInfoFields: ReplaceInfoFields
)
