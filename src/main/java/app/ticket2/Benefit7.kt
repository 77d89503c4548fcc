/*
 * Wraps one ReplaceInfoFields value, and equality compares only that value.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class Benefit7(
  val replaceInfoFields: ReplaceInfoFields
)
