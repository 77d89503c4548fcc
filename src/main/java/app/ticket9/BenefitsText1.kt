/*
 * Wraps a ReplaceInfoFields value, printed by toString under the Benefits_text1 label.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class BenefitsText1(val replaceInfoFields: ReplaceInfoFields) {
  override fun toString(): String = "Benefits_text1(replaceInfoFields=$replaceInfoFields)"
}
