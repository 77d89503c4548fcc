/*
 * Holds a single ReplaceInfoFields value as an immutable data class.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class AvailableArea7(
  val replaceInfoFields: ReplaceInfoFields
)
