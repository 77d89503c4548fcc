/*
 * Wraps one ReplaceInfoFields value, takes its equality and hash from it, and prints as
 * Give_condition.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

class GiveCondition(
  val replaceInfoFields: ReplaceInfoFields
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GiveCondition) return false

    if (replaceInfoFields != other.replaceInfoFields) return false

    return true
  }

  override fun hashCode(): Int {
    return replaceInfoFields.hashCode()
  }

  override fun toString(): String {
    return "Give_condition(replaceInfoFields=$replaceInfoFields)"
  }
}
