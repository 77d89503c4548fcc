/*
 * Wraps one ReplaceInfoFields value. Equality, the hash and the Notice(...) text all come from it
 * alone.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

class Notice(
  val replaceInfoFields: ReplaceInfoFields
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Notice) return false

    if (replaceInfoFields != other.replaceInfoFields) return false

    return true
  }

  override fun hashCode(): Int {
    return replaceInfoFields.hashCode()
  }

  override fun toString(): String {
    return "Notice(replaceInfoFields=$replaceInfoFields)"
  }
}
