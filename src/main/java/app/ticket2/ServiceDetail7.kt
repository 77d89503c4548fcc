/*
 * Wraps one ReplaceInfoFields value as its only property.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class ServiceDetail7(
  val replaceInfoFields: ReplaceInfoFields
)
