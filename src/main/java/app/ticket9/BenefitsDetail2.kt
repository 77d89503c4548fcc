/*
 * Wraps a ReplaceInfoFields value; toString labels it Benefits_detail, not by the class name.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

data class BenefitsDetail2(val replaceInfoFields: ReplaceInfoFields) {
  override fun toString(): String = "Benefits_detail(replaceInfoFields=$replaceInfoFields)"
}
