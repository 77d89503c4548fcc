/*
 * Wraps a shared ReplaceInfoFields value, which toString prints under the label Benefits_text.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class BenefitsText10(
  val replaceInfoFields: ReplaceInfoFields,
) {
  override fun toString(): String = "Benefits_text(replaceInfoFields=$replaceInfoFields)"
}
