/*
 * Wraps a single ReplaceInfoFields, so equality and the hash come entirely from that value.
 * toString labels it Benefits_text.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

class BenefitsText5(
  val replaceInfoFields: ReplaceInfoFields
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BenefitsText5) return false

    if (replaceInfoFields != other.replaceInfoFields) return false

    return true
  }

  override fun hashCode(): Int {
    return replaceInfoFields.hashCode()
  }

  override fun toString(): String {
    return "Benefits_text(replaceInfoFields=$replaceInfoFields)"
  }
}
